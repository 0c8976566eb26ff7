/*
 * Lets the user add a named map point or edit an existing one, storing it in the CkVal table as a
 * key with a value of the form latitude#longitude, and returns IS_NEED_REFRESH to the caller after
 * a successful save. Ticking the GPS checkbox starts a chain of steps: a permission check, a
 * permission request if needed, a provider check with an offer to open location settings, and then
 * location updates into GpsLocationListener. While tracking, a ProgressRunnable thread and its
 * ProgressHandler advance a progress dialog and give up after about a minute. The first acceptable
 * fix fills the coordinate fields and stops tracking, and the listener is removed again in onStop
 * and onDestroy.
 */
package com.branerel.pointinmape;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;

import app.consent.BackClickListener;
import app.consent.BuildInfoLogger;
import app.consent.ConsentManager;
import app.consent.LogTags;
import app.consent.PrefUtils;
import app.consent.RateUsClickListener;
import app.consent.ResourceUtils;
import app.consent.SettingsMenuClickListener;
import app.consent.ShareClickListener;

import app.data.PointDatabase;
import app.data.PointRecord;

import app.base.BaseActivity;

import app.ui.CancelDialogListener;
import app.ui.LocationPermissionDeniedListener;
import app.ui.RequestLocationPermissionListener;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import app.banner.BannerAd;

@SuppressLint("MissingPermission")
public class AddNewPointActivity extends BaseActivity {

	/**
	 * Tag shared with ProgressRunnable, which uses it for its end-of-thread log line.
	 */
	static final String defaultLogTag = "CKH_AddNewPointActivity";
	/**
	 * Length each input must exceed; with 0, every field must hold at least one character after
	 * trimming.
	 */
	private static final int defaultValue = 0;
	private AddNewPointActivity activityRef = null;
	/**
	 * Request code for the location settings screen opened from requestLocation; onActivityResult
	 * matches on it to recheck GPS.
	 */
	private final int GPS_REQUEST_CODE = 42555;
	EditText latitudeInput = null;
	EditText longitudeInput = null;
	EditText pointNameInput = null;
	CheckBox checkGps = null;
	String latitude = "";
	String longitude = "";
	String pointName = "";
	/**
	 * Key of the record being edited, used as the WHERE argument of the update, so a rename
	 * replaces that row rather than adding a new one.
	 */
	String oldPointName = "";
	/**
	 * Chooses update over insert when OK is pressed; only the EDIT command sets it.
	 */
	boolean isEditMode = false;

