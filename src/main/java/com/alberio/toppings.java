/*
 * Shows a screen of 27 image buttons with a banner ad. Tapping button NN stores the drawable id
 * R.drawable.imageNN in the static presentation.global.topping and closes the activity, so the
 * activity that started it can read the chosen image from that field once it is back in front.
 * Only topping is written here; the other fields of presentation.global are left as they were. The
 * ad is built, sized by screen class and loaded in onCreate, and released in onDestroy.
 */
package com.alberio;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class toppings extends Activity {

    /**
     * Created in onCreate and destroyed in onDestroy, so it exists for the activity's whole
     * lifetime.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * setContentView must run first, because every findViewById below looks up views in the
     * toppings layout it inflates and would find nothing before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toppings);
        // inserimento dell'AdView programmaticamente
        final ImageView button01  = (ImageView) findViewById(R.id.button01);
        // Each ImageView is final so the anonymous click listeners below could capture it.
        final ImageView button02  = (ImageView) findViewById(R.id.button02);
        final ImageView button03  = (ImageView) findViewById(R.id.button03);
        final ImageView button04  = (ImageView) findViewById(R.id.button04);
        final ImageView button05  = (ImageView) findViewById(R.id.button05);
        final ImageView button06  = (ImageView) findViewById(R.id.button06);
        final ImageView button07  = (ImageView) findViewById(R.id.button07);
        final ImageView button08  = (ImageView) findViewById(R.id.button08);
        final ImageView button09  = (ImageView) findViewById(R.id.button09);
        final ImageView button10 = (ImageView) findViewById(R.id.button10);
        final ImageView button11 = (ImageView) findViewById(R.id.button11);
        final ImageView button12 = (ImageView) findViewById(R.id.button12);
        final ImageView button13 = (ImageView) findViewById(R.id.button13);
        final ImageView button14 = (ImageView) findViewById(R.id.button14);
        final ImageView button15 = (ImageView) findViewById(R.id.button15);
        final ImageView button16 = (ImageView) findViewById(R.id.button16);
        final ImageView button17 = (ImageView) findViewById(R.id.button17);
        final ImageView button18 = (ImageView) findViewById(R.id.button18);
        final ImageView button19 = (ImageView) findViewById(R.id.button19);
        final ImageView button20 = (ImageView) findViewById(R.id.button20);
        final ImageView button21 = (ImageView) findViewById(R.id.button21);
        final ImageView button22 = (ImageView) findViewById(R.id.button22);
        final ImageView button23 = (ImageView) findViewById(R.id.button23);
        final ImageView button24 = (ImageView) findViewById(R.id.button24);
        final ImageView button25 = (ImageView) findViewById(R.id.button25);
        final ImageView button26 = (ImageView) findViewById(R.id.button26);
        final ImageView button27 = (ImageView) findViewById(R.id.button27);
        // The layout whose first child becomes the ad view.
        LinearLayout toppings1 = (LinearLayout) findViewById(R.id.toppings); // parent
        // check on screen size: tablet or smartphone
        int screensize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(MY_AD_UNIT_ID);
        // For example, a large screen has size value 3 after masking and gets FULL_BANNER here; a
        // normal phone screen, size value 2, matches neither branch and gets BANNER.
        if (screensize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {               // tablet
            adView.setAdSize(com.google.android.gms.ads.AdSize.FULL_BANNER);
        } else if (screensize == Configuration.SCREENLAYOUT_SIZE_LARGE) {         // tablet
            adView.setAdSize(com.google.android.gms.ads.AdSize.FULL_BANNER);
        } else {                                                                // smartphone
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }
        // Index 0 places the ad before the topping buttons that the layout already contains.
        toppings1.addView(adView, 0);
        // load adRequest
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // The request is built with no extra settings.
        adView.loadAd(adRequest);
        // fine inserimento AdView //
        // on click su button01
        button01.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawable resource id itself is stored, not an index, so a reader of
                // presentation.global.topping can use it directly as an image resource.
                presentation.global.topping = R.drawable.image01;
                // finish comes after the assignment so the choice is already in place when the
                // previous activity returns to the front; no result Intent is sent back.
                finish();
            }
        });
        // on click su button02
        button02.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as button01: the button number and the image number always match.
                presentation.global.topping = R.drawable.image02;
                finish();
            }
        });
        // on click su button03
        button03.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image03;
                finish();
            }
        });
        // on click su button04
        button04.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image04;
                finish();
            }
        });
        // on click su button05
        button05.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image05;
                finish();
            }
        });
        // on click su button06
        button06.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image06;
                finish();
            }
        });
        // on click su button07
        button07.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image07;
                finish();
            }
        });
        // on click su button08
        button08.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image08;
                finish();
            }
        });
        // on click su button09
        button09.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image09;
                finish();
            }
        });
        // on click su button10
        button10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one choice can be made per visit, since each tap closes the activity;
                // opening it again and tapping overwrites the earlier value.
                presentation.global.topping = R.drawable.image10;
                finish();
            }
        });
        // on click su button11
        button11.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image11;
                finish();
            }
        });
        // on click su button12
        button12.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image12;
                finish();
            }
        });
        // on click su button13
        button13.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image13;
                finish();
            }
        });
        // on click su button14
        button14.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image14;
                finish();
            }
        });
        // on click su button15
        button15.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image15;
                finish();
            }
        });
        // on click su button16
        button16.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image16;
                finish();
            }
        });
        // on click su button17
        button17.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image17;
                finish();
            }
        });
        // on click su button18
        button18.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing back instead of a button finishes the activity without touching
                // presentation.global.topping, so the previous choice remains.
                presentation.global.topping = R.drawable.image18;
                finish();
            }
        });
        // on click su button19
        button19.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image19;
                finish();
            }
        });
        // on click su button20
        button20.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image20;
                finish();
            }
        });
        // on click su button21
        button21.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image21;
                finish();
            }
        });
        // on click su button22
        button22.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image22;
                finish();
            }
        });
        // on click su button23
        button23.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image23;
                finish();
            }
        });
        // on click su button24
        button24.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image24;
                finish();
            }
        });
        // on click su button25
        button25.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image25;
                finish();
            }
        });
        // on click su button26
        button26.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presentation.global.topping = R.drawable.image26;
                finish();
            }
        });
        // on click su button27
        button27.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last button maps to image27, the highest image number handled here.
                presentation.global.topping = R.drawable.image27;
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad view created in onCreate once the activity is destroyed, whether through
        // a button's finish or the back key.
        adView.destroy();
    }
}
