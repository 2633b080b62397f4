package com.cyraren.thehappyescape9;

import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdView;
import org.junit.Test;

/** The game hands an ad request to its banner. */
public class AdBannerTest extends GameTestBase {

    @Test
    public void gameLoadsAnAdIntoItsBanner() {
        AdView banner = startGameOnR1().findViewById(R.id.game_adView);
        assertTrue(banner.isLoading());
    }
}
