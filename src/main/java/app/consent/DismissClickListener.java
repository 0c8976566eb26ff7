/*
 * Dialog button handler that only closes its dialog; it is used for the "next time" buttons.
 */
package app.consent;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
