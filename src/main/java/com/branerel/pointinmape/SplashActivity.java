/*
 * Full-screen splash that shows a progress bar and starts a SplashCountDownTimer for
 * timeoutMillis. The launching intent can override the length through its EXTRA_SET_TIME_OUT long
 * extra. onClickStart opens PointMapMainActivity through the explicit intent built in
 * startMainActivity, using the mainClass field.
 */
package com.branerel.pointinmape;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import app.base.BaseActivity;
import app.ui.SplashCountDownTimer;

public class SplashActivity extends BaseActivity {

    public static final int ZERO_CODE = 0x0;

    public final Handler handler = new Handler();
    public View decorView = null;
    /**
     * Countdown length in milliseconds, replaced in onCreate when the intent carries the extra.
     */
    public long timeoutMillis = 600;

    public ProgressBar progressBar = null;

    @Override
    public final void onBackPressed() {
        // finish after super makes sure the splash is closed when back is pressed.
        Log.d("CKH_SplashActivity", " onBackPressed() exit application. by call super()");
        super.onBackPressed();
        finish();
    }

    /**
     * Activity on create
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);

        setContentView(R.layout.activity_splash);

        System.out.println("MainActivity.onCreate()");

        decorView = getWindow().getDecorView();

        // Progressbar
        progressBar = findViewById(R.id.sps_wait);

        // get intent if any
        Intent incomeIntent = getIntent();
        // An intent without EXTRA_SET_TIME_OUT keeps the 600 ms default, since getLongExtra
        // returns the fallback it is given.
        if (incomeIntent != null) {
            timeoutMillis = incomeIntent.getLongExtra("EXTRA_SET_TIME_OUT", timeoutMillis);
            Log.d("CKH_SplashActivity", "call back from other activity, Set time out to " + timeoutMillis);
        } else {
            Log.d("CKH_SplashActivity", "onCreate: initial call, so set time out to : " + timeoutMillis);
        }

        // Hides the status bar and lays the content out as if the status and navigation bars were
        // hidden, so the layout does not shift when they show.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        //Start CountDown Timer
        new SplashCountDownTimer (SplashActivity.this, timeoutMillis).start();
    }


    /**
     * internal call
     */
    public final Class mainClass = PointMapMainActivity.class;

    public void onClickStart (View view) {
        Log.d("CKH_SplashActivity", "onClickStart() ");
        startMainActivity();
    }

    private void startMainActivity () {
        Log.d("CKH_SplashActivity", "startMainActivity() ");
        Intent i = new Intent(SplashActivity.this, mainClass);
        // Send
        startActivity(i);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("CKH_SplashActivity", " onResume() ");
    }
}
