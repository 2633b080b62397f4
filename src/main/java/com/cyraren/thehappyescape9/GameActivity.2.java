package com.cyraren.thehappyescape9;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Hosts every scene of the game in one activity. Each scene is a layout inflated into mStage, and
 * onChange picks the method that wires that layout's views.
 */
public class GameActivity extends Activity {

    private RelativeLayout mStage;
    private ImageButton item1;
    private ImageButton item2;
    private ImageButton item3;
    private ImageButton item4;
    private ImageButton item5;
    private ImageButton item6;
    private ImageButton item7;
    private ImageButton item8;
    private ImageButton item9;
    private ImageButton item10;
    private ImageButton item11;
    private ImageButton item12;
    private ImageButton item13;
    private ImageButton item14;
    private ImageButton item15;
    private ImageButton item16;
    private Intent intent;
    /**
     * Created once per activity. opening() starts it, and the start button cancels it and sets the
     * field to null, so opening() must not run again on this instance.
     */
    private AnimatorSet openingAnimation = new AnimatorSet();

    Global global;
    /**
     * Built on the thread that creates the activity, so delayed runnables such as the one in
     * opening2 run on the UI thread.
     */
    Handler handler = new Handler();

    // レイアウトの切替
    private void onChange(int resourceID) {
        // The previous scene is cleared first so that findViewById in the scene methods finds only
        // the views of the newly inflated layout, not views with the same ids left from the old
        // one.
        mStage.removeAllViews();
        getLayoutInflater().inflate(resourceID, mStage);
        // A layout with no case here is still shown, but none of its buttons get listeners.
        switch (resourceID) {
            case R.layout.opening: opening(); break;
            case R.layout.opening2: opening2(); break;
            case R.layout.end0: end0(); break;
            case R.layout.end1: end1(); break;
            case R.layout.r1: r1(); break;
            case R.layout.r1up: r1up(); break;
            case R.layout.r1wd: r1wd(); break;
            case R.layout.r1wdbl: r1wdbl(); break;
            case R.layout.r1wdblch: r1wdblch(); break;
            case R.layout.r1wdblbxcl: r1wdblbxcl(); break;
            case R.layout.r1wdblbxclup: r1wdblbxclup(); break;
            case R.layout.r1wdblbxop: r1wdblbxop(); break;
            case R.layout.r1mr: r1mr(); break;
            case R.layout.r1mrhkcl: r1mrhkcl(); break;
            case R.layout.r1mrhkop1: r1mrhkop1(); break;
            case R.layout.r1mrhkop2: r1mrhkop2(); break;
            case R.layout.r1mrup: r1mrup(); break;
            case R.layout.r1bd: r1bd(); break;
            case R.layout.r1bdwd: r1bdwd(); break;
            case R.layout.r1bdcl: r1bdcl(); break;
            case R.layout.r1bdtt: r1bdtt(); break;
            case R.layout.r1bdhk1cl: r1bdhk1cl(); break;
            case R.layout.r1bdhk1op: r1bdhk1op(); break;
            case R.layout.r1bdhk2cl: r1bdhk2cl(); break;
            case R.layout.r1bdhk2op: r1bdhk2op(); break;
            case R.layout.r1bedhkcl: r1bedhkcl(); break;
            case R.layout.r1bedhkop: r1bedhkop(); break;
            case R.layout.r1bedkaba: r1bedkaba(); break;
            case R.layout.r1bedreba: r1bedreba(); break;
            case R.layout.r1bedop: r1bedop(); break;
            case R.layout.r1tr: r1tr(); break;
            case R.layout.r1trps: r1trps(); break;
            case R.layout.r1trin: r1trin(); break;
            case R.layout.r1trinpa: r1trinpa(); break;
            case R.layout.r1trinbxcl: r1trinbxcl(); break;
            case R.layout.r1trinbxop: r1trinbxop(); break;
            case R.layout.r1trinsu: r1trinsu(); break;
            case R.layout.r1trinsuup: r1trinsuup(); break;

            case R.layout.r2: r2(); break;
            case R.layout.r2up: r2up(); break;
            case R.layout.r2pl: r2pl(); break;
            case R.layout.r2dr: r2dr(); break;
            case R.layout.r2lk: r2lk(); break;
            case R.layout.r2lkdrcl: r2lkdrcl(); break;
            case R.layout.r2lkdrop: r2lkdrop(); break;
            case R.layout.r2lkss: r2lkss(); break;
            case R.layout.r2lkssup: r2lkssup(); break;
            case R.layout.r2lkkaba: r2lkkaba(); break;
            case R.layout.r2lktori: r2lktori(); break;

            case R.layout.r3: r3(); break;
            case R.layout.r3up: r3up(); break;
            case R.layout.r3sr: r3sr(); break;
            case R.layout.r3tau: r3tau(); break;
            case R.layout.r3tas: r3tas(); break;
            case R.layout.r3sl: r3sl(); break;
            case R.layout.r3pl: r3pl(); break;
            case R.layout.r3kag: r3kag(); break;

            case R.layout.r4: r4(); break;
            case R.layout.r4up: r4up(); break;
            case R.layout.r4kgcl: r4kgcl(); break;
            case R.layout.r4kgop: r4kgop(); break;
        }
    }

