/*
 * Drives Room 2's puzzles through GameActivity, asserting fields on global and the scene and
 * detail names after each tap sequence. Most tests preset item and counter fields on global before
 * onR2lk starts the game on r1 and walks to r2lk. From r2lk, cp1 leads to the locker door and
 * deposit, cp2 to the shelf, cp3 to the exit door, cp4 to the tori slots and cp5 to the kaba keys.
 * Delayed checks are observed with idle: the kaba code takes effect only after 200 ms, and the
 * shelf pictures keep back hidden until 7200 ms have passed.
 */
package com.cyraren.thehappyescape9;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import org.junit.Test;

/** Room 2's kaba code, tori slots, locker door, deposit, shelf and exit door. */
public class Room2PuzzlesTest extends GameTestBase {

    /** r1 left → r2, cp2 → r2up, cp4 → r2lk. */
    private GameActivity onR2lk() {
        // Asserting the scene here makes a routing change fail at the entry path instead of
        // partway through a puzzle test.
        GameActivity game = startGameOnR1();
        walk(game, R.id.left, R.id.cp2, R.id.cp4);
        assertEquals("r2lk", scene(game));
        return game;
    }

    /**
     * Returns one of the View visibility constants, which the tests compare against VISIBLE or
     * INVISIBLE.
     */
    private static int visibility(GameActivity game, int id) {
        return game.findViewById(id).getVisibility();
    }

    @Test
    public void lockerDepositAndExitDoorLeadOut() {
        // item12 opens the locker door, and item16 is placed in the deposit; with hc at 9 the
        // first deposit brings shp only to 9.
        global.item12 = 1;
        global.item16 = 1;
        global.hc = 9;
        global.item5 = 1;
        GameActivity game = onR2lk();
        // Using item12 on the closed door opens it and records lkdr as 1.
        walk(game, R.id.cp1, R.id.item12, R.id.cp1);
        assertEquals("r2lkdrop", scene(game));
        assertEquals(1, global.lkdr);
        // A tap with nothing selected and a deposit below ten leave the deposit open.
        walk(game, R.id.cp1, R.id.item16, R.id.cp1);
        assertEquals(9, global.shp);
        assertEquals(0, global.item15);
        // The item5 detail view is opened and tapped through between the two deposits, and the
        // next deposit then takes shp from 9 to exactly 10.
        walk(game, R.id.item5, R.id.item5, R.id.about_item, R.id.about_item, R.id.about_x);
        walk(game, R.id.item16, R.id.cp1);
        // At exactly 10 both item16 and item15 go to -1, and the s5hca text shows the new total.
        assertEquals(10, global.shp);
        assertEquals(-1, global.item16);
        assertEquals(-1, global.item15);
        assertEquals("10", ((TextView) game.findViewById(R.id.s5hca)).getText().toString());
        // Tapping cp2 takes item15, which then reads 1, while item16 reads 2, and opens its detail
        // view.
        walk(game, R.id.cp2, R.id.about_x, R.id.cp2);
        assertEquals(2, global.item16);
        assertEquals(1, global.item15);
        assertEquals("about15", detail(game));
        // Backs out to r2 and enters the exit door; using item15 there sets dr to 2, and the next
        // cp1 tap reaches end0.
        walk(game, R.id.about_x, R.id.back, R.id.back, R.id.back, R.id.cp3);
        assertEquals("r2dr", scene(game));
        walk(game, R.id.item15, R.id.cp1);
        assertEquals(2, global.dr);
        tap(game, R.id.cp1);
        assertEquals("end0", scene(game));
    }

    @Test
    public void kabaCodeOpensOnlyAfterItsCheck() {
        GameActivity game = onR2lk();
        // The correct order is cp3, cp3, cp5, cp4, cp5, cp2, cp2; kaba stays 0 until the 200 ms
        // check has run.
        walk(game, R.id.cp3, R.id.cp3, R.id.cp5, R.id.cp4, R.id.cp5, R.id.cp2, R.id.cp2);
        assertEquals(0, global.kaba);
        idle(200);
        assertEquals(1, global.kaba);
        assertEquals(View.VISIBLE, visibility(game, R.id.cp1));
        tap(game, R.id.cp1);
        assertEquals(1, global.item11);
        assertEquals("about11", detail(game));
    }

