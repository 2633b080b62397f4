/*
 * Checks that GameActivity's looping bgm player starts with the screen, is kept by a second
 * musicStart and is released once the activity pauses and stops. It also checks that the chm chime
 * player plays only while global.chime is on. The chime is exercised through a pickup in r1 and
 * through Save's onSave, onClear and onLoad.
 */
package com.cyraren.thehappyescape9;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The looping music follows the game screen; the chime plays while it is on. */
public class SoundTest extends GameTestBase {

    @Test
    public void musicLoopsInFrontStopsWhenLeftAndChimePlaysOnPickup() {
        ActivityController<GameActivity> controller = gameOnR1();
        GameActivity game = controller.get();
        MediaPlayer music = global.bgm;
        assertTrue(music.isLooping());
        assertTrue(music.isPlaying());
        // Calling musicStart while the music is already playing leaves the same player in place.
        global.musicStart();
        assertSame(music, global.bgm);

        // A pickup: r1 cp1 -> r1up, cp1 -> r1bd, cp4 -> lock 1 at 5-6-9, cp4 opens, cp2 takes hc2.
        walk(game, R.id.cp1, R.id.cp1, R.id.cp4);
        // The count argument sets lock 1's dials to 5, 6 and 9.
        tap(game, R.id.cp1, 5);
        tap(game, R.id.cp2, 6);
        tap(game, R.id.cp3, 9);
        walk(game, R.id.cp4, R.id.cp2);
        assertTrue(global.chm.isPlaying());

        // Pausing and stopping the screen releases the music and sets bgm to null.
        controller.pause().stop();
        assertNull(global.bgm);
    }

    @Test
    public void chimeStaysSilentWhenSwitchedOffAndPlaysOnSaveLoadDelete() {
        // With the chime off, neither saving nor clearing creates a chm player.
        global.chime = false;
        GameActivity game = startGameOnR1();
        Save save = new Save(game);
        save.onSave();
        save.onClear();
        assertNull(global.chm);

        global.chime = true;
        save.onSave();
        MediaPlayer first = global.chm;
        assertTrue(first.isPlaying());
        // Clearing puts a new chm player in place of the one the save left.
        save.onClear();
        assertNotNull(global.chm);
        assertFalse(first == global.chm);
        save.onLoad();
        assertTrue(global.chm.isPlaying());
    }
}
