/*
 * Stateless dialog button listener, shared through one static instance, that cancels the dialog
 * whose button was pressed.
 */
package studio.calvinex.skadoodle;

import android.content.DialogInterface;

final class GuessCancelListener implements DialogInterface.OnClickListener {

    public static final GuessCancelListener instance = new GuessCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
