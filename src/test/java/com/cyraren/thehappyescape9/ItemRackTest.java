/*
 * Checks the item rack of the game. Each itemN field in Global drives its button: a held item (1)
 * responds, while one at 0 or -1 ignores taps. A first tap on a held item sets global.selected to
 * its number and swaps its background to c_item_selected. A second tap on the selected item opens
 * its detail in game_about_frame, and about_x closes the detail and clears the selection. Some
 * details grant further items through about_item and move their own itemN to a new state.
 */
package com.cyraren.thehappyescape9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import org.junit.Test;

/** The rack shows held items; select, open the detail, close it; the detail grants. */
public class ItemRackTest extends GameTestBase {

    @Test
    public void pickedUpItemSelectsThenOpensDetailThenCloses() {
        GameActivity game = startGameOnR1();
        // Picking the item up opens its detail at once. The rack picture, l_item16_1, is checked
        // after the detail is closed.
        walk(game, R.id.left, R.id.cp4, R.id.cp7, R.id.cp1); // r3kag: hc piece 5
        assertEquals("about16", detail(game));
        tap(game, R.id.about_x);
        assertEquals(R.drawable.l_item16_1, id(rack(game, R.id.item16).getDrawable()));

        // The first tap after pickup only selects: selected becomes 16 and the background turns
        // c_item_selected, with no detail opened.
        tap(game, R.id.item16);
        assertEquals(16, global.selected);
        assertEquals(R.drawable.c_item_selected, id(rack(game, R.id.item16).getBackground()));
        assertNull(detail(game));
        tap(game, R.id.item16);
        assertEquals("about16", detail(game));
        tap(game, R.id.about_x);
        assertEquals(0, global.selected);
        assertNull(detail(game));
        assertEquals(R.drawable.c_item_base, id(rack(game, R.id.item16).getBackground()));
    }

    @Test
    public void tappingAnotherItemMovesTheSelectionInsteadOfOpening() {
        global.item3 = 1;
        global.item9 = 1;
        GameActivity game = startGameOnR1();
        // Tapping item9 while item3 is selected moves the selection. item3's background goes back
        // to c_item_base and no detail opens, because only a second tap on the same item opens
        // one.
        walk(game, R.id.item3, R.id.item9);
        assertEquals(9, global.selected);
        assertEquals(R.drawable.c_item_base, id(rack(game, R.id.item3).getBackground()));
        assertEquals(R.drawable.c_item_selected, id(rack(game, R.id.item9).getBackground()));
        tap(game, R.id.item3);
        assertEquals(3, global.selected);
        assertNull(detail(game));
    }

    @Test
    public void itemNotHeldOrPlacedIgnoresTaps() {
        global.item1 = -1;
        global.item3 = 1;
        GameActivity game = startGameOnR1();
        tap(game, R.id.item3);
        // item1 at -1 and item2 at 0 are both ignored, even when tapped twice. The selection stays
        // on 3 and no detail opens.
        tap(game, R.id.item1, 2);
        tap(game, R.id.item2, 2);
        assertEquals(3, global.selected);
        assertNull(detail(game));
        assertEquals(R.drawable.c_item_base, id(rack(game, R.id.item1).getBackground()));
    }

    @Test
    public void about4GivesItem12Once() {
        global.item4 = 1;
        GameActivity game = startGameOnR1();
        // Two taps select item4 and then open about4. about_item then grants item12, moves item4
        // from 1 to 2, switches the detail to about12 and updates both rack pictures.
        tap(game, R.id.item4, 2);
        tap(game, R.id.about_item);
        assertEquals(1, global.item12);
        assertEquals(2, global.item4);
        assertEquals("about12", detail(game));
        assertEquals(R.drawable.l_item12_1, id(rack(game, R.id.item12).getDrawable()));
        assertEquals(R.drawable.l_item4_2, id(rack(game, R.id.item4).getDrawable()));

        tap(game, R.id.about_x);
        // With item4 at 2 the detail shows item4_2, and about_item no longer grants anything. The
        // detail stays about4.
        tap(game, R.id.item4, 2);
        assertEquals(R.drawable.item4_2, id(game.findViewById(R.id.about_item).getBackground()));
        tap(game, R.id.about_item);
        assertEquals("about4", detail(game));
    }

    @Test
    public void about5GrantsItem16OnTheSecondTapAndCountsHc() {
        global.item5 = 1;
        global.hc = 2;
        GameActivity game = startGameOnR1();
        // about5 needs two about_item taps. The first only moves item5 to 2. The second grants
        // item16, sets hc6 to 1, raises hc from 2 to 3 and puts item5 back at 1.
        tap(game, R.id.item5, 2);
        tap(game, R.id.about_item);
        assertEquals(2, global.item5);
        assertEquals(0, global.item16);
        tap(game, R.id.about_item);
        assertEquals(1, global.item5);
        assertEquals(1, global.item16);
        assertEquals(1, global.hc6);
        assertEquals(3, global.hc);
        assertEquals("about16", detail(game));
        assertEquals(R.drawable.l_item16_1, id(rack(game, R.id.item16).getDrawable()));

        // Once taken, about5 shows the taken picture and grants nothing more.
        tap(game, R.id.about_x);
        tap(game, R.id.item5, 2);
        tap(game, R.id.about_item, 2);
        assertEquals(1, global.item5);
        assertEquals(3, global.hc);
        assertEquals(R.drawable.item5_2, id(game.findViewById(R.id.about_item).getBackground()));
    }

    @Test
    public void closingAbout5BetweenTheTapsCancelsTheGrant() {
        global.item5 = 1;
        GameActivity game = startGameOnR1();
        tap(game, R.id.item5, 2);
        tap(game, R.id.about_item);
        // Closing with about_x while item5 is 2 resets it to 1 and grants nothing, so both taps
        // must come during one visit.
        tap(game, R.id.about_x);
        assertEquals(1, global.item5);
        tap(game, R.id.item5, 2);
        assertEquals("about5", detail(game));
        assertEquals(0, global.item16);
        assertEquals(0, global.hc6);
        assertEquals(0, global.hc);
    }

    @Test
    public void about16ShowsTheHcCountUntilItem16IsFinished() {
        global.item16 = 1;
        global.hc = 7;
        GameActivity game = startGameOnR1();
        // While item16 is 1, its detail shows the hc count as text, 7 here. At item16 = 2 the
        // count is hidden and the picture becomes item16_2.
        tap(game, R.id.item16, 2);
        TextView hc = game.findViewById(R.id.hc);
        assertEquals("7", hc.getText().toString());
        assertEquals(View.VISIBLE, hc.getVisibility());

        tap(game, R.id.about_x);
        // The field is set directly between visits, and the reopened detail reflects it.
        global.item16 = 2;
        tap(game, R.id.item16, 2);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.hc).getVisibility());
        assertEquals(R.drawable.item16_2, id(game.findViewById(R.id.about_item).getBackground()));
    }

    /**
     * Casts the found view to ImageButton so its drawable can be read.
     */
    private static ImageButton rack(GameActivity game, int id) {
        return game.findViewById(id);
    }

    /**
     * Reads the resource id the drawable was created from, through its Robolectric shadow, so
     * pictures are compared by resource and not by pixels.
     */
    private static int id(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }
}
