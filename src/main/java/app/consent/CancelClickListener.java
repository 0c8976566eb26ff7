package app.consent;

import android.content.DialogInterface;

/**
 * Dialog button handler that only closes the dialog it belongs to and takes no other action.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {


    @Override
    public final void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
