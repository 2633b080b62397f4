/*
 * Opens each side screen from its area button in the game. It checks that the game's pause drops
 * the music, that the side screen's back finishes it, and that resuming the game plays the music
 * again.
 */
package com.cyraren.thehappyescape9;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The Pesimari and Line screens, and back to the game. */
public class OtherScreensTest extends GameTestBase {

    private void opensAndReturns(int area, Class<? extends android.app.Activity> screen, int back) {
        ActivityController<GameActivity> game = gameOnR1();
        tap(game.get(), area);
        // The controller pauses the game by hand, as starting another activity would do on a
        // device.
        game.pause();
        assertNull(global.bgm);
        android.app.Activity other = next(game.get(), screen);
        tap(other, back);
        assertTrue(other.isFinishing());
        game.resume();
        assertTrue(global.bgm.isPlaying());
    }

    @Test
    public void pesimariScreenOpensFromTheGameAndGoesBack() {
        opensAndReturns(R.id.game_Pesimari, PesimariActivity.class, R.id.pesimari_back);
    }

    @Test
    public void lineScreenOpensFromTheGameAndGoesBack() {
        opensAndReturns(R.id.game_Line, LineActivity.class, R.id.line_back);
    }
}
