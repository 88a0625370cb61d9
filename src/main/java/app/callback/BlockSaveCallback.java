package app.callback;

/**
 * Receives the block numbers typed in the block dialog of {@link app.dialog.BlockDialogs}.
 */
public interface BlockSaveCallback {
    /**
     * Called by ConfirmClickListener with the non-empty text of the block box.
     *
     * @param number The comma-separated block numbers.
     * @param isEdit True when the dialog was opened on the saved block numbers.
     */
    void onSave(String number, boolean isEdit);
}
