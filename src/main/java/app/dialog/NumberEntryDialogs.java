package app.dialog;

import android.content.Context;

/**
 * Dialog helper for the number entry dialogs.
 */
public class NumberEntryDialogs {

    public Context context;

    public NumberEntryDialogs(Context context) {
        this.context = context;
    }

    /**
     * Implemented by the caller of an entry dialog; it receives the texts only after
     * EntryConfirmListener's checks pass.
     */
    public interface OnEntryCallback {
        /**
         * Called with the contents of the three input boxes once they are valid.
         *
         * @param firstText  Content of the first input box.
         * @param secondText Content of the second input box.
         * @param thirdText  Content of the third input box.
         */
        void onEntrySubmit(String firstText, String secondText, String thirdText);
    }

}
