/*
 * Closes the delete-confirmation dialog on its cancel button, leaving stored points unchanged.
 */
package com.branerel.pointinmape;

import android.content.DialogInterface;

public final class CancelDeleteListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
