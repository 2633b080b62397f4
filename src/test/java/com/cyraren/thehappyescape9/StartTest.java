package com.cyraren.thehappyescape9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher opens; Continue enters the game and restores the last snapshot. */
public class StartTest extends GameTestBase {

    @Test
    public void continueRestoresSnapshotAndShowsR1WithHeldItems() {
        // A snapshot as an earlier process left it.
        global.item3 = 1;
        global.bd1a = 5;
        gameOnR1().pause().stop();
        freshProcess();

        TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
        tap(title, R.id.title_continue);
        assertTrue(title.isFinishing());
        GameActivity first = next(title, GameActivity.class);
        // The first GameActivity of a process loads the snapshot and hands over to a fresh one.
        assertTrue(first.isFinishing());
        assertEquals(1, global.reshantei);
        assertEquals(1, global.item3);
        assertEquals(5, global.bd1a);
        GameActivity game = next(first, GameActivity.class);
        assertEquals("r1", scene(game));
        ImageButton rack = game.findViewById(R.id.item3);
        assertEquals(R.drawable.l_item3_1, shadowOf(rack.getDrawable()).getCreatedFromResId());
    }
}
