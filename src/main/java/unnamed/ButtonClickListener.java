/*
 * Routes a dialog button click to one of two ChoiceHandler callbacks, chosen by the kind fixed at
 * construction; the dialog and button arguments are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import app.dialog.ChoiceHandler;

public final class ButtonClickListener implements DialogInterface.OnClickListener {

    // Selects which handler callback runs: 0 for the first option, 1 for the second
    public final int kind;
    /**
     * Cast to ChoiceHandler on each click, so any other type fails with ClassCastException.
     */
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.kind) {
            case 0:
                ((ChoiceHandler) target).onFirstOption();
                break;
            case 1:
                ((ChoiceHandler) target).onSecondOption();
                break;
            // Any kind other than 0 or 1 lands here; throwing null raises a NullPointerException.
            default: {
                throw null;
            }
        }
    }
}
