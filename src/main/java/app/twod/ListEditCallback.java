package app.twod;

/**
 * Receives the name and time of day typed in the 2D list dialog, through PaymentClickListener.
 */
public interface ListEditCallback {
    /**
     * Called with a non-empty list name.
     *
     * @param title The list name.
     * @param time  The time of day label of the checked radio button.
     */
    void submit(String title, String time);
}
