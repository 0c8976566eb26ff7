/*
 * Button handler that ignores which button was pressed. Unlike dismiss, cancel also fires the
 * dialog's cancel listener.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Cancel the clicked dialog
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
