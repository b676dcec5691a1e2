package app.ui.dialog;

import android.view.View;

public final class JokePageClickListener implements View.OnClickListener {
    public final int type;
    public final JokeDialogFragment owner;

    @Override
    public final void onClick(View v) {
        JokeDialogFragment dialog;
        switch (type) {
            // Type 0 only counts; any other type first logs "fun" with the joke id.
            case 0:
                dialog = owner;
                dialog.countShowAndRate();
                return;
            default:
                dialog = owner;
                // jokeEntity is read here, so it must be set before this button is used.
                dialog.eventTracker.logEvent("jokePage_Result_fun", "ID", String.valueOf(dialog.jokeEntity.getId()));
                dialog.countShowAndRate();
        }

    }

    public JokePageClickListener(JokeDialogFragment var1, int var2) {
        this.type = var2;
        this.owner = var1;
    }
}
