/*
 * Drives the splash screen: it ticks every 10 ms to advance the activity's progress bar, and when
 * the countdown ends it starts the activity's mainClass. Progress is computed against
 * activity.timeoutMillis, so that value must equal the totalMillis passed in for the bar to run
 * from 0 to 100.
 */
package app.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.branerel.pointinmape.SplashActivity;

public final class SplashCountDownTimer extends CountDownTimer {

    public final SplashActivity activity;

    public SplashCountDownTimer(final SplashActivity activity, long totalMillis) {
        super(totalMillis, 10);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        Log.d("CKH_SplashActivity", "countdown().onFinish() ");

        Log.d("CKH_SplashActivity", "startMainActivity() ");
        activity.startActivity(new Intent(activity, activity.mainClass));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        final long timeoutMillis = activity.timeoutMillis;

        // Elapsed share of the countdown, as a percentage
        double elapsedFraction = (float) (timeoutMillis - millisUntilFinished) / timeoutMillis;
        // For example, timeoutMillis 3000 with 750 ms left gives 2250 / 3000 = 0.75, so 75, and
        // the int cast truncates. The float cast avoids integer division, which would give 0 until
        // the end.
        int progressPercent = (int) (elapsedFraction * 100.0);
        activity.progressBar.setProgress(progressPercent);
        Log.d("CKH_SplashActivity", "setProgress() total : " + progressPercent);
    }
}