    @Test
    public void wrongKabaCodeStaysShutAndBackClearsIt() {
        GameActivity game = onR2lk();
        // Differs from the working code at the second key, so after the check kaba stays 0 and cp1
        // stays hidden.
        walk(game, R.id.cp3, R.id.cp5, R.id.cp4, R.id.cp5, R.id.cp2, R.id.cp4, R.id.cp2);
        idle(200);
        assertEquals(0, global.kaba);
        assertEquals(View.INVISIBLE, visibility(game, R.id.cp1));
        // Back empties the typed kabapass and returns to r2lk.
        tap(game, R.id.back);
        assertEquals("", global.kabapass);
        assertEquals("r2lk", scene(game));
    }

    @Test
    public void toriSlotsTakeItem5And6AndGiveThemBack() {
        global.item5 = 1;
        global.item6 = 1;
        GameActivity game = onR2lk();
        // Putting item5 in the cp1 slot marks it -2 and sets tori to 2; tapping the filled slot
        // returns it and sets tori back to 0.
        walk(game, R.id.cp4, R.id.item5, R.id.cp1);
        assertEquals(-2, global.item5);
        assertEquals(2, global.tori);
        tap(game, R.id.cp1);
        assertEquals(1, global.item5);
        assertEquals(0, global.tori);
        // With item6 in cp2 and item5 in cp1, tori reaches 3 and item14 turns from 0 to -1, ready
        // to be taken at cp3.
        walk(game, R.id.item6, R.id.cp2, R.id.item5, R.id.cp1);
        assertEquals(-1, global.item6);
        assertEquals(-2, global.item5);
        assertEquals(3, global.tori);
        assertEquals(-1, global.item14);
        tap(game, R.id.cp3);
        assertEquals(1, global.item14);
        assertEquals("about14", detail(game));
        // Refilling the slots later does not bring item14 back.
        walk(game, R.id.cp2, R.id.item6, R.id.cp2);
        assertEquals(3, global.tori);
        assertEquals(1, global.item14);
    }

    @Test
    public void depositOfElevenPlacesNothing() {
        global.item12 = 1;
        global.item16 = 1;
        global.shp = 1;
        global.hc = 10;
        GameActivity game = onR2lk();
        // The deposit adds hc to shp and zeroes hc: 1 + 10 gives 11. Above ten, item16 and item15
        // both stay 0, so nothing is placed.
        walk(game, R.id.cp1, R.id.item12, R.id.cp1, R.id.item16, R.id.cp1);
        assertEquals(11, global.shp);
        assertEquals(0, global.hc);
        assertEquals(0, global.item16);
        assertEquals(0, global.item15);
        assertEquals("11", ((TextView) game.findViewById(R.id.s5hca)).getText().toString());
    }

    @Test
    public void lockerDoorStaysShutWithoutItem12() {
        GameActivity game = onR2lk();
        // Without item12, the second cp1 tap leaves the door scene at r2lkdrcl and lkdr at 0.
        walk(game, R.id.cp1, R.id.cp1);
        assertEquals("r2lkdrcl", scene(game));
        assertEquals(0, global.lkdr);
    }

    @Test
    public void shelfTakesItem2AndThenPlaysItsPictures() {
        global.item2 = 1;
        GameActivity game = onR2lk();
        // Reaching r2lkssup sets sscov to 1; item2 is then used on cp1 and reads -1.
        walk(game, R.id.cp2, R.id.cp1, R.id.cp1);
        assertEquals("r2lkssup", scene(game));
        assertEquals(1, global.sscov);
        walk(game, R.id.item2, R.id.cp1);
        assertEquals(-1, global.item2);
        // Once item2 has been placed, entering r2lkss plays the pictures, and back stays invisible
        // until idle(7200) has let them finish.
        walk(game, R.id.back, R.id.back, R.id.cp2);
        assertEquals("r2lkss", scene(game));
        assertEquals(View.INVISIBLE, visibility(game, R.id.back));
        idle(7200);
        assertEquals(View.VISIBLE, visibility(game, R.id.back));
    }
}
