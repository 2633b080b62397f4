/*
 * Plays the Room 1 puzzles through their buttons from a running game on r1, setting Global fields
 * first where a test needs an item already held. Digit locks count taps on their digit buttons,
 * wrap from 9 to 0, and check the code on a separate button. Item locks need the right item
 * selected, and a placed item's field goes to -1 or -2. Prizes either add a rack item and open its
 * detail, or add an hc piece, which raises global.hc and opens about16. The helpers at the end
 * read text, visibility and drawable resource ids.
 */
package com.cyraren.thehappyescape9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import org.junit.Test;

/** The Room 1 puzzles, played through their real buttons. */
public class Room1PuzzlesTest extends GameTestBase {

    @Test
    public void deskLockOneOpensWith569AndGivesItem2AndHc2() {
        GameActivity game = startGameOnR1();
        // From r1, cp1 twice opens the desk r1bd, and cp4 there opens its first lock, r1bdhk1cl.
        walk(game, R.id.cp1, R.id.cp1, R.id.cp4);
        assertEquals("r1bdhk1cl", scene(game));
        // Each tap on cp1 to cp3 adds one to a digit, so 5, 6 and 9 taps from 0 give 569. cp4
        // checks the code.
        tap(game, R.id.cp1, 5);
        tap(game, R.id.cp2, 6);
        tap(game, R.id.cp3, 9);
        tap(game, R.id.cp4);
        assertEquals("r1bdhk1op", scene(game));

        tap(game, R.id.cp1);
        // cp1 inside the open lock gives item2 and opens about2.
        assertEquals(1, global.item2);
        assertEquals("about2", detail(game));
        tap(game, R.id.about_x);
        assertNull(detail(game));
        tap(game, R.id.cp2);
        // cp2 gives hc piece 2, carried by item16, so item16 becomes 1 and the hc text reads 1.
        assertEquals(1, global.item16);
        assertEquals(1, global.hc2);
        assertEquals("about16", detail(game));
        assertEquals("1", text(game, R.id.hc));

        // The desk keeps the code: it shows the digits and cp4 goes straight to the open lock.
        tap(game, R.id.about_x);
        tap(game, R.id.back);
        assertEquals("r1bd", scene(game));
        // bd1ma in r1bd shows the first stored digit, 5.
        assertEquals("5", text(game, R.id.bd1ma));
        tap(game, R.id.cp4);
        assertEquals("r1bdhk1op", scene(game));
    }

    @Test
    public void lockDigitsWrapNineToZeroAndAWrongCodeKeepsTheLockShut() {
        GameActivity game = startGameOnR1();
        walk(game, R.id.cp1, R.id.cp1, R.id.cp4);
        // Ten taps take each digit from 0 round through 9 back to 0, so the three digits sum to 0.
        tap(game, R.id.cp1, 10);
        tap(game, R.id.cp2, 10);
        tap(game, R.id.cp3, 10);
        assertEquals(0, global.bd1a + global.bd1b + global.bd1c);
        assertEquals("0", text(game, R.id.bd1a));
        assertEquals("0", text(game, R.id.bd1c));

        // 568 is one short on the last digit, so cp4 keeps r1bdhk1cl.
        tap(game, R.id.cp1, 5);
        tap(game, R.id.cp2, 6);
        tap(game, R.id.cp3, 8);
        tap(game, R.id.cp4);
        assertEquals("r1bdhk1cl", scene(game));
        tap(game, R.id.back);
        assertEquals("r1bd", scene(game));

        // The digits survive the visit, and the lock takes another try.
        tap(game, R.id.cp4);
        assertEquals("r1bdhk1cl", scene(game));
        assertEquals("8", text(game, R.id.bd1c));
        tap(game, R.id.cp4);
        assertEquals("r1bdhk1cl", scene(game));
        // One more cp3 tap turns the kept 8 into 9, and the next cp4 opens the lock with 569.
        tap(game, R.id.cp3);
        tap(game, R.id.cp4);
        assertEquals("r1bdhk1op", scene(game));
    }

