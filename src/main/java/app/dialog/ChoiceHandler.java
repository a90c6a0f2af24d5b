package app.dialog;

/**
 * Handles the two buttons of a choice dialog: ButtonClickListener kind 0 calls the first, kind 1
 * the second.
 */
public interface ChoiceHandler {
    void onFirstOption();

    void onSecondOption();
}
