/*
 * Handles clicks on the eat-what page according to type. Type 0 logs an event and opens the
 * eat-what dialog through the activity's countJokeAndMaybeShowAd; any other type opens the input
 * dialog.
 */
package app.decision;

import android.view.View;

import app.ui.dialog.EatWhatInputDialog;

/**
 * Type 0 is the eat-what button, any other type the menu.
 */
public final class EatWhatClickListener implements View.OnClickListener {
    public final int type;
    public final EatWhatFragment owner;

    @Override
    public final void onClick(View v) {
        EatWhatFragment fragment = owner;
        switch (type) {
            case 0:
                fragment.eventTracker.logEvent("eatPage_BtnEat_show");
                fragment.mainActivity().countJokeAndMaybeShowAd(new EatWhatDialogShowAction(fragment));
                return;
            default:
                // Shown in the page's parent fragment manager.
                new EatWhatInputDialog().show(fragment.getParentFragmentManager());
        }
    }

    public EatWhatClickListener(EatWhatFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