    @Test
    public void deskLockTwoOpensWith684AndGivesItem9AndHc4() {
        GameActivity game = startGameOnR1();
        // cp5 from r1bd opens the second lock. Its digits are separate from the first lock's: bd1a
        // is still 0 after 684 opens it.
        walk(game, R.id.cp1, R.id.cp1, R.id.cp5);
        assertEquals("r1bdhk2cl", scene(game));
        tap(game, R.id.cp1, 6);
        tap(game, R.id.cp2, 8);
        tap(game, R.id.cp3, 4);
        assertEquals("4", text(game, R.id.bd2c));
        tap(game, R.id.cp4);
        assertEquals("r1bdhk2op", scene(game));
        assertEquals(0, global.bd1a);

        tap(game, R.id.cp1);
        assertEquals(1, global.item9);
        assertEquals("about9", detail(game));
        // hc piece 4 is the only piece so far, so hc counts 1.
        tap(game, R.id.cp2);
        assertEquals(1, global.hc4);
        assertEquals(1, global.hc);
        assertEquals("about16", detail(game));
    }

    @Test
    public void deskCloseUpsNeedItem9ForItem3AndItem8ForItem4() {
        global.item9 = 1;
        global.item8 = 2;
        GameActivity game = startGameOnR1();
        // Three cp1 taps from r1 reach r1bdwd. There cp1 does nothing until item9 is selected, and
        // then it gives item3.
        walk(game, R.id.cp1, R.id.cp1, R.id.cp1);
        assertEquals("r1bdwd", scene(game));
        tap(game, R.id.cp1);
        assertEquals(0, global.item3);
        assertNull(detail(game));

        walk(game, R.id.item9, R.id.cp1);
        assertEquals(1, global.item3);
        assertEquals("about3", detail(game));

        tap(game, R.id.about_x);
        walk(game, R.id.back, R.id.cp3);
        assertEquals("r1bdtt", scene(game));
        tap(game, R.id.cp1);
        assertEquals(0, global.item4);
        // Selecting item8 (held at 2) and tapping cp1 places it: item4 goes to -1 and item8 drops
        // to 1. The next cp1 gives item4.
        walk(game, R.id.item8, R.id.cp1);
        assertEquals(-1, global.item4);
        assertEquals(1, global.item8);
        tap(game, R.id.cp1);
        assertEquals(1, global.item4);
        assertEquals("about4", detail(game));

        walk(game, R.id.about_x, R.id.back, R.id.cp2);
        assertEquals("r1bdcl", scene(game));
        // Two backs from a desk close-up return through r1bd to r1up.
        walk(game, R.id.back, R.id.back);
        assertEquals("r1up", scene(game));
    }

    @Test
    public void bedHeadBoxTakesItem3ThenItem9AndGivesItem1() {
        global.item3 = 1;
        global.item9 = 1;
        GameActivity game = startGameOnR1();
        walk(game, R.id.cp1, R.id.cp5);
        assertEquals("r1bedhkcl", scene(game));
        tap(game, R.id.cp1);
        assertEquals(1, global.item3);

        // Placing item3 sets it to -2 and shows c_item_base in its rack slot. cp1 then does
        // nothing more until item9 is placed as well.
        walk(game, R.id.item3, R.id.cp1);
        assertEquals(-2, global.item3);
        assertEquals(R.drawable.c_item_base, rackImage(game, R.id.item3));
        tap(game, R.id.cp1);
        assertEquals("item9 is needed", -2, global.item3);
        // Back first takes the placed item3 back and stays.
        tap(game, R.id.back);
        // The placed item returns to 1, and the scene stays r1bedhkcl.
        assertEquals(1, global.item3);
        assertEquals("r1bedhkcl", scene(game));

        // With item3 placed, using item9 moves item3 from -2 to -1. The next cp1 opens the box,
        // and the one after that gives item1.
        walk(game, R.id.item3, R.id.cp1, R.id.item9, R.id.cp1);
        assertEquals(-1, global.item3);
        tap(game, R.id.cp1);
        assertEquals("r1bedhkop", scene(game));
        tap(game, R.id.cp1);
        assertEquals(1, global.item1);
        assertEquals("about1", detail(game));
        assertEquals(R.drawable.l_item1_1, rackImage(game, R.id.item1));
    }

