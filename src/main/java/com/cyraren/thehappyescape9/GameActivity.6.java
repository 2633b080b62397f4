package com.cyraren.thehappyescape9;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Each private method wires the buttons of one layout. Puzzle state lives in global rather than in
 * the views, so every screen rebuilds its views from those fields when it is entered.
 */
public class GameActivity extends Activity {

    Global global;
    private ImageButton item1, item4, item5, item8, item16;
    private RelativeLayout aboutFrame;

    /**
     * Created during construction on the main thread, so it posts to the main looper and every
     * delayed Runnable below may touch views.
     */
    Handler handler = new Handler();

    /* ************* R1TRPS ************* */
    private void r1trps() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        final TextView txt1 = (TextView) findViewById(R.id.tdrua);
        final TextView txt2 = (TextView) findViewById(R.id.tdrub);
        final TextView txt3 = (TextView) findViewById(R.id.tdruc);
        final TextView txt4 = (TextView) findViewById(R.id.tdrud);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // The digit texts are filled even while hidden, so they already match global when the
        // panel is shown.
        String bx1 = String.valueOf(global.tdra);
        txt1.setText(bx1);
        String bx2 = String.valueOf(global.tdrb);
        txt2.setText(bx2);
        String bx3 = String.valueOf(global.tdrc);
        txt3.setText(bx3);
        String bx4 = String.valueOf(global.tdrd);
        txt4.setText(bx4);