    //遷移アニメーション
    private void opening () {
        final View layout_opening = findViewById(R.id.layout_opening);
        final View opening_title = findViewById(R.id.opening_title);
        final View opening_start_Btn = findViewById(R.id.start_game1);
        final View opening_start_Vie = findViewById(R.id.start_game2);
        final View opening_message1 = findViewById(R.id.opening_message1);
        final View opening_message2 = findViewById(R.id.opening_message2);
        final View opening_message3 = findViewById(R.id.opening_message3);
        final View opening_message4 = findViewById(R.id.opening_message4);
        final View opening_message5 = findViewById(R.id.opening_message5);

        // Every view that fades in starts hidden; otherwise it would show at full opacity until
        // its animator's start delay runs out. The start button is left visible so the sequence
        // can be skipped at any time.
        layout_opening.setAlpha( 0.0f );
        opening_title.setAlpha(0.0f);
        opening_start_Vie.setAlpha(0.0f);
        opening_message1.setAlpha(0.0f);
        opening_message2.setAlpha(0.0f);
        opening_message3.setAlpha(0.0f);
        opening_message4.setAlpha(0.0f);
        opening_message5.setAlpha(0.0f);

        ObjectAnimator fadeInOpeningLayout = ObjectAnimator.ofFloat(layout_opening, "alpha", 0f, 1f );
        fadeInOpeningLayout.setDuration( 2000 );
        fadeInOpeningLayout.setStartDelay( 500 );

        ObjectAnimator fadeInOpeningMessage1 = ObjectAnimator.ofFloat(opening_message1, "alpha", 0f, 1f);
        fadeInOpeningMessage1.setDuration( 1000 );
        fadeInOpeningMessage1.setStartDelay( 500 );
        ObjectAnimator fadeOutOpeningMessage1 = ObjectAnimator.ofFloat(opening_message1, "alpha", 1f, 0f);
        fadeOutOpeningMessage1.setDuration( 1000 );
        // Each message is fully visible for 3000 ms (1500 to 4500 here), and the next one begins
        // fading in 500 ms after this fade-out ends.
        fadeOutOpeningMessage1.setStartDelay( 4500 );

        ObjectAnimator fadeInOpeningMessage2 = ObjectAnimator.ofFloat(opening_message2, "alpha", 0f, 1f);
        fadeInOpeningMessage2.setDuration( 1000 );
        fadeInOpeningMessage2.setStartDelay( 6000 );
        ObjectAnimator fadeOutOpeningMessage2 = ObjectAnimator.ofFloat(opening_message2, "alpha", 1f, 0f);
        fadeOutOpeningMessage2.setDuration( 1000 );
        fadeOutOpeningMessage2.setStartDelay( 10000 );

        ObjectAnimator fadeInOpeningMessage3 = ObjectAnimator.ofFloat(opening_message3, "alpha", 0f, 1f);
        fadeInOpeningMessage3.setDuration( 1000 );
        fadeInOpeningMessage3.setStartDelay( 11500 );
        ObjectAnimator fadeOutOpeningMessage3 = ObjectAnimator.ofFloat(opening_message3, "alpha", 1f, 0f);
        fadeOutOpeningMessage3.setDuration( 1000 );
        fadeOutOpeningMessage3.setStartDelay( 15500 );

        ObjectAnimator fadeInOpeningMessage4 = ObjectAnimator.ofFloat(opening_message4, "alpha", 0f, 1f);
        fadeInOpeningMessage4.setDuration( 1000 );
        fadeInOpeningMessage4.setStartDelay( 17000 );
        ObjectAnimator fadeOutOpeningMessage4 = ObjectAnimator.ofFloat(opening_message4, "alpha", 1f, 0f);
        fadeOutOpeningMessage4.setDuration( 1000 );
        fadeOutOpeningMessage4.setStartDelay( 21000 );

        ObjectAnimator fadeInOpeningMessage5 = ObjectAnimator.ofFloat(opening_message5, "alpha", 0f, 1f);
        fadeInOpeningMessage5.setDuration( 1000 );
        fadeInOpeningMessage5.setStartDelay( 22500 );
        ObjectAnimator fadeOutOpeningMessage5 = ObjectAnimator.ofFloat(opening_message5, "alpha", 1f, 0f);
        fadeOutOpeningMessage5.setDuration( 1000 );
        fadeOutOpeningMessage5.setStartDelay( 26500 );

        ObjectAnimator fadeInOpening_title = ObjectAnimator.ofFloat(opening_title, "alpha", 0f, 1f);
        fadeInOpening_title.setDuration( 1000 );
        fadeInOpening_title.setStartDelay( 28500 );
        ObjectAnimator fadeOutStart_Btn = ObjectAnimator.ofFloat(opening_start_Btn, "alpha", 1f, 0f);
        fadeOutStart_Btn.setDuration( 1000 );
        fadeOutStart_Btn.setStartDelay( 28500 );
        ObjectAnimator fadeInStart_Vie = ObjectAnimator.ofFloat(opening_start_Vie, "alpha", 0f, 1f);
        fadeInStart_Vie.setDuration( 1000 );
        fadeInStart_Vie.setStartDelay( 28500 );

        // Each before() is timed from the play() animation, not from the previous before(), so all
        // the other animators start together when the layout fade ends at 500 + 2000 = 2500 ms.
        // Their start delays count from there: message1 appears at 3000 ms and starts to fade at
        // 7000 ms, and the title and start view appear at 31000 ms.
        openingAnimation.play( fadeInOpeningLayout ).before( fadeInOpeningMessage1 ).before( fadeOutOpeningMessage1 ).
                before( fadeInOpeningMessage2 ).before( fadeOutOpeningMessage2 )
                .before( fadeInOpeningMessage3 ).before( fadeOutOpeningMessage3 )
                .before( fadeInOpeningMessage4 ).before( fadeOutOpeningMessage4 )
                .before( fadeInOpeningMessage5 ).before( fadeOutOpeningMessage5 )
                .before( fadeInOpening_title ).before( fadeOutStart_Btn ).before( fadeInStart_Vie );
        openingAnimation.start();

        //ゲームスタートボタンが押された時の処理
        opening_start_Btn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling stops the remaining fades, which would otherwise keep running on
                // views that onChange removes.
                openingAnimation.cancel();
                // Nothing may be run on openingAnimation after this.
                openingAnimation = null;
                onChange(R.layout.opening2);
            }
        });

    }

    //遷移アニメーション2
    private void opening2 () {
        // Scene opening2 stays on screen for 1000 ms, then moves to r1 with no user input.
        handler.postDelayed( new Runnable() {
            public void run() {
                onChange(R.layout.r1);
            }
        }, 1000 ); //1000msのディレイをかけて実行する。
    }

    //エンディング
    private void end0() {

        final View scene1 = findViewById(R.id.end0_21);
        scene1.setAlpha(0f);
        selectRelease();
        // All sixteen item buttons in this layout are disabled so none can be used while the scene
        // fades in.
        findViewById(R.id.item1).setEnabled(false);
        findViewById(R.id.item2).setEnabled(false);
        findViewById(R.id.item3).setEnabled(false);
        findViewById(R.id.item4).setEnabled(false);
        findViewById(R.id.item5).setEnabled(false);
        findViewById(R.id.item6).setEnabled(false);
        findViewById(R.id.item7).setEnabled(false);
        findViewById(R.id.item8).setEnabled(false);
        findViewById(R.id.item9).setEnabled(false);
        findViewById(R.id.item10).setEnabled(false);
        findViewById(R.id.item11).setEnabled(false);
        findViewById(R.id.item12).setEnabled(false);
        findViewById(R.id.item13).setEnabled(false);
        findViewById(R.id.item14).setEnabled(false);
        findViewById(R.id.item15).setEnabled(false);
        findViewById(R.id.item16).setEnabled(false);

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(scene1, "alpha", 0f, 1f);
        fadeIn.setDuration( 2000 );
        fadeIn.setStartDelay( 500 );
        fadeIn.start();
        // The listener is attached after start() and still catches the end, because the animation
        // only ends 2500 ms later on this same thread.
        fadeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mStage.removeAllViews();
                onChange(R.layout.end1);
            }
        });
    }

    private void end1() {
        global.interstitialAd = 1;

        final ImageButton restart = findViewById(R.id.restart);
        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Game state is cleared and music stopped before TitleActivity is launched.
                global.onGlobalClear();
                if (global.sound) {
                    global.musicStop();
                }
                Intent intent = new Intent( getApplicationContext(), com.cyraren.thehappyescape9.TitleActivity.class );
                // With CLEAR_TOP, if TitleActivity is already on the back stack, the activities
                // above it are closed and it comes back on top. The finish() below removes this
                // one in any case.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                v.setOnClickListener(null);
                finish();
            }
        });

        final View layout_end1 = findViewById( R.id.layout_end1 );
        final View ending1_scene1 = findViewById(R.id.end1_2);
        final View ending1_message1 = findViewById(R.id.ending1_message1);
        final View ending1_message2 = findViewById(R.id.ending1_message2);
        final View ending1_message3 = findViewById(R.id.ending1_message3);
        final View ending1_message4 = findViewById(R.id.ending1_message4);
        final View ending1_message5 = findViewById(R.id.ending1_message5);
        final View ending1_message6 = findViewById(R.id.ending1_message6);
        final View ending1_coin = findViewById(R.id.coin);

        layout_end1.setAlpha( 0.0f );
        ending1_scene1.setAlpha(0.0f);
        ending1_message1.setAlpha(0.0f);
        ending1_message2.setAlpha(0.0f);
        ending1_message3.setAlpha(0.0f);
        ending1_message4.setAlpha(0.0f);
        ending1_message5.setAlpha(0.0f);
        ending1_message6.setAlpha(0.0f);
        ending1_coin.setAlpha(0.0f);

        ObjectAnimator fadeInEndingLayout = ObjectAnimator.ofFloat(layout_end1, "alpha", 0f, 1f );
        fadeInEndingLayout.setDuration( 2000 );
        fadeInEndingLayout.setStartDelay( 500 );

        ObjectAnimator fadeInEndingMessage1 = ObjectAnimator.ofFloat(ending1_message1, "alpha", 0f, 1f);
        fadeInEndingMessage1.setDuration( 1000 );
        fadeInEndingMessage1.setStartDelay( 500 );
        ObjectAnimator fadeOutEndingMessage1 = ObjectAnimator.ofFloat(ending1_message1, "alpha", 1f, 0f);
        fadeOutEndingMessage1.setDuration( 1000 );
        fadeOutEndingMessage1.setStartDelay( 4500 );

        ObjectAnimator fadeinscene2 = ObjectAnimator.ofFloat(ending1_scene1, "alpha", 0f, 1f);
        fadeinscene2.setDuration( 1000 );
        fadeinscene2.setStartDelay( 6000 );

        ObjectAnimator fadeInEndingMessage2 = ObjectAnimator.ofFloat(ending1_message2, "alpha", 0f, 1f);
        fadeInEndingMessage2.setDuration( 1000 );
        fadeInEndingMessage2.setStartDelay( 6000 );
        ObjectAnimator fadeOutEndingMessage2 = ObjectAnimator.ofFloat(ending1_message2, "alpha", 1f, 0f);
        fadeOutEndingMessage2.setDuration( 1000 );
        fadeOutEndingMessage2.setStartDelay( 10000 );

        ObjectAnimator fadeInEndingMessage3 = ObjectAnimator.ofFloat(ending1_message3, "alpha", 0f, 1f);
        fadeInEndingMessage3.setDuration( 1000 );
        fadeInEndingMessage3.setStartDelay( 11500 );
        ObjectAnimator fadeOutEndingMessage3 = ObjectAnimator.ofFloat(ending1_message3, "alpha", 1f, 0f);
        fadeOutEndingMessage3.setDuration( 1000 );
        fadeOutEndingMessage3.setStartDelay( 15500 );

        ObjectAnimator fadeInCoin = ObjectAnimator.ofFloat(ending1_coin, "alpha", 0f, 1f);
        fadeInCoin.setDuration( 1000 );
        fadeInCoin.setStartDelay( 16500 );

        ObjectAnimator fadeInEndingMessage4 = ObjectAnimator.ofFloat(ending1_message4, "alpha", 0f, 1f);
        fadeInEndingMessage4.setDuration( 1000 );
        fadeInEndingMessage4.setStartDelay( 17000 );
        ObjectAnimator fadeOutEndingMessage4 = ObjectAnimator.ofFloat(ending1_message4, "alpha", 1f, 0f);
        fadeOutEndingMessage4.setDuration( 1000 );
        fadeOutEndingMessage4.setStartDelay( 21000 );

        ObjectAnimator fadeInEndingMessage5 = ObjectAnimator.ofFloat(ending1_message5, "alpha", 0f, 1f);
        fadeInEndingMessage5.setDuration( 1000 );
        fadeInEndingMessage5.setStartDelay( 22500 );
        ObjectAnimator fadeOutEndingMessage5 = ObjectAnimator.ofFloat(ending1_message5, "alpha", 1f, 0f);
        fadeOutEndingMessage5.setDuration( 1000 );
        fadeOutEndingMessage5.setStartDelay( 26500 );

        ObjectAnimator fadeInEndingMessage6 = ObjectAnimator.ofFloat(ending1_message6, "alpha", 0f, 1f);
        fadeInEndingMessage6.setDuration( 1000 );
        fadeInEndingMessage6.setStartDelay( 28500 );

        AnimatorSet endingAnimation = new AnimatorSet();

        // Same timing rule as in opening: every before() animator waits for the layout fade to end
        // at 2500 ms. The scene and message2 both appear at 8500 ms, the coin at 19000 ms and
        // message6 at 31000 ms. Message6 has no fade-out, so it stays on screen.
        endingAnimation.play( fadeInEndingLayout ).before( fadeInEndingMessage1 ).before( fadeOutEndingMessage1 )
                .before( fadeinscene2 ).before( fadeInEndingMessage2 ).before( fadeOutEndingMessage2 )
                .before( fadeInEndingMessage3 ).before( fadeOutEndingMessage3 ).before( fadeInCoin )
                .before( fadeInEndingMessage4 ).before( fadeOutEndingMessage4 )
                .before( fadeInEndingMessage5 ).before( fadeOutEndingMessage5 )
                .before( fadeInEndingMessage6 );
        endingAnimation.start();

    }

    private void r1() {

        final ImageView scene1 = findViewById( R.id.scene3 );
        final ImageView scene2 = findViewById( R.id.scene5 );
        final ImageButton cp1 = findViewById( R.id.cp1 );
        final ImageButton cp2 = findViewById( R.id.cp2 );
        final ImageButton left = findViewById( R.id.left );
        final ImageButton right = findViewById( R.id.right );

        // When item4 is 0, scene3 is hidden. When it is 1 or more, scene3 shows r1_33. A negative
        // value leaves it as the layout defines.
        if ( global.item4 == 0 ) {
            scene1.setVisibility( View.INVISIBLE );
        }
        if (global.item4 >= 1) {
            scene1.setBackgroundResource( R.drawable.r1_33 );
        }
        // Scene5 is shown only when item7 is -1, and its image changes to r1_53 once s5 reaches 3.
        if (global.item7 == -1) {
            if (global.s5 >= 3) {
                scene2.setBackgroundResource( R.drawable.r1_53 );
            }
            scene2.setVisibility( View.VISIBLE );
        }

        cp1.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onChange runs r1up() before sceneBack is updated on the next line, so r1up()
                // still sees the previous value.
                onChange(R.layout.r1up);
                global.sceneBack = "r1up";
                // Clears the listener of the old button, which is no longer in mStage, so a
                // repeated tap cannot switch scenes a second time.
                v.setOnClickListener(null);
            }
        });

        cp2.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sceneBack value is left unchanged for r1tr.
                onChange(R.layout.r1tr);
                v.setOnClickListener(null);
            }
        });

        left.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2);
                global.sceneBack = "r2";
                v.setOnClickListener(null);
            }
        });

        right.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4);
                global.sceneBack = "r4";
                v.setOnClickListener(null);
            }
        });
    }

}
