package com.cyraren.thehappyescape9;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

// Scene setup methods for the views from r2 through r2lkssup, which wire up the clickable
// areas and scene images.
public class GameActivity extends Activity {

    Global global;

    private RelativeLayout aboutFrame;
    private ImageButton item2,item7,item15,item16;

    /**
     * Built with the no-argument constructor, this Handler uses the Looper of the thread that
     * creates the activity. Its posted runnables therefore run on that thread and can change
     * views.
     */
    Handler handler = new Handler();

    private void r2(){
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);

        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        final ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        final ImageButton left = (ImageButton) findViewById(R.id.left);
        final ImageButton right = (ImageButton) findViewById(R.id.right);

        // 背景
        if (global.item7 == -1){
            if (global.s5 >= 3){
                scene1.setBackgroundResource(R.drawable.r2_13);
            }
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1bedkaba);
                // Each navigation listener removes itself after calling onChange. A second tap on
                // the same button then cannot call onChange again.
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2up);
                global.sceneBack = "r2up";
                v.setOnClickListener(null);
            }
        });
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close-up r1bedop opens only when item 7 is -1.
                if (global.item7 == -1){
                    onChange(R.layout.r1bedop);
                }
                v.setOnClickListener(null);
            }
        });
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3up);
                global.sceneBack = "r3up";
                v.setOnClickListener(null);
            }
        });
        // 左へ
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3);
                global.sceneBack = "r3";
                v.setOnClickListener(null);
            }
        });
        // 右へ
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1);
                global.sceneBack = "r1";
                v.setOnClickListener(null);
            }
        });
    }

    private void r2up(){
        final ImageView scene3 = (ImageView) findViewById(R.id.scene3);
        final ImageView scene4 = (ImageView) findViewById(R.id.scene4);

        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        final ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        final ImageButton back = (ImageButton) findViewById(R.id.back);
        final ImageButton left = (ImageButton) findViewById(R.id.left);
        final ImageButton right = (ImageButton) findViewById(R.id.right);

        // When kaba is 0, scene3 is hidden.
        if (global.kaba == 0){
            scene3.setVisibility(View.INVISIBLE);
        }
        // とり
        if (global.tori == 2){
            scene4.setVisibility(View.VISIBLE);
        }
        if (global.tori == 3){
            scene4.setVisibility(View.VISIBLE);
            scene4.setBackgroundResource(R.drawable.r2up_43);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1tr);
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2pl);
                v.setOnClickListener(null);
            }
        });
        // ドア
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2dr);
                v.setOnClickListener(null);
            }
        });
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2lk);
                v.setOnClickListener(null);
            }
        });
        // 後ろ
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2);
                global.sceneBack = "r2";
                v.setOnClickListener(null);
            }
        });
        // 左へ
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3up);
                global.sceneBack = "r3up";
                v.setOnClickListener(null);
            }
        });
        // 右へ
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1up);
                global.sceneBack = "r1up";
                v.setOnClickListener(null);
            }
        });
    }

    private void r2pl(){
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        // 戻る
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2up);
                v.setOnClickListener(null);
            }
        });
    }

    private void r2dr(){
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        // ドア
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dr == 2 is reached only after the door has been shown open on this view. A tap
                // in that state goes to end0.
                switch (global.dr){
                    // 開いた
                    case 2 :
                        onChange(R.layout.end0);
                        v.setOnClickListener(null);
                        break;
                    default :
                        findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                        // Item 15 is needed only for the first opening. dr stays non-zero from
                        // then on, so later taps open the door without any item selected.
                        if (global.selected == 15 || global.dr == 1){
                            global.dr = 2;
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2dr_12);
                        } else {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2dr_11);
                            // Frame r2dr_11 is shown for 200 ms and then hidden again. The door
                            // listener stays attached in this branch, so the door can be tried
                            // again.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                                }
                            }, 200);
                        }
                }
            }
        });

        // 戻る
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dr 2 means the door is shown open. Back only closes it, moving dr to 1 and
                // staying on this view, so the next door tap reopens it through the dr == 1 test.
                if (global.dr == 2){
                    global.dr = 1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                } else {
                    onChange(R.layout.r2up);
                    v.setOnClickListener(null);
                }
            }
        });
    }

    private void r2lk(){
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        final ImageView scene3 = (ImageView) findViewById(R.id.scene3);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        final ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        if (global.item2 == -1){
            scene1.setVisibility(View.VISIBLE);
        }
        // scene2 is shown only when kaba is 1.
        if (global.kaba == 1){
            scene2.setVisibility(View.VISIBLE);
        }
        // とり
        if (global.tori >= 1) {
            switch (global.tori) {
                case 1 :
                    scene3.setBackgroundResource(R.drawable.r2lk_32);
                    break;
                case 2 :
                    scene3.setBackgroundResource(R.drawable.r2lk_31);
                    break;
                case 3 :
                    scene3.setBackgroundResource(R.drawable.r2lk_33);
                    break;
            }
            scene3.setVisibility(View.VISIBLE);
        }

        // とびら
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2lkdrcl);
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2lkss);
                v.setOnClickListener(null);
            }
        });
        // カバ
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2lkkaba);
                v.setOnClickListener(null);
            }
        });
        // とり
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2lktori);
                v.setOnClickListener(null);
            }
        });

        // 戻る
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the room view last recorded in sceneBack. The r2 and r2up navigation
                // buttons write these names. Views reached from r2lk do not change the value, so
                // it survives a round trip through the close-ups.
                switch (global.sceneBack){
                    case "r1" :
                        onChange(R.layout.r1);
                        break;
                    case "r1up" :
                        onChange(R.layout.r1up);
                        break;
                    case "r2" :
                        onChange(R.layout.r2);
                        break;
                    case "r2up" :
                        onChange(R.layout.r2up);
                        break;
                    case "r3" :
                        onChange(R.layout.r3);
                        break;
                    case "r3up" :
                        onChange(R.layout.r3up);
                        break;
                    case "r4" :
                        onChange(R.layout.r4);
                        break;
                    case "r4up" :
                        onChange(R.layout.r4up);
                        break;
                }
                // Clearing the listener makes any repeated tap on this button do nothing until a
                // layout sets up new listeners.
                v.setOnClickListener(null);
            }
        });
    }

    private void r2lkdrcl(){
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        // ドア
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item 12 is needed only once. lkdr stays 1 afterwards, so later taps open the
                // door with nothing selected.
                if (global.lkdr == 1 || global.selected == 12){
                    global.lkdr = 1;
                    onChange(R.layout.r2lkdrop);
                    v.setOnClickListener(null);
                }
            }
        });

        // 戻る
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onChange(R.layout.r2lk);
                v.setOnClickListener(null);

            }
        });
    }

    private void r2lkdrop(){
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        final ImageButton back = (ImageButton) findViewById(R.id.back);
        final TextView textView1 = (TextView) findViewById(R.id.s5hca);
        // The current shp total is written into s5hca when the view loads. The cp1 handler
        // refreshes it after each deposit.
        String bx = String.valueOf(global.shp);
        textView1.setText(bx);

        // Item 7 can be picked up here only while its state is 0.
        if (global.item7 == 0){
            scene1.setVisibility(View.VISIBLE);
            cp3.setVisibility(View.VISIBLE);
        }
        // With item 15 in the scene (-1), the image depends on item 16. r2lkdrop_21 shows it still
        // present (-1) and r2lkdrop_22 shows it already taken.
        if (global.item15 == -1){
            scene2.setVisibility(View.VISIBLE);
            if (global.item16==-1) {
                scene2.setBackgroundResource(R.drawable.r2lkdrop_21);
            } else {
                scene2.setBackgroundResource(R.drawable.r2lkdrop_22);
            }
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes effect only while item 16 is selected and holds state 1. Its hc count is
                // added to shp, hc is reset, and the slot goes back to the empty image.
                if (global.selected == 16 && global.item16 == 1){
                    global.shp += global.hc;
                    global.hc = 0;
                    global.item16 = 0;
                    TextView textView = (TextView)findViewById(R.id.s5hca);
                    String bx = String.valueOf(global.shp);
                    textView.setText(bx);
                    item16.setImageResource(R.drawable.c_item_base);
                    selectRelease();
                    // The match is exact, not "at least". For example, shp 6 plus hc 4 reaches 10
                    // and places items 15 and 16 (both -1) in the scene. Shp 6 plus hc 5 gives 11
                    // and places nothing.
                    if (global.shp == 10){
                        global.item16 = -1;
                        global.item15 = -1;
                        findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                    }
                }
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two taps collect two items. The first takes item 16 (state 2) and keeps this
                // listener. The second, with item16 no longer -1, takes item 15 and hides the
                // scene image.
                if (global.item15 == -1){
                    switch (global.item16){
                        case -1 :
                            global.item16 = 2;
                            findViewById(R.id.scene2).setBackgroundResource(R.drawable.r2lkdrop_22);
                            item16.setImageResource(R.drawable.l_item16_2);
                            // The chime plays only when global.chime is set. The item view opens
                            // regardless.
                            if (global.chime){
                                global.chmStart();
                            }
                            global.aboutFrame = 16;
                            selectRelease();
                            onViewItem();
                            break;
                        default :
                            global.item15 = 1;
                            findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                            item15.setImageResource(R.drawable.l_item15_1);
                            if (global.chime){
                                global.chmStart();
                            }
                            global.aboutFrame = 15;
                            selectRelease();
                            onViewItem();
                            v.setOnClickListener(null);
                            break;
                    }
                }
            }
        });
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // scene1 and cp3 are both hidden, so item 7 cannot be picked up twice on this
                // view. They are shown on load only while item7 is 0.
                global.item7 = 1;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
                item7.setImageResource(R.drawable.l_item7_1);
                if (global.chime){
                    global.chmStart();
                }
                global.aboutFrame = 7;
                selectRelease();
                onViewItem();
                v.setOnClickListener(null);
            }
        });
        // 戻る
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2lkdrcl);
                v.setOnClickListener(null);
            }
        });
    }

    private void r2lkss(){
        final ImageView scene2 = (ImageView) findViewById(R.id.scene2);

        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        if (global.item2 == -1){
            scene2.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2lkssup);
                v.setOnClickListener(null);
            }
        });
        // 6 frames, 1.2 s apart, then the scene is restored
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sequence plays only after item 2 has been placed (-1). Otherwise the tap
                // does nothing.
                if (global.item2 == -1) {
                    // cp1, cp2 and back stay hidden until the last runnable at 7200 ms. This keeps
                    // the player from leaving the view or starting the sequence again while frames
                    // are still pending.
                    findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
                    findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
                    findViewById(R.id.back).setVisibility(View.INVISIBLE);
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r2lkss_2);
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lkss_11);
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    // Every delay counts from the tap, not from the previous frame. Frame
                    // r2lkss_13 appears at 2400 ms and the scene is restored at 7200 ms.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lkss_12);
                        }
                    }, 1200);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lkss_13);
                        }
                    }, 2400);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lkss_14);
                        }
                    }, 3600);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lkss_15);
                        }
                    }, 4800);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lkss_16);
                        }
                    }, 6000);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                            findViewById(R.id.base).setBackgroundResource(R.drawable.r2lkss_1);
                            findViewById(R.id.cp1).setVisibility(View.VISIBLE);
                            findViewById(R.id.cp2).setVisibility(View.VISIBLE);
                            findViewById(R.id.back).setVisibility(View.VISIBLE);
                        }
                    }, 7200);
                }
            }
        });

        // 戻る
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2lk);
                v.setOnClickListener(null);
            }
        });
    }

    private void r2lkssup(){
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        final ImageButton back = (ImageButton) findViewById(R.id.back);

        // ふた
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sscov 0 means the lid is closed and 1 means it is open. Tapping the open lid
                // with item 2 selected places the item and leaves the lid open. Any other tap on
                // the open lid closes it.
                switch (global.sscov){
                    case 0 :
                        global.sscov = 1;
                        // Item 2 at -1 means it has already been placed, so the lid opens onto
                        // image r2lkssup_12 instead of r2lkssup_11.
                        if (global.item2 == -1) {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lkssup_12);
                        } else {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lkssup_11);
                        }
                        findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                        break;
                    case 1 :
                        if (global.selected == 2){
                            global.item2 = -1;
                            item2.setImageResource(R.drawable.c_item_base);
                            selectRelease();
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lkssup_12);
                        } else {
                            global.sscov = 0;
                            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        }
                        break;
                }
            }
        });

        // 戻る
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the lid is open, back closes it and stays on this view. Only a second back
                // tap leaves for r2lkss.
                if (global.sscov == 1){
                    global.sscov = 0;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                } else {
                    onChange(R.layout.r2lkss);
                    v.setOnClickListener(null);
                }
            }
        });
    }

}