        // The panel and digit buttons start hidden in the layout and are shown only while
        // global.item1 is -1, meaning it has been placed here.
        if (global.item1 == -1) {
            scene1.setVisibility(View.VISIBLE);
            txt1.setVisibility(View.VISIBLE);
            txt2.setVisibility(View.VISIBLE);
            txt3.setVisibility(View.VISIBLE);
            txt4.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
            cp2.setVisibility(View.VISIBLE);
            cp3.setVisibility(View.VISIBLE);
            cp4.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each digit cycles 0..9: a tap on 9 gives 0, any other value is incremented. Only
                // exactly 9 wraps, so a value above 9 would keep growing.
                if (global.tdra == 9)
                    global.tdra = 0;
                else
                    global.tdra++;
                // The view is looked up again at click time instead of reusing the outer local.
                TextView txt1 = (TextView) findViewById(R.id.tdrua);
                String bx1 = String.valueOf(global.tdra);
                txt1.setText(bx1);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.tdrb == 9)
                    global.tdrb = 0;
                else
                    global.tdrb++;
                TextView txt2 = (TextView) findViewById(R.id.tdrub);
                String bx2 = String.valueOf(global.tdrb);
                txt2.setText(bx2);
            }
        });

        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.tdrc == 9)
                    global.tdrc = 0;
                else
                    global.tdrc++;
                TextView txt3 = (TextView) findViewById(R.id.tdruc);
                String bx3 = String.valueOf(global.tdrc);
                txt3.setText(bx3);
            }
        });

        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.tdrd == 9)
                    global.tdrd = 0;
                else
                    global.tdrd++;
                TextView txt4 = (TextView) findViewById(R.id.tdrud);
                String bx4 = String.valueOf(global.tdrd);
                txt4.setText(bx4);
            }
        });

        cp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // global.item1 == -1 means the item sits in the panel; any other value is handled
                // by default.
                switch (global.item1) {
                    default:
                        // Placing needs the item to be selected (global.selected == 1). Without
                        // that the tap does nothing.
                        if (global.selected == 1) {
                            global.item1 = -1;
                            selectRelease();
                            item1.setImageResource(R.drawable.c_item_base);
                            TextView txt1 = (TextView) findViewById(R.id.tdrua);
                            TextView txt2 = (TextView) findViewById(R.id.tdrub);
                            TextView txt3 = (TextView) findViewById(R.id.tdruc);
                            TextView txt4 = (TextView) findViewById(R.id.tdrud);
                            // The texts are rewritten before showing because taking the item back
                            // zeroes the digits in global without updating the hidden texts. After
                            // a take-and-place cycle the panel shows 0 0 0 0.
                            String bx1 = String.valueOf(global.tdra);
                            txt1.setText(bx1);
                            String bx2 = String.valueOf(global.tdrb);
                            txt2.setText(bx2);
                            String bx3 = String.valueOf(global.tdrc);
                            txt3.setText(bx3);
                            String bx4 = String.valueOf(global.tdrd);
                            txt4.setText(bx4);
                            findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                            findViewById(R.id.tdrua).setVisibility(View.VISIBLE);
                            findViewById(R.id.tdrub).setVisibility(View.VISIBLE);
                            findViewById(R.id.tdruc).setVisibility(View.VISIBLE);
                            findViewById(R.id.tdrud).setVisibility(View.VISIBLE);
                            findViewById(R.id.cp1).setVisibility(View.VISIBLE);
                            findViewById(R.id.cp2).setVisibility(View.VISIBLE);
                            findViewById(R.id.cp3).setVisibility(View.VISIBLE);
                            findViewById(R.id.cp4).setVisibility(View.VISIBLE);
                        }
                        break;
                    case -1:
                        // The item can be taken back only while global.trdr is 0. Taking it resets
                        // all four digits to 0 and hides the panel.
                        if (global.trdr == 0) {
                            global.item1 = 1;
                            global.tdra = 0;
                            global.tdrb = 0;
                            global.tdrc = 0;
                            global.tdrd = 0;
                            item1.setImageResource(R.drawable.l_item1_1);
                            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                            findViewById(R.id.tdrua).setVisibility(View.INVISIBLE);
                            findViewById(R.id.tdrub).setVisibility(View.INVISIBLE);
                            findViewById(R.id.tdruc).setVisibility(View.INVISIBLE);
                            findViewById(R.id.tdrud).setVisibility(View.INVISIBLE);
                            findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
                            findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
                            findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
                            findViewById(R.id.cp4).setVisibility(View.INVISIBLE);
                        }
                        break;
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1tr);
                // The listener is removed after the layout change so a second quick tap cannot
                // start another change.
                v.setOnClickListener(null);
            }
        });
    }
    /* ************* R1TRPS ************* */

    /* ************* R1TRIN ************* */
    private void r1trin() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1trinpa);
                v.setOnClickListener(null);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1trinbxcl);
                v.setOnClickListener(null);
            }
        });

        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1trinsu);
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1tr);
                v.setOnClickListener(null);
            }
        });
    }
    /* ************* R1TRIN ************* */

    /* ************* R1TRINPA ************* */
    private void r1trinpa() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // global.pacov is 0 while closed and 1 while open. Other values make the tap do
                // nothing.
                switch (global.pacov) {
                    case 0:
                        global.pacov = 1;
                        // The background with the item showing is set only while it has not been
                        // taken (hc7 == 0).
                        if (global.hc7 == 0)
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1trinpa_12);
                        findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // hc7 guards the pickup, so item16 is given and global.hc is counted once.
                        // Later taps on the open view close it instead.
                        if (global.hc7 == 0) {
                            global.item16 = 1;
                            global.hc7 = 1;
                            global.hc++;
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1trinpa_11);
                            item16.setImageResource(R.drawable.l_item16_1);
                            if (global.chime)
                                global.chmStart();
                            global.aboutFrame = 16;
                            selectRelease();
                            onViewItem();
                        } else {
                            global.pacov = 0;
                            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the view is open, back closes it and stays on this screen. Only a second
                // back leaves.
                if (global.pacov == 1) {
                    global.pacov = 0;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                } else {
                    onChange(R.layout.r1trin);
                    v.setOnClickListener(null);
                }
            }
        });
    }
    /* ************* R1TRINPA ************* */

    /* ************* R1TRINBXCL ************* */
    private void r1trinbxcl() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box opens when it was opened before (trbx == 1) or when item 13 is selected.
                // Setting trbx makes later visits open without a selection.
                if (global.trbx == 1 || global.selected == 13) {
                    global.trbx = 1;
                    onChange(R.layout.r1trinbxop);
                    v.setOnClickListener(null);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1trin);
                v.setOnClickListener(null);
            }
        });
    }
    /* ************* R1TRINBXCL ************* */

    /* ************* R1TRINBXOP ************* */
    private void r1trinbxop() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // scene1 shows item5 until it is taken (item5 == 0).
        if (global.item5 == 0)
            scene1.setVisibility(View.VISIBLE);

        // s5 of 4 or more means the solved image is shown again on entry.
        if (global.s5 >= 4) {
            scene2.setBackgroundResource(R.drawable.r1trinbxop_22);
            scene2.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap only takes item5. Later taps go to the s5 sequence.
                switch (global.item5) {
                    case 0:
                        global.item5 = 1;
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        item5.setImageResource(R.drawable.l_item5_1);
                        if (global.chime)
                            global.chmStart();
                        global.aboutFrame = 5;
                        selectRelease();
                        onViewItem();

                        break;
                    default:
                        // Taps are ignored once s5 reaches 6. Below that, only s5 == 3 advances,
                        // to 4. Every other value, including 4 and 5, resets to 0. Examples: 3
                        // becomes 4, 4 becomes 0.
                        if (global.s5 < 6) {
                            if (global.s5 == 3)
                                global.s5 = 4;
                            else
                                global.s5 = 0;

                            findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                            findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1trinbxop_21);

                            // _21 flashes for 200 ms. The Runnable reads s5 when it runs, so a tap
                            // within that window changes which outcome is shown.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    if (global.s5 == 4)
                                        findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1trinbxop_22);
                                    else
                                        findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                                }
                            }, 200);
                        }

                        break;
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1trinbxcl);
                v.setOnClickListener(null);
            }
        });
    }
    /* ************* R1TRINBXOP ************* */

    /* ************* R1TRINSU ************* */
    private void r1trinsu() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // su == 1 is set by r1trinsuup before switching here, so this branch runs when returning
        // from that screen.
        if (global.su == 1) {
            scene1.setVisibility(View.VISIBLE);
            scene2.setVisibility(View.VISIBLE);

            switch (global.item8) {
                // With item8 placed (-1), an 800 ms sequence plays. All buttons are hidden for its
                // length so no tap can change su or item8 meanwhile.
                case -1:
                    cp1.setVisibility(View.INVISIBLE);
                    cp2.setVisibility(View.INVISIBLE);
                    back.setVisibility(View.INVISIBLE);

                    scene2.setBackgroundResource(R.drawable.r1trinsu_23);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                            findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                            findViewById(R.id.cp1).setVisibility(View.VISIBLE);
                            findViewById(R.id.cp2).setVisibility(View.VISIBLE);
                            findViewById(R.id.back).setVisibility(View.VISIBLE);
                            global.su = 0;
                            // item8 becomes 2, which no longer matches the == 1 check in cp2, so
                            // the item cannot be placed a second time.
                            global.item8 = 2;
                            item8.setImageResource(R.drawable.l_item8_2);
                            if (global.chime)
                                global.chmStart();
                            global.aboutFrame = 8;
                            selectRelease();
                            onViewItem();
                        }
                    }, 800);
                    break;

                default:
                    scene2.setBackgroundResource(R.drawable.r1trinsu_21);
                    break;
            }
        } else {
            // Outside the su sequence, a placed item8 (-1) is drawn with _22.
            if (global.item8 == -1) {
                scene2.setBackgroundResource(R.drawable.r1trinsu_22);
                scene2.setVisibility(View.VISIBLE);
            }
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While su is 1, cp1 only closes the view. Going up is possible only once su is 0.
                if (global.su == 1) {
                    global.su = 0;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                } else {
                    onChange(R.layout.r1trinsuup);
                    v.setOnClickListener(null);
                }
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Placing needs su == 0, item8 selected and held (== 1), and item4 == 0. Placing
                // clears the inventory slot and releases the selection.
                if (global.su == 0 && global.selected == 8 && global.item8 == 1 && global.item4 == 0) {
                    findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1trinsu_22);
                    findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                    global.item8 = -1;
                    item8.setImageResource(R.drawable.c_item_base);
                    selectRelease();
                } else {
                    // A tap on a placed item8 returns it to the inventory as 1.
                    if (global.item8 == -1) {
                        findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                        global.item8 = 1;
                        item8.setImageResource(R.drawable.l_item8_1);
                    }
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.su) {
                    case 0:
                        // A placed item8 is picked back up before back is allowed to leave the
                        // screen.
                        if (global.item8 == -1) {
                            global.item8 = 1;
                            findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                            item8.setImageResource(R.drawable.l_item8_1);
                        } else {
                            onChange(R.layout.r1trin);
                            v.setOnClickListener(null);
                        }
                        break;
                    // Back from su == 1 both closes the view and returns a placed item8, so none
                    // is left at -1 when su drops to 0.
                    case 1:
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                        global.su = 0;
                        if (global.item8 == -1) {
                            global.item8 = 1;
                            item8.setImageResource(R.drawable.l_item8_1);
                        }
                        break;
                }
            }
        });
    }
    /* ************* R1TRINSU ************* */

    /* ************* R1TRINSUUP ************* */
    private void r1trinsuup() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This works only with item 16 selected. The back button is hidden and this
                // listener removed so nothing can interrupt the 1200 ms sequence.
                if (global.selected == 16) {
                    findViewById(R.id.back).setVisibility(View.INVISIBLE);
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r1trinsuup_11);
                    // su is set before the layout change so that r1trinsu takes its su == 1 branch
                    // on entry.
                    global.su = 1;
                    v.setOnClickListener(null);

                    // The frame swaps at 600 ms and the screen changes at 1200 ms. Both delays
                    // count from the tap.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.base).setBackgroundResource(R.drawable.r1trinsuup_12);
                        }
                    }, 600);

                    handler.postDelayed(new Runnable() {
                        public void run() {
                            onChange(R.layout.r1trinsu);
                        }
                    }, 1200);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by back keeps su unchanged, so r1trinsu opens in whatever state it was
                // left.
                onChange(R.layout.r1trinsu);
                v.setOnClickListener(null);
            }
        });
    }
    /* ************* R1TRINSUUP ************* */

}
