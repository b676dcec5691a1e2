/*
 * Maps the rating dialog's three buttons to the score passed to setRating. Type 0 gives 1 and type
 * 1 gives 3; any other type logs a click event and gives 5.
 */
package app.ui.dialog;

import android.view.View;

public final class RatePageClickListener implements View.OnClickListener {
    public final int type;
    public final ScoreDialogFragment owner;

    @Override
    public final void onClick(View v) {
        ScoreDialogFragment dialog;
        switch (type) {
            case 0:
                 dialog = owner;
                dialog.setRating(1);
                return;
            case 1:
                 dialog = owner;
                dialog.setRating(3);
                return;
            default:
                dialog = owner;
                dialog.eventTracker.logEvent("RateAlert_5_Click");
                dialog.setRating(5);
        }

    }

    public RatePageClickListener(ScoreDialogFragment var1, int var2) {
        this.type = var2;
        this.owner = var1;
    }
}
