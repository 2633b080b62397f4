/*
 * Checks the game's snapshot across processes. Stopping a game stores Global's state. freshProcess
 * then wipes Global down to the preference-held values. The new process's first GameActivity
 * restores the item, puzzle and setting fields and starts another GameActivity on r1. The second
 * test ties the music stopping on pause to setteigamen.
 */
package com.cyraren.thehappyescape9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Leaving the game writes the snapshot; the next fresh process restores it. */
public class LifecycleSnapshotTest extends GameTestBase {

    @Test
    public void snapshotWrittenOnStopIsRestoredByTheNextProcess() {
        global.item14 = 1;
        global.tori = 3;
        global.kabapass = "243";
        global.chime = false;
        gameOnR1().pause().stop();

        freshProcess();
        // With reshantei 0, this activity restores the snapshot and hands over. next() follows it
        // to the game it starts.
        GameActivity first = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(1, global.item14);
        assertEquals(3, global.tori);
        assertEquals("243", global.kabapass);
        assertFalse(global.chime);
        assertEquals("r1", scene(next(first, GameActivity.class)));
    }

    @Test
    public void pauseStopsTheMusicOnlyWhenSettingsAreNotOpening() {
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class);
        global.reshantei = 1;
        global.first_stage = 0;
        game.setup();
        assertNotNull(global.bgm);

        // setteigamen 1 marks the settings screen as opening. Pause then keeps bgm but still sets
        // first_stage to 1.
        global.setteigamen = 1;
        game.pause();
        assertNotNull(global.bgm);
        assertEquals(1, global.first_stage);
        game.resume();
        global.setteigamen = 0;
        game.pause();
        assertNull(global.bgm);
    }
}