    @Test
    public void bedUsesItem7AndHidesBackForTheWholeAnimation() {
        global.item7 = 1;
        GameActivity game = startGameOnR1();
        walk(game, R.id.cp1, R.id.cp6);
        assertEquals("r1bedreba", scene(game));
        tap(game, R.id.cp1);
        assertEquals(1, global.item7);

        // Using item7 on r1bedreba sets it to -1, clears the selection and starts an animation.
        // Back stays hidden until exactly 3200 ms (still hidden at 3199), and the scene ends on
        // r1bedreba_11.
        walk(game, R.id.item7, R.id.cp1);
        assertEquals(-1, global.item7);
        assertEquals(0, global.selected);
        assertFalse(shown(game, R.id.back));
        idle(3199);
        assertFalse(shown(game, R.id.back));
        idle(1);
        assertTrue(shown(game, R.id.back));
        assertEquals(R.drawable.r1bedreba_11, background(game, R.id.scene1));

        // The used bed changes other scenes: r1bedkaba shows r1bedkaba_2, and cp7 now opens
        // r1bedop, whose cp1 gives item6.
        walk(game, R.id.back, R.id.cp4);
        assertEquals("r1bedkaba", scene(game));
        assertEquals(R.drawable.r1bedkaba_2, background(game, R.id.base));
        walk(game, R.id.back, R.id.cp7);
        assertEquals("r1bedop", scene(game));
        tap(game, R.id.cp1);
        assertEquals(1, global.item6);
        assertEquals("about6", detail(game));
    }

    @Test
    public void trolleyDialOpensWith5104AndItem1PlacedAndKeepsItem1WhileOpen() {
        global.item1 = 1;
        GameActivity game = startGameOnR1();
        tap(game, R.id.cp2);
        assertEquals("r1tr", scene(game));
        tap(game, R.id.cp2);
        // Without item1 placed, cp2 in r1tr leaves the door shut at trdr 0.
        assertEquals(0, global.trdr);

        tap(game, R.id.cp1);
        assertEquals("r1trps", scene(game));
        // r1trps hides its dial button cp1 until item1 is placed with cp5. cp5 with nothing
        // selected does nothing.
        assertFalse(shown(game, R.id.cp1));
        tap(game, R.id.cp5);
        assertEquals("nothing selected", 1, global.item1);
        walk(game, R.id.item1, R.id.cp5);
        assertEquals(-1, global.item1);
        assertTrue(shown(game, R.id.cp1));
        // Taps of 5, 1, 10 and 4 give digits 5, 1, 0 and 4. The ten taps on the third digit wrap
        // it back to 0.
        tap(game, R.id.cp1, 5);
        tap(game, R.id.cp2);
        tap(game, R.id.cp3, 10);
        tap(game, R.id.cp4, 4);
        assertEquals("0", text(game, R.id.tdruc));
        assertEquals("4", text(game, R.id.tdrud));

        // With 5104 on the dial and item1 placed, cp2 in r1tr opens the door: trdr becomes 1 and
        // scene2 shows.
        walk(game, R.id.back, R.id.cp2);
        assertEquals(1, global.trdr);
        assertTrue(shown(game, R.id.scene2));
        // cp5 takes item1 back in the next test, but while trdr is 1 item1 stays at -1.
        walk(game, R.id.cp1, R.id.cp5);
        assertEquals("item1 stays while the door is open", -1, global.item1);

        // Inside: the paper cover hides hc7.
        walk(game, R.id.back, R.id.cp2, R.id.cp1);
        assertEquals("r1trinpa", scene(game));
        // The second cp1 gives hc7 and opens about16.
        walk(game, R.id.cp1, R.id.cp1);
        assertEquals(1, global.hc7);
        assertEquals("about16", detail(game));
    }

