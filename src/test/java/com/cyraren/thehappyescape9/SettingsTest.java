/*
 * Opens the settings screen from the game and checks its sound and chime toggles and its save,
 * load, delete and back buttons, then uses the Save class directly. openSettings taps game_setup,
 * which sets setteigamen to 1, and takes the SetupActivity that it started; back and load set
 * setteigamen to 0 and finish the screen. Save keeps two slots: onSave and onLoad use the manual
 * one, and onSaveonStop and onLoadonStop use the snapshot. After delete, both loads give new-game
 * values such as himo 1 and sound on.
 */
package com.cyraren.thehappyescape9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ToggleButton;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, and the two save slots that it and the lifecycle use. */
public class SettingsTest extends GameTestBase {

    private SetupActivity openSettings(GameActivity game) {
        tap(game, R.id.game_setup);
        assertEquals(1, global.setteigamen);
        return next(game, SetupActivity.class);
    }

    @Test
    public void settingsSwitchSoundAndChimeSaveDeleteAndGoBack() {
        GameActivity game = startGameOnR1();
        SetupActivity setup = openSettings(game);
        ToggleButton sound = setup.findViewById(R.id.setup_sound);
        ToggleButton chime = setup.findViewById(R.id.setup_chime);
        assertTrue(sound.isChecked());
        assertNotNull(global.bgm);

        // Turning sound off sets bgm to null, and turning it back on gives a playing player.
        sound.performClick();
        assertFalse(global.sound);
        assertNull(global.bgm);
        sound.performClick();
        assertTrue(global.sound);
        assertTrue(global.bgm.isPlaying());
        chime.performClick();
        assertFalse(global.chime);
        assertFalse(chime.isChecked());

        // Each button confirms with a toast, whose latest text Robolectric's ShadowToast exposes.
        tap(setup, R.id.setup_save);
        assertEquals("Save Success", ShadowToast.getTextOfLatestToast());
        tap(setup, R.id.setup_delete);
        assertEquals("Delete data", ShadowToast.getTextOfLatestToast());
        tap(setup, R.id.setup_back);
        assertEquals(0, global.setteigamen);
        assertTrue(setup.isFinishing());
    }

    @Test
    public void loadRestoresTheManualSlotAndReturnsToTheGame() {
        global.item9 = 1;
        global.bd2b = 8;
        SetupActivity setup = openSettings(startGameOnR1());
        // The values saved here are overwritten next, so the load has to bring back 1 and 8.
        tap(setup, R.id.setup_save);
        global.item9 = 0;
        global.bd2b = 3;

        tap(setup, R.id.setup_load);
        assertEquals(1, global.item9);
        assertEquals(8, global.bd2b);
        assertEquals(0, global.setteigamen);
        assertTrue(setup.isFinishing());
        // After the load, the settings screen starts a GameActivity that shows r1.
        assertEquals("r1", scene(next(setup, GameActivity.class)));
    }

    @Test
    public void manualSaveAndSnapshotKeepSeparateSlots() {
        global.kgp = "14";
        global.himo = 0;
        SetupActivity setup = openSettings(startGameOnR1());
        Save save = new Save(setup);
        // The snapshot holds "14" and 0, and the manual slot holds "143" and 1; each load returns
        // only its own slot's values.
        save.onSaveonStop();
        global.kgp = "143";
        global.himo = 1;
        save.onSave();

        save.onLoadonStop();
        assertEquals("14", global.kgp);
        assertEquals(0, global.himo);
        save.onLoad();
        assertEquals("143", global.kgp);
        assertEquals(1, global.himo);
    }

    @Test
    public void deleteWipesBothSlotsAndLoadsFallBackToNewGameDefaults() {
        global.item4 = 2;
        global.himo = 0;
        global.sound = false;
        SetupActivity setup = openSettings(startGameOnR1());
        Save save = new Save(setup);
        save.onSave();
        save.onSaveonStop();
        // The delete button clears both slots that were just written.
        tap(setup, R.id.setup_delete);

        save.onLoadonStop();
        assertEquals(0, global.item4);
        assertEquals(1, global.himo);
        assertTrue(global.sound);
        global.item4 = 2;
        global.himo = 0;
        save.onLoad();
        assertEquals(0, global.item4);
        assertEquals(1, global.himo);
        assertEquals("", global.kabapass);
    }
}
