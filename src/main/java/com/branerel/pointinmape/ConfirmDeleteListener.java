/*
 * Carries out a confirmed point deletion. It reaches the owning activity through the
 * DeleteClickListener that built the dialog and reads the selected record. It then deletes the
 * CkVal rows whose key matches that record's key and reports the outcome with a toast. Only on
 * success does it reload the points and rebuild the list, which also clears the selection.
 */
package com.branerel.pointinmape;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import app.data.PointDatabase;
import app.data.PointRecord;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final DeleteClickListener deleteListener;

    public ConfirmDeleteListener (DeleteClickListener listener) {
        deleteListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Log.d(PointMapMainActivity.MYTAG, "Delete this location.");

        // Relies on selectedIndex still being valid; DeleteClickListener only shows this dialog
        // when it is non-negative.
        PointRecord ckr = deleteListener.activity.points[deleteListener.activity.selectedIndex];

        PointDatabase ppdb = new PointDatabase(deleteListener.activity);
        ppdb.open();
        String key = ckr.key;
        Log.d(PointDatabase.TAG, "deleteCkVal() key:" + ckr.key);
        Log.d(PointDatabase.TAG, "deleteCkVal() key:" + key);
        int deleteresult = ppdb.database.delete("CkVal", "key = ?", new String[]{key});
        ppdb.dbHelper.close();

        // Any count other than one, including zero or several rows sharing the key, is reported as
        // a failure and the list is not reloaded.
        if (deleteresult ==1){
            Toast.makeText(deleteListener.activity.getApplicationContext(),
                    ckr.key + "  " + deleteListener.activity.getResources().getString(R.string.txt_point_deleted),
                    Toast.LENGTH_LONG).show();

            deleteListener.activity.loadPoints();
            deleteListener.activity.refreshList();
        }else{
            Toast.makeText(deleteListener.activity.getApplicationContext(),
                    ckr.key + deleteListener.activity.getResources().getString(R.string.txt_point_not_delete_try_again),
                    Toast.LENGTH_LONG).show();
        }
        dialog.cancel();
    }
}
