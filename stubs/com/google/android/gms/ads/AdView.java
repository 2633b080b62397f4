// Stand-in for the Google Mobile Ads SDK's AdView (play-services-ads), which no registry here
// serves: a plain View that a layout can declare. loadAd takes the request and shows nothing: with no
// ad server behind it, the request stays pending.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public boolean isLoading() {
        return request != null;
    }
}
