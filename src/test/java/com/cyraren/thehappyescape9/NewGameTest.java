package com.cyraren.thehappyescape9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

/** New game clears the state and runs the opening, which leads to r1. */
public class NewGameTest extends GameTestBase {

    @Test
    public void newGameClearsStateAndRunsOpeningIntoR1() {
        // Frames run only as the clock moves, so the fade can be watched midway.
        ShadowChoreographer.setPaused(true);
        // A snapshot with item3 held, as an earlier process left it (its pause sets first_stage 1).
        global.item3 = 1;
        gameOnR1().pause().stop();
        global.reshantei = 0;
        global.item9 = 1;

        TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
        tap(title, R.id.title_new_game);
        GameActivity game = next(title, GameActivity.class);
        assertFalse("must not hand over to a restored game", game.isFinishing());
        assertEquals("opening", scene(game));
        assertEquals(0, global.item3);
        assertEquals(0, global.item9);
        ImageButton rack = game.findViewById(R.id.item3);
        assertEquals(R.drawable.c_item_empty, shadowOf(rack.getDrawable()).getCreatedFromResId());

        float before = game.findViewById(R.id.layout_opening).getAlpha();
        for (int t = 0; t < 1500; t += 15) {
            idle(15); // frame by frame, as the screen draws
        }
        float during = game.findViewById(R.id.layout_opening).getAlpha();
        assertEquals(0f, before, 0f);
        assertTrue("fade runs: " + during, during > 0f && during < 1f);

        tap(game, R.id.start_game1);
        assertEquals("opening2", scene(game));
        idle(999);
        assertEquals("opening2", scene(game));
        idle(1);
        assertEquals("r1", scene(game));
    }

    @Test
    public void startStillAnswersATouchAfterTheOpeningEnds() {
        TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
        tap(title, R.id.title_new_game);
        GameActivity game = next(title, GameActivity.class);
        idle(33_000);
        View start = game.findViewById(R.id.start_game1);
        assertEquals(1f, game.findViewById(R.id.start_game2).getAlpha(), 0f);
        // A real touch at the button: start_game2 has faded in over the spot.
        int[] at = new int[2];
        start.getLocationInWindow(at);
        float x = at[0] + start.getWidth() / 2f;
        float y = at[1] + start.getHeight() / 2f;
        View root = game.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle(200);
        assertEquals("opening2", scene(game));
        idle(1000);
        assertEquals("r1", scene(game));
    }
}
