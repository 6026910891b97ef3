/*
 * Shows the app's information screen. onCreate inserts a banner ad as the first child of the about
 * layout, sizes it by screen class and loads it. It then fills the first text view with the
 * about_text01 format string and the version from getVersionName, and makes three text views
 * follow tapped links. onDestroy releases the ad view created in onCreate.
 */
package com.alberio;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

// Activity che mostra la descrizione dell'app

public class about extends Activity {
    private com.google.android.gms.ads.AdView adView;

    /**
     * Looks up this package's own PackageInfo with flags 0 and returns its versionName; if the
     * lookup throws NameNotFoundException, the initial empty value is returned instead.
     */
    public String getVersionName() {
        String ver = "";
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            ver = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ver;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        // inserimento dell'AdView programmaticamente
        LinearLayout about1 = (LinearLayout) findViewById(R.id.about); // parent
        // check on screen size: tablet or smartphone
        int screensize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(MY_AD_UNIT_ID);
        // The mask keeps only the size bits of screenLayout, so large and xlarge screens get
        // FULL_BANNER while small, normal or undefined sizes fall through to BANNER.
        if (screensize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {                   // tablet
            adView.setAdSize(com.google.android.gms.ads.AdSize.FULL_BANNER);
        } else if (screensize == Configuration.SCREENLAYOUT_SIZE_LARGE) {             // tablet
            adView.setAdSize(com.google.android.gms.ads.AdSize.FULL_BANNER);
        } else {                                                                    // smartphone
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }
        // Index 0 puts the ad in front of the children the layout already has from the XML.
        about1.addView(adView, 0);
        // load adRequest
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // fine inserimento AdView //
        TextView body1 = (TextView) findViewById(R.id.body1);
        // LinkMovementMethod makes links inside the text respond to taps; without it they would
        // show but do nothing.
        body1.setMovementMethod(LinkMovementMethod.getInstance());
        String app_ver = getVersionName();
        // The version string is the only argument given to the about_text01 format.
        body1.setText(String.format(getResources().getString(R.string.about_text01), app_ver));
        TextView body4 = (TextView) findViewById(R.id.body4);
        body4.setMovementMethod(LinkMovementMethod.getInstance());
        TextView body5 = (TextView) findViewById(R.id.body5);
        body5.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad view built in onCreate once the activity is going away.
        adView.destroy();
    }
}
