/*
 * Handles the delete button. With a row selected, it opens a confirmation dialog that shows the
 * selected point's label, with CancelDeleteListener on the negative button and
 * ConfirmDeleteListener on the positive one; ConfirmDeleteListener reads the activity back through
 * this object. With no selection it only shows a toast.
 */
package com.branerel.pointinmape;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public final class DeleteClickListener implements View.OnClickListener {

    public final PointMapMainActivity activity;

    public DeleteClickListener (PointMapMainActivity page){
        activity = page;
    }


    @Override
    public final void onClick(View v) {
        //============ Delete pin point =================
        Log.d(PointMapMainActivity.MYTAG, "try to delete at point number :" + activity.selectedIndex);
        // selectedIndex is -1 until a row is tapped and again after refreshList, so this guards
        // the pointLabels lookup below.
        if (activity.selectedIndex >= 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity.self);
            builder.setTitle(activity.getResources().getString(R.string.txt_delete_this_point));
            builder.setMessage(activity.pointLabels[activity.selectedIndex])
                    .setIcon(R.drawable.ic_icon_main_x24)
                    .setPositiveButton(R.string.txt_confirm_delete_point, new ConfirmDeleteListener(this))
                    .setNegativeButton(R.string.txt_cancle_delete_point, new CancelDeleteListener());
            builder.show();
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    R.string.txt_select_delete_point_frist,
                    Toast.LENGTH_LONG).show();
        }
    }
}
