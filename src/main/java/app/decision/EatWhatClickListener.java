package app.decision;

import android.view.View;

import app.ui.dialog.EatWhatInputDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 is the eat-what button, any other type the menu.
 */
public final class EatWhatClickListener implements View.OnClickListener {
    public final int type;
    public final EatWhatFragment owner;

    @Override
    public final void onClick(View v) {
        EatWhatFragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        switch (type) {
            case 0:
                fragment.eventTracker.logEvent("eatPage_BtnEat_show");
                fragment.mainActivity().countJokeAndMaybeShowAd(new EatWhatDialogShowAction(fragment));
                return;
            default:
                new EatWhatInputDialog().show(fragment.getParentFragmentManager());
        }
    }

    public EatWhatClickListener(EatWhatFragment var1, int var2) {
        this.type = var2;
        this.owner = var1;
    }
}
