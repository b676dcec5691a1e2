/*
 * Routes clicks from six different screens through one View.OnClickListener. Each constructor
 * fixes a numeric type and stores its screen as an untyped target, and onClick casts the target
 * back according to that type. The branches append a typed food to the eat_what preference list,
 * log a joke and call countShowAndRate, call the answer-book fragment's showDismissAd, pass a coin
 * action to the activity's countJokeAndMaybeShowAd, play a joke exit animation, or move the main
 * pager back one page.
 */
package app.ui.dialog;

import android.text.Editable;
import android.view.View;

import app.databinding.EatWhatInputBinding;
import app.databinding.MainActivityBinding;
import app.decision.AnswerBookFragment;
import app.decision.FlipCoinFragment;
import app.decision.FlipCoinRestartAction;
import app.decision.JokeFragment;
import app.repository.EatWhatRepository;
import app.storage.PreferenceStore;
import app.util.JsonParser;
import com.alvivio.blue.entity.EatWhatEntity;
import com.alvivio.blue.view.MainActivity;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, from 0 to 5; it must match the target's class, or the cast in
     * onClick fails.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                EatWhatInputDialog dialog = (EatWhatInputDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                EatWhatInputBinding inputBinding = dialog.mBinding;
                if (inputBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                }

                Editable text = inputBinding.foodInput.getText();
                // With no Editable, nothing is logged or saved and dismiss is not called; an empty
                // string is still saved.
                if (text != null) {
                    dialog.eventTracker.logEvent("eatPage_Record_Close", "Content", text.toString());
                    EatWhatRepository repository = dialog.eatWhatRepository;
                    String food = text.toString();
                    EatWhatEntity[] entities = JsonParser.fromJson(
                            repository.store.preferences.getString("eat_what", ""),
                            EatWhatEntity[].class);
                    // A stored array becomes a mutable list; a null parse result becomes an empty
                    // list, so the first saved entry gets id 1.
                    List list = null;
                    if (entities != null) {
                        list = ArraysKt.toMutableList(entities);
                    }
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // The id is the list size after loading plus one, so two stored entries give
                    // id 3.
                    list.add(new EatWhatEntity(list.size() + 1, food));
                    PreferenceStore store = repository.store;
                    String json = JsonParser.toJson(list);
                    // The whole list is rewritten as JSON under eat_what. apply() writes
                    // asynchronously, and dismiss follows immediately.
                    store.preferences.edit().putString("eat_what", json).apply();
                    dialog.dismiss();
                }

                return;
            case 1:
                JokeDialogFragment fragment = (JokeDialogFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Logs the current joke's id, then makes the same countShowAndRate call that
                // JokePageClickListener's buttons use.
                fragment.eventTracker.logEvent("jokePage_Result_boring", "ID", String.valueOf(fragment.jokeEntity.getId()));
                fragment.countShowAndRate();
                return;
            case 2:
                AnswerBookFragment window = (AnswerBookFragment) target;
                Intrinsics.checkNotNullParameter(window, "this$0");
                window.showDismissAd();
                return;
            case 3:
                FlipCoinFragment window1 = (FlipCoinFragment) target;
                Intrinsics.checkNotNullParameter(window1, "this$0");
                window1.eventTracker.logEvent("CoinPage_BtnGo");
                window1.playSound("coin.mp3");
                // FlipCoinRestartAction is handed to the activity's countJokeAndMaybeShowAd rather
                // than run here; the sound and the log happen on every press.
                window1.mainActivity().countJokeAndMaybeShowAd(new FlipCoinRestartAction(window1));
                return;
            case 4:
                JokeFragment fragment1 = (JokeFragment) target;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                fragment1.eventTracker.logEvent("jokePage_BtnJoke_show");
                fragment1.playExitAnimation();
                return;
            default:
                MainActivity activity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainActivityBinding binding = activity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                }
                // The page name that gets logged is the one for the page being left.
                int currentItem = binding.viewPager.getCurrentItem();
                activity.logEvent.logEvent("leftarrow_click", "page", activity.items.get(currentItem).pageName);
                // On the first page (index 0) the click is only logged; otherwise the pager moves
                // to currentItem - 1.
                if (currentItem > 0) {
                    currentItem--;
                    activity.showPage(currentItem);
                }
                return;
        }
    }

    /**
     * Each constructor pins type to a fixed value for its target class; Java picks the overload by
     * the argument's static type.
     */
    public ItemClickListener(AnswerBookFragment res) {
        this.type = 2;
        this.target = res;
    }

    public ItemClickListener(FlipCoinFragment res) {
        this.type = 3;
        this.target = res;
    }

    public ItemClickListener(JokeFragment res) {
        this.type = 4;
        this.target = res;
    }

    public ItemClickListener(MainActivity res) {
        this.type = 5;
        this.target = res;
    }

    public ItemClickListener(EatWhatInputDialog f) {
        this.type = 0;
        this.target = f;
    }

    public ItemClickListener(JokeDialogFragment res) {
        this.type = 1;
        this.target = res;
    }
}
