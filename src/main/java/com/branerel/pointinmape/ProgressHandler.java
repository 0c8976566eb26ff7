/*
 * Runs on the looper it was created on and turns each message from ProgressRunnable into a dialog
 * update. At 100 steps while still tracking, it ends the lookup: it resets progress, dismisses the
 * dialog, unchecks the box and shows a failure toast.
 */
package com.branerel.pointinmape;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ProgressHandler extends Handler {

	private final ProgressRunnable runnable;

	ProgressHandler(ProgressRunnable runnable) {
		super();
		this.runnable = runnable;
	}

	@Override
	public void handleMessage(Message msg) {
		if (runnable.activity.progress >= 100 && runnable.activity.isTracking) {
			runnable.activity.progress = 0;
			runnable.activity.progressDialog.dismiss();
			runnable.activity.checkGps.setChecked(false);
			Toast.makeText(runnable.activity.getApplicationContext(), runnable.activity.getResources().getString(R.string.txt_update_from_gps_fail), Toast.LENGTH_LONG).show();
			runnable.activity.isTracking = false;
		} else {
			runnable.activity.progressDialog.setProgress(runnable.activity.progress);
		}
	}
}
