package dialog;

/** A screen that the diabetes date and time pickers report to. */
public interface DiabetDialogListener {
}
