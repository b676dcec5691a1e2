/*
 * One click listener class serves several buttons of the rating dialog; the int type given at
 * construction picks which action a click runs on the owner.
 */
package app.ui.dialog;

import android.view.View;

public final class RatingSubmitListener implements View.OnClickListener {
    public final int type;
    public final ScoreDialogFragment owner;

    @Override
    public final void onClick(View v) {
        // Each case returns at once, so a click performs exactly one action; every type other than
        // 0 or 1 dismisses the dialog.
        ScoreDialogFragment dialog = owner;
        // Type 0 rates 2, type 1 rates 4, any other type is the submit button.
        switch (type) {
            case 0:
                dialog.setRating(2);
                return;
            case 1:
                dialog.setRating(4);
                return;
            default:
                dialog.dismiss();
        }
    }

    public RatingSubmitListener(ScoreDialogFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
