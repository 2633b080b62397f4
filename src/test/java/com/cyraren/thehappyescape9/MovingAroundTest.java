/*
 * Walks the scenes through their arrow and close-up buttons and checks global.sceneBack. Room
 * scenes and their up views record their own name there. The shared close-ups r1tr, r1bd,
 * r1bedkaba and r1bedop leave it unchanged, so back from them returns to whichever room opened
 * them.
 */
package com.cyraren.thehappyescape9;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Moving between scenes; back from a shared close-up returns to Global.sceneBack. */
public class MovingAroundTest extends GameTestBase {

    @Test
    public void arrowsAndCloseUpsSwitchScenesAndRecordSceneBack() {
        GameActivity game = startGameOnR1();
        tap(game, R.id.cp1);
        assertEquals("r1up", scene(game));
        assertEquals("r1up", global.sceneBack);
        tap(game, R.id.left);
        assertEquals("r2up", scene(game));
        assertEquals("r2up", global.sceneBack);
        tap(game, R.id.back);
        assertEquals("r2", scene(game));
        assertEquals("r2", global.sceneBack);
        tap(game, R.id.right);
        assertEquals("r1", scene(game));
        assertEquals("r1", global.sceneBack);
        // Opening r1tr does not overwrite sceneBack, which stays r1, so back returns to r1.
        tap(game, R.id.cp2);
        assertEquals("r1tr", scene(game));
        assertEquals("r1", global.sceneBack);
        tap(game, R.id.back);
        assertEquals("r1", scene(game));
    }

    @Test
    public void bedHippoReturnsToTheRoomItWasOpenedFrom() {
        GameActivity game = startGameOnR1();
        walk(game, R.id.cp1, R.id.cp4);
        assertEquals("r1bedkaba", scene(game));
        tap(game, R.id.back);
        assertEquals("r1up", scene(game));
        // Opened this time from r2 (back, left, cp1), the same r1bedkaba returns to r2 instead of
        // r1up.
        walk(game, R.id.back, R.id.left, R.id.cp1);
        assertEquals("r1bedkaba", scene(game));
        tap(game, R.id.back);
        assertEquals("r2", scene(game));
    }

    @Test
    public void deskReturnsToTheRoomItWasOpenedFrom() {
        GameActivity game = startGameOnR1();
        walk(game, R.id.cp1, R.id.cp1);
        assertEquals("r1bd", scene(game));
        tap(game, R.id.back);
        assertEquals("r1up", scene(game));
        // r1bd is also reached from r4up, by right and then cp3, and back then lands on r4up.
        walk(game, R.id.right, R.id.cp3);
        assertEquals("r1bd", scene(game));
        tap(game, R.id.back);
        assertEquals("r4up", scene(game));
    }

    @Test
    public void trolleyReturnsToTheRoomItWasOpenedFrom() {
        GameActivity game = startGameOnR1();
        walk(game, R.id.cp1, R.id.left, R.id.cp1);
        assertEquals("r1tr", scene(game));
        tap(game, R.id.back);
        assertEquals("r2up", scene(game));
    }

    @Test
    public void openBedNeedsItem7AndReturnsToTheRoomItWasOpenedFrom() {
        GameActivity game = startGameOnR1();
        // Before item7 is used, cp3 in r2 keeps the scene on r2, and cp7 in r1up keeps it on r1up.
        walk(game, R.id.left, R.id.cp3);
        assertEquals("r2", scene(game));
        walk(game, R.id.right, R.id.cp1, R.id.cp7);
        assertEquals("r1up", scene(game));

        // item7 at -1 marks it as used. After that, both buttons open r1bedop.
        global.item7 = -1;
        walk(game, R.id.back, R.id.left, R.id.cp3);
        assertEquals("r1bedop", scene(game));
        tap(game, R.id.back);
        assertEquals("r2", scene(game));
        walk(game, R.id.right, R.id.cp1, R.id.cp7);
        assertEquals("r1bedop", scene(game));
        tap(game, R.id.back);
        assertEquals("r1up", scene(game));
    }
}
