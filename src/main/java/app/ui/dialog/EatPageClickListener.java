/*
 * Handles the two buttons of the what-to-eat result dialog. One logs an accept event and opens an
 * EatWhatEnjoyDialog. The other raises a persisted counter, may open the rating dialog, and closes
 * the result dialog. The counter lives in the process-wide AppKeyStore.instance, which is created
 * on first use from the App_Key preferences and is shared with MainPageClickListener's answer-book
 * branch.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.storage.AppKeyStore;
import com.alvivio.blue.MainApplication;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 is the accept button; any other type takes the default branch, which counts and then
 * calls dismiss.
 */
public final class EatPageClickListener implements View.OnClickListener {
    public final int type;
    public final EatWhatDialog owner;

    @Override
    public final void onClick(View v) {
        EatWhatDialog dialog;
        switch (type) {
            case 0:
                 dialog = owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.eventTracker.logEvent("eatPage_Result_accept");
                EatWhatEnjoyDialog dialog1 = new EatWhatEnjoyDialog();
                // The result dialog stays open; the new dialog is shown on the same parent
                // FragmentManager.
                dialog1.show(dialog.getParentFragmentManager());
                return;
            default:
                dialog = owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Context context = MainApplication.getAppContext();
                AppKeyStore keyStore = AppKeyStore.instance;
                // The store is created lazily and published to the static field, so later clicks
                // and other listeners reuse it; mode 0 is Context.MODE_PRIVATE.
                if (keyStore == null) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("App_Key", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(fileName, Context.MODE_PRIVATE)");
                    keyStore = new AppKeyStore(sharedPreferences);
                    AppKeyStore.instance = keyStore;
                }
                // The count is the stored value plus one. For example, stored 2 gives 3, which
                // shows the ScoreDialogFragment, and stored 19 gives 20, which shows it again; any
                // other count shows nothing.
                long count = keyStore.getLaunchCount() + 1L;
                if (count == 3L || count == 20L) {
                    ScoreDialogFragment scoreDialog = new ScoreDialogFragment();
                    scoreDialog.show(dialog.getParentFragmentManager());
                }
                Context context1 = MainApplication.getAppContext();
                // The singleton is looked up a second time, with the same lazy creation, before
                // the count is saved.
                AppKeyStore key = AppKeyStore.instance;
                if (key == null) {
                    SharedPreferences sharedPreferences = context1.getSharedPreferences("App_Key", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(fileName, Context.MODE_PRIVATE)");
                    key = new AppKeyStore(sharedPreferences);
                    AppKeyStore.instance = key;
                }
                // The incremented count is saved on every click, before dismiss runs.
                key.setLaunchCount(count);
                dialog.dismiss();
        }

    }

    public EatPageClickListener(EatWhatDialog var1, int var2) {
        this.type = var2;
        this.owner = var1;
    }
}
