package dialog;

/** A screen whose diabetes entry dialogs report back to it. */
public interface DiabetDialogCallback {
}
