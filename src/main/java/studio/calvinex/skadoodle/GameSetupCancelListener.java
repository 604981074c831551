/*
 * Stateless dialog button listener, shared through one static instance, that cancels the dialog
 * whose button was pressed.
 */
package studio.calvinex.skadoodle;

import android.content.DialogInterface;

final class GameSetupCancelListener implements DialogInterface.OnClickListener {

    public static final GameSetupCancelListener instance = new GameSetupCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
