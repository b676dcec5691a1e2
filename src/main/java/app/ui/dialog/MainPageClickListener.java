/*
 * Dispatches clicks for eight targets through one View.OnClickListener. One constructor per target
 * class fixes type 0 to 7, and onClick casts the stored target back by that type. The branches
 * close the answer-book dialog after counting toward the rating prompt, call showRandomFood on the
 * eat-what dialog, close the input dialog, and call the answer-book fragment's showDismissAd.
 * Others pass eat and coin actions to the activity's countJokeAndMaybeShowAd, play the joke exit
 * animation, or move the main pager forward one page.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.databinding.MainActivityBinding;
import app.decision.AnswerBookFragment;
import app.decision.EatWhatDialogOpenAction;
import app.decision.EatWhatFragment;
import app.decision.FlipCoinFragment;
import app.decision.FlipCoinResetAction;
import app.decision.JokeFragment;
import app.storage.AppKeyStore;
import com.alvivio.blue.MainApplication;
import com.alvivio.blue.view.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainPageClickListener implements View.OnClickListener {
    /**
     * Fixed by whichever constructor was used; types and target classes must stay paired, because
     * onClick casts without checking.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                AnswerBookDialog answerDialog = (AnswerBookDialog) target;
                Intrinsics.checkNotNullParameter(answerDialog, "this$0");
                Context context = MainApplication.getAppContext();
                // This is the same counter that EatPageClickListener's closing branch uses. The
                // AppKeyStore singleton is created on first use from the App_Key preferences in
                // private mode (0).
                AppKeyStore keyStore = AppKeyStore.instance;
                if (keyStore == null) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("App_Key", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(fileName, Context.MODE_PRIVATE)");
                    keyStore = new AppKeyStore(sharedPreferences);
                    AppKeyStore.instance = keyStore;
                }
                // Stored 2 gives a count of 3 and stored 19 gives 20; only those two values show
                // the ScoreDialogFragment before the dialog closes.
                long count = keyStore.getLaunchCount() + 1L;
                if (count == 3L || count == 20L) {
                    new ScoreDialogFragment().show(answerDialog.getParentFragmentManager());
                }
                Context context1 = MainApplication.getAppContext();
                AppKeyStore keyStore1 = AppKeyStore.instance;
                if (keyStore1 == null) {
                    SharedPreferences sharedPreferences = context1.getSharedPreferences("App_Key", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(fileName, Context.MODE_PRIVATE)");
                    keyStore1 = new AppKeyStore(sharedPreferences);
                    AppKeyStore.instance = keyStore1;
                }
                // The incremented value is written on every press, before dismiss runs.
                keyStore1.setLaunchCount(count);
                answerDialog.dismiss();
                return;
            case 1:
                EatWhatDialog dialog = (EatWhatDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.eventTracker.logEvent("eatPage_Result_restart");
                // Logs the restart and lets the dialog choose a new food; dismiss is not called,
                // so the dialog stays open.
                dialog.showRandomFood();
                return;
            case 2:
                // Only dismiss is called for this target; nothing is logged.
                androidx.fragment.app.DialogFragment inputDialog = (EatWhatInputDialog) target;
                Intrinsics.checkNotNullParameter(inputDialog, "this$0");
                inputDialog.dismiss();
                return;
            case 3:
                AnswerBookFragment answerFragment = (AnswerBookFragment) target;
                Intrinsics.checkNotNullParameter(answerFragment, "this$0");
                answerFragment.showDismissAd();
                return;
            case 4:
                EatWhatFragment eatFragment = (EatWhatFragment) target;
                Intrinsics.checkNotNullParameter(eatFragment, "this$0");
                eatFragment.eventTracker.logEvent("eatPage_BtnEat_show");
                // Opening the result dialog is wrapped in EatWhatDialogOpenAction and passed to
                // the activity's countJokeAndMaybeShowAd instead of being done here.
                eatFragment.mainActivity().countJokeAndMaybeShowAd(new EatWhatDialogOpenAction(eatFragment));
                return;
            case 5:
                FlipCoinFragment coinFragment = (FlipCoinFragment) target;
                Intrinsics.checkNotNullParameter(coinFragment, "this$0");
                coinFragment.eventTracker.logEvent("CoinPage_BtnGo");
                coinFragment.playSound("coin.mp3");
                // Differs from ItemClickListener's coin branch only in passing FlipCoinResetAction
                // instead of FlipCoinRestartAction.
                coinFragment.mainActivity().countJokeAndMaybeShowAd(new FlipCoinResetAction(coinFragment));
                return;
            case 6:
                JokeFragment jokeFragment = (JokeFragment) target;
                Intrinsics.checkNotNullParameter(jokeFragment, "this$0");
                jokeFragment.eventTracker.logEvent("jokePage_BtnJoke_show");
                // Same steps as ItemClickListener's type 4.
                jokeFragment.playExitAnimation();
                return;
            default:
                MainActivity activity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainActivityBinding binding = activity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                }
                // The page name that gets logged is the one on screen before the move.
                int currentItem = binding.viewPager.getCurrentItem();
                activity.logEvent.logEvent("rightarrow_click", "page", activity.items.get(currentItem).pageName);
                // Stops at the last page: with four items, index 3 only logs, while lower indexes
                // move to currentItem + 1.
                if (currentItem < activity.items.size() - 1) {
                    currentItem++;
                    activity.showPage(currentItem);
                }
                return;
        }
    }

    public MainPageClickListener(AnswerBookFragment var0) {
        this.type = 3;
        this.target = var0;
    }

    public MainPageClickListener(EatWhatFragment var0) {
        this.type = 4;
        this.target = var0;
    }

    public MainPageClickListener(FlipCoinFragment var0) {
        this.type = 5;
        this.target = var0;
    }

    public MainPageClickListener(JokeFragment var0) {
        this.type = 6;
        this.target = var0;
    }

    public MainPageClickListener(MainActivity var0) {
        this.type = 7;
        this.target = var0;
    }

    /**
     * Dialog targets take types 0 to 2, and screen targets take 3 to 7.
     */
    public MainPageClickListener(AnswerBookDialog f) {
        this.type = 0;
        this.target = f;
    }

    public MainPageClickListener(EatWhatDialog res) {
        this.type = 1;
        this.target = res;
    }

    public MainPageClickListener(EatWhatInputDialog var0) {
        this.type = 2;
        this.target = var0;
    }
}
