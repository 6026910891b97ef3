// Stand-in for the ad service's banner view. The ad service is not served here and is not rebuilt:
// this view only takes the banner's place in the layout and logs what it is asked; it makes no
// network call and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    private static final String TAG = "AdView";

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFFDDDDDD);
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Reserves the banner's size, given in dp, as this view's layout size. */
    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density)));
    }

    public void loadAd(AdRequest adRequest) {
        Log.i(TAG, "loadAd: no ad service here, nothing is fetched");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }
}
