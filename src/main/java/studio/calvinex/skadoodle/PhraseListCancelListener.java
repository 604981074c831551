package studio.calvinex.skadoodle;

import android.content.DialogInterface;

/**
 * Negative-button listener for the unlock dialog; cancels the dialog.
 *
 * @see PhraseListSelectionActivity
 */
final class PhraseListCancelListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so every unlock dialog can share this single instance.
     */
    public static final PhraseListCancelListener INSTANCE = new PhraseListCancelListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        dialogInterface.cancel();

    }
}
