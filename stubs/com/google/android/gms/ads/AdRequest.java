// Stand-in for the Google Mobile Ads SDK's AdRequest (play-services-ads), which no registry here
// serves: only new AdRequest.Builder().build(), as GameActivity calls it.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
