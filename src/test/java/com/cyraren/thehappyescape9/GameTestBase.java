package com.cyraren.thehappyescape9;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app's screens under Robolectric and taps through them as a player does. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected Global global;

    @Before
    public void setUpApp() {
        // Robolectric stands in for the device's audio. A long track keeps its looping shadow from
        // completing over and over while the clock stands still.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        global = (Global) RuntimeEnvironment.getApplication();
    }

    /** The game as a running process shows it after Continue: state in Global, on scene r1. */
    protected GameActivity startGameOnR1() {
        return gameOnR1().get();
    }

    /** As startGameOnR1, with the controller that moves the game through its lifecycle. */
    protected ActivityController<GameActivity> gameOnR1() {
        global.reshantei = 1;
        global.first_stage = 1;
        return Robolectric.buildActivity(GameActivity.class).setup();
    }

    /** Global as a new process has it: nothing but what the preferences hold survives. */
    protected void freshProcess() {
        global.onGlobalClear();
        global.reshantei = 0;
        global.first_stage = 0;
        global.sound = true;
        global.chime = true;
        global.bgm = null;
    }

    /** Builds and shows the activity that {@code from} started last. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no activity started", intent);
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static void tap(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            tap(activity, id);
        }
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The name of the scene layout on the stage (its root's tag). */
    protected static String scene(Activity game) {
        ViewGroup stage = game.findViewById(R.id.game_stage_layout);
        return (String) stage.getChildAt(0).getTag();
    }

    /** The name of the item detail that is open, or null. */
    protected static String detail(Activity game) {
        ViewGroup frame = game.findViewById(R.id.game_about_frame);
        return frame.getChildCount() == 0 ? null : (String) frame.getChildAt(0).getTag();
    }

    /** Opens a scene by walking to it: the taps are given as view ids, one per step. */
    protected static void walk(Activity game, int... ids) {
        for (int id : ids) {
            tap(game, id);
        }
    }
}
