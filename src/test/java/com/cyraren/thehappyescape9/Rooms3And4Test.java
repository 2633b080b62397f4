/*
 * Exercises the r4 cabinet keypad, the s5 lamp counter and the hc pickups in r3 and r4 through
 * GameActivity, checking global fields and scene names. Each key press has a check that runs 400
 * ms later, so key() waits after every tap, while one test types all six keys at once and waits a
 * single time. s5 is shared across rooms: each lamp test presets it, together with the fields that
 * make a lamp's scene reachable, then checks whether a tap advances it by one or resets it to 0.
 */
package com.cyraren.thehappyescape9;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import org.junit.Test;

/** The r4kgcl keypad, the s5 lamp sequence and the pickups of r3 and r4. */
public class Rooms3And4Test extends GameTestBase {

    /** r1 right → r4, cp1 → r4up, cp2 → r4kgcl. */
    private GameActivity onKeypad() {
        GameActivity game = startGameOnR1();
        walk(game, R.id.right, R.id.cp1, R.id.cp2);
        assertEquals("r4kgcl", scene(game));
        return game;
    }

    /** Keys in at a player's pace: each key's 400 ms check runs before the next key. */
    private static void key(GameActivity game, int... keys) {
        for (int id : keys) {
            tap(game, id);
            idle(400);
        }
    }

    @Test
    public void keypadCodeOpensTheCabinetWithItem8() {
        GameActivity game = onKeypad();
        // The code cp1, cp4, cp3, cp2, cp3, cp4 switches the scene to r4kgop and sets kg to 1.
        key(game, R.id.cp1, R.id.cp4, R.id.cp3, R.id.cp2, R.id.cp3, R.id.cp4);
        assertEquals("r4kgop", scene(game));
        assertEquals(1, global.kg);
        // Inside the open cabinet, cp1 takes item8, and cp2 takes hc3, which raises hc to 1.
        tap(game, R.id.cp1);
        assertEquals(1, global.item8);
        assertEquals("about8", detail(game));
        tap(game, R.id.cp2);
        assertEquals(1, global.hc3);
        assertEquals(1, global.hc);
    }

    @Test
    public void keypadCodeTypedFasterThanItsChecksStillOpens() {
        GameActivity game = onKeypad();
        // No waits between keys: a single idle(400) afterwards is enough for the checks to open
        // the cabinet.
        walk(game, R.id.cp1, R.id.cp4, R.id.cp3, R.id.cp2, R.id.cp3, R.id.cp4);
        idle(400);
        assertEquals("r4kgop", scene(game));
        assertEquals(1, global.kg);
    }

    @Test
    public void wrongKeypadCodeStaysShut() {
        GameActivity game = onKeypad();
        // The fifth key is cp4 instead of cp3, so the scene stays r4kgcl and kg stays 0.
        key(game, R.id.cp1, R.id.cp4, R.id.cp3, R.id.cp2, R.id.cp4, R.id.cp4);
        assertEquals("r4kgcl", scene(game));
        assertEquals(0, global.kg);
    }

    @Test
    public void lampTappedInOrderAdvancesS5() {
        // hc1, isu and mrhk are preset so that r1's cp1, cp2, cp2, cp1 path reaches r1mrhkop1,
        // where the lamp for s5 = 1 lifts s5 to 2.
        global.s5 = 1;
        global.hc1 = 1;
        global.isu = 1;
        global.mrhk = 1;
        GameActivity game = startGameOnR1();
        walk(game, R.id.cp1, R.id.cp2, R.id.cp2, R.id.cp1);
        assertEquals("r1mrhkop1", scene(game));
        tap(game, R.id.cp1);
        assertEquals(2, global.s5);
    }

    @Test
    public void lampTappedOutOfOrderResetsS5() {
        // kg and item8 preset the cabinet as open; tapping its cp1 lamp while s5 is 2 drops s5 to
        // 0, and 200 ms later scene1 is hidden.
        global.s5 = 2;
        global.kg = 1;
        global.item8 = 1;
        GameActivity game = onKeypad();
        walk(game, R.id.cp5, R.id.cp1);
        assertEquals("r4kgop", scene(game));
        assertEquals(0, global.s5);
        idle(200);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.scene1).getVisibility());
    }

    @Test
    public void lastLampInR3tauRevealsHc10() {
        // Tapping the last lamp in r3tau at s5 = 5 makes s5 6; hc10 turns from 0 to -1 only after
        // 200 ms.
        global.s5 = 5;
        global.hc = 9;
        GameActivity game = startGameOnR1();
        walk(game, R.id.left, R.id.cp4, R.id.cp3);
        assertEquals("r3tau", scene(game));
        walk(game, R.id.cp1, R.id.cp2);
        assertEquals(6, global.s5);
        assertEquals(0, global.hc10);
        idle(200);
        assertEquals(-1, global.hc10);
        // Taking hc10 sets it to 1, raises hc from 9 to 10 and updates the hc text.
        tap(game, R.id.cp2);
        assertEquals(1, global.hc10);
        assertEquals(10, global.hc);
        assertEquals("about16", detail(game));
        assertEquals("10", ((TextView) game.findViewById(R.id.hc)).getText().toString());
    }

    @Test
    public void r3kagGivesHc5Once() {
        // The r3kag pickup sets hc5 and item16 to 1 and raises hc from 3 to 4.
        global.hc = 3;
        GameActivity game = startGameOnR1();
        walk(game, R.id.left, R.id.cp4, R.id.cp7, R.id.cp1, R.id.cp1);
        assertEquals("r3kag", scene(game));
        assertEquals(1, global.hc5);
        assertEquals(1, global.item16);
        assertEquals(4, global.hc);
        assertEquals("about16", detail(game));
    }
}
