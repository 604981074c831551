package studio.calvinex.skadoodle;

import android.content.DialogInterface;

/**
 * Negative-button listener for the save screenshot dialog; cancels the dialog.
 *
 * @see PresentationActivity
 */
final class PresentationCancelListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so every save screenshot dialog can share this single instance.
     */
    public static final PresentationCancelListener INSTANCE = new PresentationCancelListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        dialogInterface.cancel();

    }
}
