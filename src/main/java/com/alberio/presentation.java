package com.alberio;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

// Activity che permette di selezionare l'immagine
public class presentation extends Activity {
    static final String PERSONAL_CLOSET_LITE_URI = "market://details?id=com.personalcloset.lite";
    static final String MY_WARRANTIES_LITE_URI = "market://details?id=com.mywarranties.lite";
    static final String MIND_CALCULATOR_LITE_URI = "market://details?id=com.braincalculator";
    static final String DMF_EXPENSES_LITE_URI = "market://details?id=daily.ExpensesLite";
    static final String I_WANT_YOU_LITE_URI = "market://details?id=com.alberio";
    /**
     * Static state shared between activities: toppings writes topping, and the crop result below
     * writes cropped, image, width and height. The values last only as long as the process.
     */
    public static class global {
        static boolean cropped;
        static Bitmap image;
        static int width;
        static int height;
        static int topping;
        static int oldtopping;
    }
    private static final int TAKE_PICTURE = 1;
    private static final int SELECT_PICTURE = 2;
    private static final int CROP_PICTURE = 3;
    private Uri mImageCaptureUri;
    private Uri selectedImage;
    private com.google.android.gms.ads.AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.presentation);
        // inserimento dell'AdView programmaticamente
        final ImageView button1 = (ImageView) findViewById(R.id.button1);
        final ImageView button2 = (ImageView) findViewById(R.id.button2);
        final ImageView button3 = (ImageView) findViewById(R.id.button3);
        final TextView finger = (TextView) findViewById(R.id.finger);
        LinearLayout presentation1 = (LinearLayout) findViewById(R.id.presentation); // parent

        int screensize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // check on screen size: tablet or smartphone
        String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
        adView = new AdView(this);
        adView.setAdUnitId(MY_AD_UNIT_ID);
        if (screensize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {                   // tablet
            adView.setAdSize(AdSize.FULL_BANNER);
        } else if (screensize == Configuration.SCREENLAYOUT_SIZE_LARGE) {             // tablet
            adView.setAdSize(AdSize.FULL_BANNER);
        } else {                                                                    // smartphone
            adView.setAdSize(AdSize.BANNER);
        }
        // Index 0 puts the banner first in the parent layout, before the three buttons.
        presentation1.addView(adView, 0);
        // load adRequest
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // fine inserimento AdView //
        // click su button1
        button1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               take(true, false);
            }
        });
        // click su button2
        button2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                take(false, true);
            }
        });
        // click su finger
        finger.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handed to whatever app handles VIEW for an http URL.
                Intent oIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://app-blog.example/"));
                startActivity(oIntent);
            }
        });
        // click su button3
        button3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent about = new Intent(presentation.this, about.class);
                startActivity(about);
            }
        });
    }

    /**
     * photo wins when both flags are true; with both false nothing is started.
     */
    private void take(boolean photo, boolean gallery) {
        // in caso di fotocamera
        if (photo) {
            // No output URI is passed, so the picture comes back through data.getData() or, from
            // most cameras, only as a thumbnail in the "data" extra; onActivityResult takes either.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, TAKE_PICTURE);
            // in caso di gallery
        } else if (gallery) {
            // Picks from the internal-storage image collection, not from external storage.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, SELECT_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or empty results arrive without an Intent and end here, so a cancelled pick or
        // crop leaves global unchanged.
        if (data == null) {
            return;
        }
        try {
            // Camera and gallery results both go on to doCrop; only the crop result, CROP_PICTURE,
            // changes global state and opens main.
            switch (requestCode) {
                // in caso di fotocamera
                case TAKE_PICTURE:
                    mImageCaptureUri = data.getData();
                    if (mImageCaptureUri == null) {
                        // The thumbnail goes into MediaStore, so that the cropper gets a URI for it.
                        String thumbnail = MediaStore.Images.Media.insertImage(getContentResolver(),
                                (Bitmap) data.getParcelableExtra("data"), null, null);
                        mImageCaptureUri = thumbnail == null ? null : Uri.parse(thumbnail);
                    }
                    doCrop();
                    break;
                // in caso di gallery
                case SELECT_PICTURE:
                    mImageCaptureUri = data.getData();
                    doCrop();
                    break;
                // in caso di ritaglio
                case CROP_PICTURE:
                    // With no extras, global.image keeps whatever bitmap it held before.
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The "data" extra is the bitmap the cropper returns because doCrop sets
                        // return-data.
                        global.image = extras.getParcelable("data");
                    }
                    // Deletes the file behind the URI that was sent to the cropper, when that path
                    // exists as a file; a recreated activity holds no URI.
                    if (mImageCaptureUri != null) {
                        File f = new File(mImageCaptureUri.getPath());
                        if (f.exists()) {
                            f.delete();
                        }
                    }
                    global.cropped = true;
                    // Fixed at 400 by 400; the bitmap itself comes from a 200 by 200 crop request.
                    global.width = 400;
                    global.height = 400;
                    // crea un nuovo lyaout per il nuovo frame
                    Intent intent = new Intent(this, main.class);
                    startActivity(intent);
                    break;
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "This device doesn't support the crop action!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks the system crop action for a square 200 by 200 bitmap of mImageCaptureUri; the result
     * returns with CROP_PICTURE.
     */
    private void doCrop() {
        try {
            // Create an intent to start the image cropper.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setType("image/*");
            intent.setData(mImageCaptureUri);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            // An aspect of 1 to 1 keeps the crop box square.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            // return-data asks for the bitmap inside the result Intent, where the CROP_PICTURE case
            // of onActivityResult reads it.
            intent.putExtra("return-data", true);
            startActivityForResult(intent, CROP_PICTURE);
        } catch (ActivityNotFoundException e) {                                            // device non supportati
            // Devices with no activity for the crop action get this toast instead of a crash.
            Toast.makeText(this, "This device doesn't support the crop action!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is assigned in onCreate, so it is set by the time onDestroy runs.
        adView.destroy();
    }
}
