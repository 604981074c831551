/*
 * Stateless dialog button handler that cancels its dialog; the single INSTANCE serves every dialog
 * using it.
 */
package studio.calvinex.skadoodle;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