	/**
	 * True from startLocationUpdates until a fix is accepted or the progress times out; the
	 * progress thread keeps looping only while it stays true.
	 */
	boolean isTracking = false;
	ProgressDialog progressDialog;
	LocationManager locationManager = null;
	GpsLocationListener locationListener;
	boolean isGpsEnabled = false;
	boolean isNetworkEnabled = false;
	PointDatabase pointDataSource;
	AdManager adManager = null;
	/**
	 * Sent back as IS_NEED_REFRESH; each successful save sets it to true just before finishing.
	 */
	boolean needRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_new_point);

		activityRef = this;

		BuildInfoLogger.logBuildInfo();
		new ConsentManager(activityRef);

		// Toolbar with back navigation, favorite, share and setting icons
		AddNewPointActivity activity = activityRef;
		if (activity == null) {
			Log.e(LogTags.tag, "createToolBarWithBack: INPUT instant activity is NULL");
		}
		Toolbar toolbar = activity.findViewById(R.id.tb_toolbar);
		toolbar.setTitle(ResourceUtils.getStringRes(activity, R.string.app_desc));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			toolbar.setOverflowIcon(activity.getDrawable(R.drawable.ic_toolbar_menu_x24));
		}
		activity.getActivityDelegate().setSupportActionBar(toolbar);
		if (activity.getSupportActionBar() != null) {
			activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
		toolbar.setNavigationOnClickListener(new BackClickListener(activity));
		activity.findViewById(R.id.iv_favorite_icon).setOnClickListener(new RateUsClickListener(activity));
		activity.findViewById(R.id.iv_share_to).setOnClickListener(new ShareClickListener(activity));
		ImageView settingIcon = activity.findViewById(R.id.iv_setting_icon);
		boolean isNeedConsent;
		// The consent flag defaults to true when it was never stored, so the settings icon stays
		// active until the flag is written as false.
		if (PrefUtils.readFlag(activity, "Point in map_IS_NEED_CONSENT", true)) {
			isNeedConsent = true;
		} else {
			Log.d("r", "isNeedConsent() canShowMyAD=true, No need consent. This user not in EEA area");
			isNeedConsent = false;
		}
		if (isNeedConsent) {
			settingIcon.setOnClickListener(new SettingsMenuClickListener(activity));
		} else {
			settingIcon.setVisibility(View.GONE);
		}

		//Auto rotate off
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		latitudeInput = findViewById(R.id.editTextLatitude);
		longitudeInput = findViewById(R.id.editTextLongitude);
		pointNameInput = findViewById(R.id.editTextPointName);

		// Receive command from the calling activity to edit or add new point
		Intent intent = getIntent();
		String cmd = intent.getStringExtra("CMD");
		String key = intent.getStringExtra("KEY");
		String value = intent.getStringExtra("VALUE");
		Log.d(defaultLogTag, "INITIAL COMMAND  cmd:" + cmd + " key:" + key + " value:" + value);


		// The caller must supply CMD. For EDIT, KEY is the point name and VALUE must hold latitude
		// and longitude joined by '#'; for example "12.5#100.3" splits into latitude "12.5" and
		// longitude "100.3". A command other than EDIT or ADDNEW leaves the fields at their empty
		// defaults.
		if (cmd.equalsIgnoreCase("EDIT")) {
			String[] tmpValue = value.split("#");
			pointName = key;
			latitude = tmpValue[0];
			longitude = tmpValue[1];
			oldPointName = key;
			isEditMode = true;
		}

		// Case to open blank editor to add new point
		if (cmd.equalsIgnoreCase("ADDNEW")) {
			pointName = "";
			latitude = "";
			longitude = "";
		}

		latitudeInput.setText(latitude);
		longitudeInput.setText(longitude);
		pointNameInput.setText(pointName);

		// Used by the edit path; the add path and the duplicate check each make their own
		// PointDatabase.
		pointDataSource = new PointDatabase(this);

		checkGps = findViewById(R.id.checkBox_gps_manual);
		// Only checking the box starts a lookup; unchecking does nothing, and the listener or the
		// progress timeout unchecks it when tracking ends.
		checkGps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					getCurrentLocation();
				}
			}
		});

		Button btnOK = findViewById(R.id.button_addpoint_ok);
		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String latitude = latitudeInput.getText().toString().trim();
				String longitude = longitudeInput.getText().toString().trim();
				String pointName = pointNameInput.getText().toString().trim();
				Log.d(defaultLogTag, " Latitude:" + latitude + " Longitude:" + longitude + " pointName:" + pointName+"  oldPointName:"+oldPointName);
				// Only emptiness is checked here: any non-blank text is accepted for the three
				// fields and stored as typed.
				if (latitude.length() > defaultValue && longitude.length() > defaultValue && pointName.length() > defaultValue) {
					//Check for Edit case
					if (isEditMode) {
						// The duplicate check runs only when the name changed, ignoring case, so
						// renaming "Home" to "home" skips it and updates the same row.
						if (!oldPointName.equalsIgnoreCase(pointName)) {
							//Check is duplicate key or not
							if (isPointNameTaken(pointName)) {
								showDuplicateNameError(pointName);
								return;
							}
						}
						pointDataSource.open();
						String value = latitude + "#" + longitude;
						Log.d(PointDatabase.TAG, "updateCkVal() oldKey:" + oldPointName + " key:" + pointName + " version:1  val:" + value);
						ContentValues values = new ContentValues();
						values.put("key", pointName);
						values.put("val", value);
						values.put("version", 1);
						// Matches the row by the old key, so the new name and coordinates
						// overwrite it in one step, with version written as 1. Zero rows updated
						// means the old key was not found, and the error message is shown.
						int rowUpdateNumb = pointDataSource.database.update("CkVal", values, "key= ? ", new String[]{oldPointName});
						pointDataSource.dbHelper.close();
						if (rowUpdateNumb > 0) {
							needRefresh = true;
							showMessage(activityRef, getResources().getString(R.string.txt_position) + " " + pointName + " " + getResources().getString(R.string.txt_save_sucess));
							finishWithResult();
						} else {
							showMessage(activityRef, getResources().getString(R.string.txt_position) + " " + pointName + " " + getResources().getString(R.string.txt_save_error_try_again));
						}
					} else {
						//Check is duplicate key or not
						if (isPointNameTaken(pointName)) {
							showDuplicateNameError(pointName);
							return;
						}

						// A new record keeps whatever version PointRecord starts with; only key
						// and value are set here.
						PointRecord recordToSave = new PointRecord();
						recordToSave.key = pointName;
						recordToSave.value = latitude + "#" + longitude;
						PointDatabase recordDataSource = new PointDatabase(activityRef);
						recordDataSource.open();
						Log.d(PointDatabase.TAG, "createCkVal() key:" + recordToSave.key + " version:" + recordToSave.version + "  val:" + recordToSave.value);
						ContentValues values = new ContentValues();
						values.put("key", recordToSave.key);
						values.put("version", recordToSave.version);
						values.put("val", recordToSave.value);
						// SQLiteDatabase.insert returns -1 on failure, so the check below treats
						// any row id of 0 or more as a successful save.
						long insertId = recordDataSource.database.insert("CkVal", null, values);
						Log.d(PointDatabase.TAG, "createS11ettingData() insertId:" + insertId);
						recordDataSource.dbHelper.close();
						Log.d(defaultLogTag, " ckValDataSource.createCkVal insertId:" + insertId);
						if (insertId >= 0) {
							needRefresh = true;
							showMessage(activityRef, getResources().getString(R.string.txt_position) + " " + pointName + " " + getResources().getString(R.string.txt_save_sucess));
							finishWithResult();
						} else {
							showMessage(activityRef, getResources().getString(R.string.txt_position) + " " + pointName + " " + getResources().getString(R.string.txt_save_error_try_again));
						}
					}
				} else {
					showMessage(activityRef, getResources().getString(R.string.txt_complete_input_data));

				}
			}
		});
		adManager = new AdManager();
	}



	/**
	 * Returns RESULT_OK with the refresh flag; both save paths call it only after the database
	 * reports success.
	 */
	private void finishWithResult() {
		Intent resultData = new Intent();
		resultData.putExtra("IS_NEED_REFRESH", needRefresh);
		setResult(Activity.RESULT_OK, resultData);
		finish();
	}

	private void showDuplicateNameError(String name) {
		String msg = getResources().getString(R.string.txt_dupecate_point_name_1) + " " + name + " " + getResources().getString(R.string.txt_dupecate_point_name_2);
		showMessage(activityRef, msg);
	}


	/**
	 * Static, so it takes the activity explicitly; with setCancelable(false), back and outside
	 * touches do not close the dialog, leaving its OK button.
	 */
	private static void showMessage(final AddNewPointActivity ref, final String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ref);
		builder.setMessage(msg).setCancelable(false);
		builder.setNegativeButton(" OK ", new CancelDialogListener());
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Scans every stored record with a case-insensitive match. A null result from getAllPoints
	 * counts as no match. It opens its own database object and closes it before returning.
	 */
	private boolean isPointNameTaken(String key) {
		boolean ret = false;
		PointDatabase pointDataSource = new PointDatabase(activityRef);
		pointDataSource.open();
		PointRecord[] allRecords = pointDataSource.getAllPoints();
		PointRecord matchingRecord;
		if (allRecords != null) {
			// foundIndex keeps the last matching index because the loop does not stop early; any
			// match is enough for a true result.
			int foundIndex = -1;
			for (int i = 0; i < allRecords.length; i++) {
				String recordKey = allRecords[i].key;
				Log.d(PointDatabase.TAG, "i:" + i + "  " + allRecords[i].toString());
				if (key.equalsIgnoreCase(recordKey)) {
					foundIndex = i;
				}
			}
			if (foundIndex >= 0) {
				matchingRecord = allRecords[foundIndex];
			} else {
				matchingRecord = null;
			}
		} else {
			matchingRecord = null;
		}
		pointDataSource.dbHelper.close();
		if (matchingRecord != null) {
			ret = true;
		}
		return ret;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Log.d(defaultLogTag, "onActivityResult: request to enable GPS");
		// Back from the location settings screen: GPS is checked again, and updates start on GPS
		// if it is now on, or on the network provider otherwise, with a toast explaining the
		// fallback.
		if (requestCode == GPS_REQUEST_CODE) {
			Log.d(defaultLogTag, "onActivityResult: return form request enable GPS");
			isGpsEnabled = false;
			try {
				// locationManager is assigned in requestLocation before the settings screen can
				// be opened from its dialog.
				isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			} catch (Exception ex) {
				Log.d(defaultLogTag, "Check network enable status Exception:" + ex.toString());
			}

			if (!isGpsEnabled) {
				Toast.makeText(this.getApplicationContext(), getResources().getString(R.string.txt_GPS_not_enable_use_network_instred), Toast.LENGTH_LONG).show();
			}
			startLocationUpdates(isGpsEnabled);
		}


		// Request code 1234 only reports a missing overlay permission on Android M and later.
		if (requestCode == 1234) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (!Settings.canDrawOverlays(this)) {
					Toast.makeText(getApplicationContext(), "SYSTEM_ALERT_WINDOW permission not granted...", Toast.LENGTH_LONG).show();
				}
			}

		}

	}

	/**
	 * Request code for the location permission request, matched in onRequestPermissionsResult.
	 */
	public static final int PERMISSION_REQUEST_CODE = 937;
	private static final int PERMISSION_WRITE_STORAGE_REQUEST_CODE = 847;

	public void getCurrentLocation() {
		Log.d(defaultLogTag, "getCurrentLocation()");
		boolean ACCESS_COARSE_LOCATION = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
		boolean ACCESS_FINE_LOCATION = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;

		Log.d(defaultLogTag, "isACCESS_COARSE_LOCATION=" + ACCESS_COARSE_LOCATION);
		Log.d(defaultLogTag, "isACCESS_FINE_LOCATION=" + ACCESS_FINE_LOCATION);

		// Both permissions must already be held to start locating. If either is missing, the
		// request path runs, and its result also leads to requestLocation.
		if (ACCESS_FINE_LOCATION && ACCESS_COARSE_LOCATION) {
			Log.d(defaultLogTag, "getCurrentLocation: all location permission are granted.");
			requestLocation();
		} else {
			//If not have permission some position
			requestLocationPermission();
		}
		Log.d(defaultLogTag, "getCurrentLocation: permission allow. both ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION");
	}

	// Method to Ask for permission
	void requestLocationPermission() {
		// Whether an explanation for the location permission should be shown first
		boolean showRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& ActivityCompat.shouldShowRequestPermissionRationale(activityRef, "android.permission.ACCESS_FINE_LOCATION");
		// When the system says a rationale is due, the request itself is left to the dialog's Yes
		// listener.
		if (showRationale) {
			// alert display for permission dialogue
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setMessage("This app needs you to allow access your location permission in order to function." + "Will you allow it");
			alertDialog.setPositiveButton("Yes", new RequestLocationPermissionListener(this));
			alertDialog.setNegativeButton("No", new LocationPermissionDeniedListener(this));
			// Showing Alert Message
			alertDialog.create().show();
		} else {
			// request permission directly and get called at onRequestPermissionsResult to do further action.
			Log.d(defaultLogTag, "requestLocationPermission: start request permission.");
			// Asks for both permissions together; the answer arrives in onRequestPermissionsResult
			// under PERMISSION_REQUEST_CODE.
			ActivityCompat.requestPermissions(activityRef, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, PERMISSION_REQUEST_CODE);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Log.d(defaultLogTag, "onRequestPermissionsResult()");
		switch (requestCode) {
			case PERMISSION_REQUEST_CODE:
				// Only the first result, for fine location, decides the message; requestLocation
				// runs either way, so a denial still goes on to the provider check.
				boolean isAllLocationPermssionGranted = ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED));
				if (isAllLocationPermssionGranted) {
					// success case
					Log.d(defaultLogTag, "onRequestPermissionsResult: permission granted");
				} else {
					// not grant some location permission
					Toast.makeText(this.getApplicationContext(), "You not grant the location permission. The application still function. but will not get the precise location.", Toast.LENGTH_LONG).show();
				}
				requestLocation();
				break;
			case PERMISSION_WRITE_STORAGE_REQUEST_CODE:
				// A denial here only shows a toast.
				if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
					Toast.makeText(this.getApplicationContext(), "You not grant the write external storage. ", Toast.LENGTH_LONG).show();
				}
				break;
		}
	}


	/**
	 * Resets both provider flags and reads them fresh. With GPS on, updates start on GPS at once;
	 * otherwise the user is asked whether to open location settings. Yes continues in
	 * onActivityResult, and No starts updates on the network provider, since isGpsEnabled is false
	 * at that point.
	 */
	public void requestLocation() {
		Log.d(defaultLogTag, "requestLocation() ");
		isGpsEnabled = false;
		isNetworkEnabled = false;
		locationManager = (LocationManager) activityRef.getSystemService(LOCATION_SERVICE);

		// A failure while reading provider state leaves both flags false, which leads to the
		// enable-GPS dialog.
		try {
			isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (Exception ex) {
			Log.d(defaultLogTag, "Check network enable status Exception:" + ex.toString());
		}

		if (isGpsEnabled) {
			startLocationUpdates(isGpsEnabled);
		} else {
			//show dialog to ask enable GPS
			AlertDialog.Builder builder = new AlertDialog.Builder(activityRef);
			builder.setMessage(getResources().getString(R.string.txt_do_want_to_enable_gps))
					.setCancelable(false)
					.setPositiveButton(getResources().getString(R.string.txt_to_enable_gps),
							new DialogInterface.OnClickListener() {
								public void onClick(final DialogInterface dialog, final int id) {
									Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
									startActivityForResult(gpsOptionsIntent, GPS_REQUEST_CODE);
								}
							});
			builder.setNegativeButton(getResources().getString(R.string.txt_do_not_enable_gps),
					new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog, final int id) {
							dialog.cancel();
							startLocationUpdates(isGpsEnabled);
						}
					});
			final AlertDialog alert = builder.create();
			alert.show();
		}
		Log.d(defaultLogTag, "gps:" + isGpsEnabled + "  network:" + isNetworkEnabled);
	}

	/**
	 * Registers a fresh listener with zero minimum time and distance, so every update the provider
	 * produces reaches onLocationChanged. The progress dialog is shown even when registration
	 * throws a SecurityException, and the timeout then ends it.
	 */
	private void startLocationUpdates(boolean isGpsEnabled) {
		// Set before the thread starts, because ProgressRunnable leaves its loop at once when
		// isTracking is false.
		isTracking = true;
		locationListener = new GpsLocationListener();
		locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		try {
			// The parameter shadows the field, so the provider follows the caller's argument, not
			// the field's current value.
			if (isGpsEnabled) {
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
			} else {
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
			}
		} catch (SecurityException e) {
			Log.d(defaultLogTag, "SecurityException e:" + e.toString());
			e.printStackTrace();
		}


		progressDialog = new ProgressDialog(activityRef);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage(getResources().getString(R.string.txt_waiting_position_update));
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(false);
		progressDialog.setMax(100);
		progressDialog.setProgress(0);
		progressDialog.show();


		//Code to make progress bar still move
		new Thread(progressRunnable).start();
	}

	/**
	 * Accepts one fix and then stops tracking: it fills the coordinate fields, removes itself from
	 * the location manager and closes the progress dialog.
	 */
	private class GpsLocationListener implements LocationListener {

		@Override
		public void onLocationChanged(Location location) {
			// The shared latitude and longitude fields take every fix, including ones skipped
			// below; the text fields change only for an accepted fix.
			latitude = Double.toString(location.getLatitude());
			longitude = Double.toString(location.getLongitude());
			float accuracy = location.getAccuracy();//in meters

			Log.d(defaultLogTag, "getPresentLocation()  Latitude:" + latitude + "  Longitude:" + longitude);

			// Provider state is read again on each fix, so turning GPS off while waiting relaxes
			// the accuracy rule.
			isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			// A fix is skipped while GPS is on and its accuracy is worse than 350 m, to wait for a
			// better one. For example, a 500 m GPS fix is ignored, while an 800 m fix with GPS off
			// is accepted with a warning toast giving the accuracy.
			float minAccuracy = 350;//meter
			if (isGpsEnabled && accuracy > minAccuracy) {
				// Keep waiting for a more accurate GPS fix
				return;
			} else {
				if (accuracy > minAccuracy)
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.txt_alert_accuracy) + accuracy + getResources().getString(R.string.txt_meter), Toast.LENGTH_LONG).show();
			}

			//Update the EditDialog for user to see
			latitudeInput.setText(latitude);
			longitudeInput.setText(longitude);

			//Disable to get GPS information
			if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
				if (locationManager != null)
					locationManager.removeUpdates(locationListener);

				progressDialog.dismiss();
				// Clearing isTracking ends the progress thread's loop and keeps ProgressHandler
				// from reporting a timeout.
				isTracking = false;
				checkGps.setChecked(false);

				// Enable edit text again
				latitudeInput.setEnabled(true);
				longitudeInput.setEnabled(true);

				//Change color
				latitudeInput.setTextColor(getResources().getColor(R.color.text_color_inverse));
				longitudeInput.setTextColor(getResources().getColor(R.color.text_color_inverse));
			}

		}

		/**
		 * Re-registers the same listener on GPS if that provider is enabled, else on the network
		 * provider, provided at least one location permission is held.
		 */
		@Override
		public void onProviderDisabled(String provider) {
			locationManager = (LocationManager) activityRef.getSystemService(LOCATION_SERVICE);
			if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
				return;
			}
			if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
			} else {
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
			}
		}

		/**
		 * Same re-registration as onProviderDisabled.
		 */
		@Override
		public void onProviderEnabled(String provider) {
			locationManager = (LocationManager) activityRef.getSystemService(LOCATION_SERVICE);
			if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
				return;
			}
			if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
			} else {
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
			}
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	}


	/**
	 * Progress steps shared by the worker thread, which increments it, and ProgressHandler, which
	 * shows it and resets it to 0 on timeout.
	 */
	int progress = 0;

	/**
	 * Created with the activity, so its ProgressHandler is built on the thread constructing the
	 * activity and handles messages on that thread's looper.
	 */
	final ProgressRunnable progressRunnable = new ProgressRunnable(this);



	// Handle Orientation changes
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Portrait is requested again on each configuration change, matching the lock set in
		// onCreate.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Log.d(defaultLogTag, "AddNewPoint.onConfigurationChanged()");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads the banner only on the first resume; later resumes keep the existing one.
		if (bannerAd == null)
			bannerAd = adManager.loadBanner(this, "V4_PIN_add");
	}



	BannerAd bannerAd = null;


	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Updates are removed only when a location permission is held and locationManager has been
		// set by a location request.
		if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Same permission and null guard as onStop before removing the listener.
		if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
		}
	}

}