    @Test
    public void trolleyWrongDialStaysShutAndTakingItem1BackZeroesTheDial() {
        global.item1 = 1;
        // The dial starts at 5104, the opening code, so the first check fails only because item1
        // is not placed.
        global.tdra = 5;
        global.tdrb = 1;
        global.tdrd = 4;
        GameActivity game = startGameOnR1();
        walk(game, R.id.cp2, R.id.cp2);
        assertEquals("item1 is not placed", 0, global.trdr);

        // Placing item1 and tapping cp4 once turns the last digit from 4 to 5, which makes the
        // code wrong.
        walk(game, R.id.cp1, R.id.item1, R.id.cp5, R.id.cp4);
        assertEquals("5", text(game, R.id.tdrud));
        walk(game, R.id.back, R.id.cp2);
        assertEquals("r1tr", scene(game));
        assertEquals(0, global.trdr);

        // With the door shut, cp5 takes item1 back to 1, zeroes all four digits and hides cp1
        // again. Placing item1 again shows 0 on the dial.
        walk(game, R.id.cp1, R.id.cp5);
        assertEquals(1, global.item1);
        assertEquals(0, global.tdra + global.tdrb + global.tdrc + global.tdrd);
        assertFalse(shown(game, R.id.cp1));
        walk(game, R.id.item1, R.id.cp5);
        assertEquals("0", text(game, R.id.tdrua));
    }

    @Test
    public void trolleyDrawerTurnsPlacedItem8IntoState2WithItem16() {
        global.item1 = -1;
        global.tdra = 5;
        global.tdrb = 1;
        global.tdrd = 4;
        global.item8 = 1;
        global.item16 = 1;
        GameActivity game = startGameOnR1();
        // With item1 placed and the dial at 5104, cp2 opens the door, and a further cp2 and cp3
        // reach r1trinsu.
        walk(game, R.id.cp2, R.id.cp2, R.id.cp2, R.id.cp3);
        assertEquals("r1trinsu", scene(game));
        walk(game, R.id.item8, R.id.cp2);
        assertEquals(-1, global.item8);

        tap(game, R.id.cp1);
        assertEquals("r1trinsuup", scene(game));
        tap(game, R.id.cp1);
        assertEquals("item16 is needed", 0, global.su);
        // With item16 selected, cp1 sets su to 1 and starts a timed sequence with back hidden. The
        // scene returns to r1trinsu at 1200 ms. At 2000 ms item8 becomes 2, su returns to 0, back
        // shows and about8 opens.
        walk(game, R.id.item16, R.id.cp1);
        assertEquals(1, global.su);
        assertFalse(shown(game, R.id.back));
        idle(1199);
        assertEquals("r1trinsuup", scene(game));
        idle(1);
        assertEquals("r1trinsu", scene(game));
        assertFalse(shown(game, R.id.back));
        idle(800);
        assertEquals(2, global.item8);
        assertEquals(0, global.su);
        assertTrue(shown(game, R.id.back));
        assertEquals("about8", detail(game));
    }

