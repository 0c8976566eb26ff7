/*
 * Worker loop that drives the location timeout: while the activity is tracking, it posts a message
 * to ProgressHandler, increments the shared progress counter and sleeps 600 ms. Starting from 0,
 * about 100 steps, roughly 60 seconds, pass before the handler sees 100.
 */
package com.branerel.pointinmape;

import android.os.Message;
import android.util.Log;

final class ProgressRunnable implements Runnable {
	final AddNewPointActivity activity;
	private final ProgressHandler progressHandler;

	ProgressRunnable(AddNewPointActivity activity) {
		this.activity = activity;
		progressHandler = new ProgressHandler(this);
	}

	@Override
	public void run() {
		while (activity.progress <= 100 && activity.isTracking) {
			try {
				Message msg = progressHandler.obtainMessage();
				progressHandler.sendMessage(msg);
				activity.progress++;
				Thread.sleep(600);
			} catch (Throwable t) {
			}
		}
		Log.d(AddNewPointActivity.defaultLogTag, "..End of thread..");
	}
}
