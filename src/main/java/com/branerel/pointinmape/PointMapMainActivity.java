/*
 * Main screen that lists saved points by key and lets the user add, edit, delete or navigate to
 * the selected one. loadPoints reads every record from PointDatabase into points and copies each
 * key into pointLabels. refreshList then refills pointNames, the list backing the adapter, and
 * clears the selection. Row taps set selectedIndex, which the edit, go and delete handlers all use
 * as an index into points, so points and pointLabels must stay in step with the visible rows. The
 * add and edit pages share one request code and cause a reload only when they ask for it; the GPS
 * settings page uses another code and opens the map on return.
 */
package com.branerel.pointinmape;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;
import app.banner.BannerAd;
import app.base.BaseActivity;
import app.consent.BuildInfoLogger;
import app.consent.ConsentManager;
import app.consent.MainRateUsClickListener;
import app.consent.MainSettingsMenuClickListener;
import app.consent.MainShareClickListener;
import app.consent.PrefUtils;
import app.consent.ResourceUtils;
import app.data.PointDatabase;
import app.data.PointRecord;
import app.ui.StationSelectionAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class PointMapMainActivity extends BaseActivity
{
    /** Page instance */
    public PointMapMainActivity self = null;

    /** points read from database */
    public PointRecord[] points = null;

    /** ListView */
    public ListView listView = null;

    /** Manage Ad */
    public AdManager adManager = null;
    /**
     * Assigned once in onResume and then kept, so the banner is requested only on the first
     * resume.
     */
    public BannerAd bannerAd = null;

    /** constant */
    public static final int ZERO_CODE = 0x0;

    /**
     * One label per entry of points, at the same index; an empty array rather than null after
     * loadPoints finds no data.
     */
    public String[] pointLabels = null;    // display as list

    /**
     * refreshList clears and refills this same instance rather than assigning a new list, then
     * notifies the adapter built from it.
     */
    public ArrayList pointNames = null;    // the list
    public StationSelectionAdapter adapter = null; // Adapter for list



    // index of the selected PinPoint in points[]
    public int selectedIndex = -1;

    /**
     * Log tag, also used by ConfirmDeleteListener and DeleteClickListener in this package.
     */
    static final String MYTAG = "CKH_PointMapMainActivity";


    /**
     * Activity on create
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_point_map_main);

        self = PointMapMainActivity.this;

        System.out.println("ResizeActivity.onCreate()");

        //======== Consent ==========
        BuildInfoLogger.logBuildInfo();

        //*** instance of ConsentManager ***
        new ConsentManager(self);

        //======== Top Bar ========
        Toolbar tbToolbar = findViewById (R.id.tb_toolbar);

        tbToolbar.setTitle(ResourceUtils.getStringRes(self, R.string.app_name));

        self.getActivityDelegate().setSupportActionBar(tbToolbar);

        //---- Rating Stars Click Listener at the Top ----
        ImageView mRatingIcon = self.findViewById (R.id.iv_favorite_icon);
        mRatingIcon.setOnClickListener (new MainRateUsClickListener(self));

        //---- Share To Icon Click Listener at the Top ----
        ImageView mShareToIcon = self.findViewById (R.id.iv_share_to);
        mShareToIcon.setOnClickListener (new MainShareClickListener(self));

        //---- Setting Menu Icon Click Listener at the Top ----
        ImageView imgSettingsIcon = self.findViewById(R.id.iv_setting_icon);
        // The flag defaults to true when never written, so the settings icon stays active unless a
        // stored false says consent is not needed.
        boolean isNeedConsent = PrefUtils.readFlag(self, "Point in map_IS_NEED_CONSENT", true);
        if (isNeedConsent) {
            imgSettingsIcon.setOnClickListener(new MainSettingsMenuClickListener(self));
        } else {
            Log.d("r", "isNeedConsent() canShowMyAD=true, No need consent. This user not in EEA area");
            imgSettingsIcon.setVisibility(View.GONE);
        }


        /** read data from database **/
        loadPoints();

        //----List View
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Must follow loadPoints, which leaves pointLabels non-null (possibly empty), so
        // Arrays.asList has an array to wrap.
        pointNames = new ArrayList<String>(Arrays.asList(pointLabels));
        adapter = new StationSelectionAdapter(PointMapMainActivity.this, pointNames);
        adapter.setNotifyOnChange(true);
        listView.setAdapter(adapter);

        // ---- set devider
        int color = getResources().getColor(R.color.list_row_devidrColor);
        ColorDrawable devider = new ColorDrawable(color);
        listView.setDivider(devider);
        listView.setDividerHeight(1);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            // position matches indexes in points and pointLabels because the list rows are filled
            // from pointLabels in order.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                //---- Set selected row index ----
                selectedIndex = position;
            }
        });


        //----Button add new
        final Button btnAddNew = findViewById(R.id.btnaddnew);
        btnAddNew.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                //============ add new pin point =================
                Intent i = new Intent(getApplicationContext(), AddNewPointActivity.class);
                // Sends ADDNEW with an empty KEY; the edit handler sends EDIT with the record's
                // key and value instead.
                i.putExtra("CMD", "ADDNEW");
                i.putExtra("KEY", "");
                // Request code 47588 is shared with the edit button, so onActivityResult handles
                // both returns the same way.
                startActivityForResult(i, 47588);
                Log.d(MYTAG, "Go to add new point page");
            }
        });


        final Button btnEdit = findViewById(R.id.btnedit);
        btnEdit.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                //============ Edit pin point =================
                if (selectedIndex >= 0) {
                    Intent i = new Intent(getApplicationContext(), AddNewPointActivity.class);
                    i.putExtra("CMD", "EDIT");
                    PointRecord ppr = points[selectedIndex];
                    i.putExtra("KEY", ppr.key);
                    i.putExtra("VALUE", ppr.value);

                    // open the edit page
                    startActivityForResult(i, 47588);
                    Log.d(MYTAG, "Go to edit point page");
                } else {

                    Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.txt_select_point_to_edit_frist),Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });

        final Button btnGo = findViewById(R.id.btngo);
        btnGo.setOnClickListener(new View.OnClickListener() {

            public void onClick(View x) {

                if (selectedIndex >= 0) {
                    // ---- get GPS provider status ----
                    boolean isNetworkOn = false;
                    // ---- checking GPS, treat a failure as disabled ----
                    try {
                        LocationManager locationManager = (LocationManager) self.getSystemService(LOCATION_SERVICE);
                        isNetworkOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception e) {
                        isNetworkOn = false;
                        Log.d(MYTAG, "Check network enable status Exception:" + e.toString());
                    }
                    //=======================================================
                    if (isNetworkOn) {
                        openMap();

                    } else {
                        //==== GPS is disabled ======
                        final String ack = getResources().getString(R.string.txt_do_not_enable_gps);
                        final String sett = getResources().getString(R.string.txt_to_enable_gps);
                        final String txt1 = getResources().getString(R.string.txt_do_want_to_enable_gps);

                        // The dialog cannot be cancelled, so the user must choose between opening
                        // location settings and going to the map without GPS.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(self);
                        builder.setMessage(txt1).setCancelable(false).setPositiveButton(sett,
                                new DialogInterface.OnClickListener() {

                                    public void onClick(final DialogInterface dialog, final int id) {
                                        final Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        // Returns through onActivityResult with code 55744, which
                                        // opens the map whatever the user changed in settings.
                                        startActivityForResult(i, 55744);
                                    }
                                });

                        builder.setNegativeButton(ack, new DialogInterface.OnClickListener() {

                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                                // Declining still opens the map, with GPS left off.
                                openMap();
                            }
                        });

                        final AlertDialog alert = builder.create();
                        alert.show();
                    }
                } else {

                    Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.txt_select_point_to_go_frist),Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });

        final Button btnDel = findViewById(R.id.btndelete);
        // DeleteClickListener reads selectedIndex, points and pointLabels from this activity at
        // click time, so it sees the current state.
        btnDel.setOnClickListener(new DeleteClickListener(self));
        adManager = new AdManager();

    }// END onCreate


    /**
     * Reads all records, closes the helper and rebuilds pointLabels from their keys; after
     * onCreate, callers must also call refreshList to show the new labels.
     */
    public final void loadPoints() {
        PointDatabase ppdb = new PointDatabase(PointMapMainActivity.this);
        ppdb.open();
        points = ppdb.getAllPoints();    //-- read from database
        ppdb.dbHelper.close();

        if (points != null) {
            Log.d(MYTAG, " have data  ckVals !=null");
        }

        // A null or an empty result both show the no-data toast and leave an empty label array, so
        // later code can iterate pointLabels without a null check.
        if (points != null && points.length > 0) {
            pointLabels = new String[points.length];

            for (int i = 0; i < points.length; i++) {

                Log.d(MYTAG, "i:" + i + "   " + points[i].toString());
                // Only the key is shown; the value holds the coordinates that openMap reads.
                pointLabels[i] =  points[i].key;
            }
        } else {
            Log.d(MYTAG, "no data  ckVals==null");
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.txt_no_point_in_database),
                    Toast.LENGTH_LONG).show();
            pointLabels = new String[0];
        }

    }


    /**
     * Needs selectedIndex to index points; the go button checks it before every path that leads
     * here.
     */
    public final void openMap() {
        // ---- open the selected point in Google Maps ----
        PointRecord ckr = points[selectedIndex];
        String key = ckr.key;
        String gis = ckr.value;
        // The value must contain '#'; for example "52.1#4.3" splits into lat "52.1" and lon "4.3".
        String[] ll = gis.split("#");
        String lat = ll[0];
        String lon = ll[1];

        // With the example above and key Home, the destination part reads daddr=52.1,4.3 (Home).
        String openMapText = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%s,%s (%s)", lat, lon, key);
        Log.d(MYTAG," Open:"+openMapText);

        Uri uri = Uri.parse(openMapText);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // Naming one activity makes this an explicit intent, so it resolves only where that maps
        // app is installed.
        it.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

        startActivity(it);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 55744) {
            //++++ back from setting enable GPS page ++++
            openMap();
        }else if((requestCode == 47588)) {
            // A missing IS_NEED_REFRESH reads as false, so the list is left alone.
            if (resultCode == RESULT_OK) { // return from add / edit page

                // Expects the add/edit page to return a non-null Intent with extras whenever it
                // reports RESULT_OK.
                Bundle extras = data.getExtras();
                boolean isNeedRefresh = extras.getBoolean("IS_NEED_REFRESH");


                if (isNeedRefresh) {
                    // refresh again
                    loadPoints();
                    refreshList();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The null check stops each return to this screen from loading another banner.
        if (bannerAd == null) {
            bannerAd = adManager.loadBanner (self, "V4_PIN_main");
        }
    }

    /**
     * Copies the current pointLabels into the adapter's list and clears the selection, so edit, go
     * and delete show their prompt toasts until the user taps a row again.
     */
    public final void refreshList() {
        pointNames.clear();
         for (String s : pointLabels) {
            pointNames.add(s);
            Log.d(MYTAG, " add agasin  s:" + s);
        }
        adapter.notifyDataSetChanged();

        // Reset because, after an add, edit or delete, a row position may refer to a different
        // record or to none.
        selectedIndex = -1;
        listView.clearChoices();
        listView.requestLayout();
    }
}// E.O.F   PointMapMainActivity.java
