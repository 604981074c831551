/*
 * Stateless dialog button handler that cancels its dialog; ResultsActivity uses its single
 * INSTANCE for the game-setup dialog.
 */
package studio.calvinex.skadoodle;

import android.content.DialogInterface;

final class SetupCancelListener implements DialogInterface.OnClickListener {
    public static final SetupCancelListener INSTANCE = new SetupCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