    @Test
    public void windowOpensWithItem14AndItsBoxTakes793AfterAWrongTry() {
        global.item14 = 1;
        GameActivity game = startGameOnR1();
        walk(game, R.id.cp1, R.id.cp3);
        assertEquals("r1wd", scene(game));
        tap(game, R.id.cp1);
        assertEquals(0, global.wd);
        // Selecting item14 and tapping cp1 opens the window to wd 2.
        walk(game, R.id.item14, R.id.cp1);
        assertEquals(2, global.wd);

        walk(game, R.id.cp1, R.id.cp2, R.id.cp1);
        assertEquals("r1wdblbxclup", scene(game));
        // The box takes its digits on cp2 to cp4 and checks them on cp1. 792 fails and keeps the
        // scene. One more cp4 tap makes 793, which opens it.
        tap(game, R.id.cp2, 7);
        tap(game, R.id.cp3, 9);
        tap(game, R.id.cp4, 2);
        tap(game, R.id.cp1);
        assertEquals("r1wdblbxclup", scene(game));
        tap(game, R.id.cp4);
        assertEquals("3", text(game, R.id.bx1c));
        tap(game, R.id.cp1);
        assertEquals("r1wdblbxop", scene(game));

        // Opened, the closed box's cp1 goes straight to it next visit.
        walk(game, R.id.back, R.id.cp1);
        assertEquals("r1wdblbxop", scene(game));
        tap(game, R.id.cp2);
        assertEquals(1, global.item10);
        assertEquals("about10", detail(game));

        // Closed once (wd 1), the window opens again without item14.
        walk(game, R.id.about_x, R.id.back, R.id.back, R.id.back, R.id.back);
        // Backing out of r1wd closes the window to wd 1.
        assertEquals(1, global.wd);
        walk(game, R.id.back, R.id.cp3, R.id.cp1);
        assertEquals(2, global.wd);
    }

    @Test
    public void windowBoxBackOpensItWithTheRightCode() {
        // The box starts at 792, one digit wrong. cp4 makes it 793, and back alone, with no cp1,
        // opens the box.
        global.wd = 2;
        global.bx1a = 7;
        global.bx1b = 9;
        global.bx1c = 2;
        GameActivity game = startGameOnR1();
        walk(game, R.id.cp1, R.id.cp3, R.id.cp1, R.id.cp2, R.id.cp1);
        assertEquals("r1wdblbxclup", scene(game));
        walk(game, R.id.cp4, R.id.back);
        assertEquals("r1wdblbxop", scene(game));
    }

    @Test
    public void wallCabinetRefusesWithoutItem11ThenGivesHc1AndItem13() {
        global.item11 = 1;
        GameActivity game = startGameOnR1();
        walk(game, R.id.cp1, R.id.cp2, R.id.cp2);
        assertEquals("r1mr", scene(game));
        // Reaching r1mr sets isu to 1.
        assertEquals(1, global.isu);
        tap(game, R.id.cp2);
        assertEquals("r1mrhkcl", scene(game));

        // Without item11 selected, cp1 refuses: scene1 shows and is hidden again after 100 ms.
        tap(game, R.id.cp1);
        assertEquals("r1mrhkcl", scene(game));
        assertTrue(shown(game, R.id.scene1));
        idle(100);
        assertFalse(shown(game, R.id.scene1));
        // item11 opens r1mrhkop1 and sets mrhk to 1, which later visits check instead of the item.
        walk(game, R.id.item11, R.id.cp1);
        assertEquals("r1mrhkop1", scene(game));
        assertEquals(1, global.mrhk);

        tap(game, R.id.cp1);
        assertEquals(1, global.hc1);
        assertEquals("about16", detail(game));
        walk(game, R.id.about_x, R.id.cp2);
        assertEquals(1, global.item13);
        assertEquals("about13", detail(game));

        // Opened once, the cabinet needs no item again.
        walk(game, R.id.about_x, R.id.back, R.id.cp1);
        assertEquals("r1mrhkop1", scene(game));
    }

    private static String text(Activity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity game, int id) {
        return game.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Reads the resource id behind the rack button's current drawable.
     */
    private static int rackImage(Activity game, int id) {
        return shadowOf(((ImageButton) game.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the resource id behind a view's background, as rackImage does for rack drawables.
     */
    private static int background(Activity game, int id) {
        return shadowOf(game.findViewById(id).getBackground()).getCreatedFromResId();
    }
}
