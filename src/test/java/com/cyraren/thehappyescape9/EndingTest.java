/*
 * Drives the exit door in scene r2dr through a running game. cp1 there reads global.dr and the
 * selected item, and dr moves from shut (0) to once-opened-then-closed (1) to open (2). The first
 * test follows the open door into end0, then the timed switch to end1, then the restart, which
 * clears state, drops the music and hands over to TitleActivity.
 */
package com.cyraren.thehappyescape9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The opened exit door leads to end0, end1, and restart back to the title. */
public class EndingTest extends GameTestBase {
    /**
     * All sixteen rack buttons. The ending must leave every one of them disabled, so no item can
     * be used from end0 on.
     */
    private static final int[] RACK = {R.id.item1, R.id.item2, R.id.item3, R.id.item4,
        R.id.item5, R.id.item6, R.id.item7, R.id.item8, R.id.item9, R.id.item10, R.id.item11,
        R.id.item12, R.id.item13, R.id.item14, R.id.item15, R.id.item16};

    @Test
    public void item15OpensTheDoorIntoTheEndingAndRestartGoesToTitle() {
        global.item15 = 1;
        GameActivity game = startGameOnR1();
        // These taps from r1 reach r2dr. item15 selects the item and cp1 uses it on the door.
        walk(game, R.id.left, R.id.cp2, R.id.cp3, R.id.item15, R.id.cp1);
        assertEquals(2, global.dr);
        assertEquals("r2dr", scene(game));
        tap(game, R.id.cp1);
        assertEquals("end0", scene(game));
        assertEquals(0, global.selected);
        for (int id : RACK) {
            assertFalse(game.findViewById(id).isEnabled());
        }
        // end1 replaces end0 only after time passes on the main looper. 2500 ms covers the switch.
        idle(2500);
        assertEquals("end1", scene(game));

        assertNotNull(global.bgm);
        tap(game, R.id.restart);
        assertEquals(0, global.item15);
        assertEquals(0, global.dr);
        // Restart sets the music reference to null, as well as zeroing item15 and dr.
        assertNull(global.bgm);
        assertTrue(game.isFinishing());
        next(game, TitleActivity.class);
    }

    @Test
    public void doorStaysShutWithoutItem15SelectedAndCanBeTriedAgain() {
        global.item15 = 1;
        global.item3 = 1;
        GameActivity game = startGameOnR1();
        walk(game, R.id.left, R.id.cp2, R.id.cp3, R.id.item3, R.id.cp1);
        assertEquals(0, global.dr);
        assertEquals(View.VISIBLE, game.findViewById(R.id.scene1).getVisibility());
        // scene1 is a short refusal image. It is visible right after the failed try and invisible
        // 200 ms later.
        idle(200);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.scene1).getVisibility());
        tap(game, R.id.cp1);
        assertEquals("r2dr", scene(game));

        walk(game, R.id.item15, R.id.cp1);
        assertEquals(2, global.dr);
    }

    @Test
    public void backClosesTheOpenDoorWhichThenReopensWithoutItem15() {
        global.dr = 1; // opened once before, then closed
        GameActivity game = startGameOnR1();
        // With dr at 1, cp1 opens the door to 2 with no item selected. Back then sets dr to 1 and
        // stays on r2dr, and a second back goes to r2up.
        walk(game, R.id.left, R.id.cp2, R.id.cp3, R.id.cp1);
        assertEquals(2, global.dr);
        tap(game, R.id.back);
        assertEquals(1, global.dr);
        assertEquals("r2dr", scene(game));
        tap(game, R.id.back);
        assertEquals("r2up", scene(game));
    }

    @Test
    public void newGameAfterRestartShowsTheOpeningAgain() {
        global.dr = 2;
        ActivityController<GameActivity> run = gameOnR1();
        GameActivity game = run.get();
        walk(game, R.id.left, R.id.cp2, R.id.cp3, R.id.cp1);
        idle(2500);
        tap(game, R.id.restart);
        // The finished game's pause, stop and destroy run before the title is used, as on a
        // device, and the new game must still open on "opening" after them.
        run.pause().stop().destroy(); // what finish() brings about

        TitleActivity title = next(game, TitleActivity.class);
        tap(title, R.id.title_new_game);
        assertEquals("opening", scene(next(title, GameActivity.class)));
    }
}
