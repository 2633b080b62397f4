package com.cyraren.thehappyescape9;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Each private method below wires one scene layout: it sets which overlays are visible from the
 * state in global, then attaches the tap handlers. Item fields in global follow one pattern here:
 * 0 means not yet picked up, 1 means held, and negative values mean placed or used.
 */
public class GameActivity extends Activity {

    private ImageButton item1;
    private ImageButton item3;
    private ImageButton item6;
    private ImageButton item7;
    private ImageButton item10;

    private RelativeLayout aboutFrame;

    Global global;

    /**
     * Delayed frame swaps are posted here. The runnables look up views by id when they fire, so
     * they act on whatever layout is showing 200 ms or more later.
     */
    Handler handler = new Handler();

    private void r1wdblbxop() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // s5 counts progress through a tap sequence split across scenes. This scene owns the step
        // from 4 to 5, so at 5 or above its lamp stays lit.
        if (global.s5 >= 5) {
            scene1.setBackgroundResource(R.drawable.r1wdblbxop_12);
            scene1.setVisibility(View.VISIBLE);
        }

        if(global.item10 == 0) {
            scene2.setVisibility(View.VISIBLE);
        }


        cp1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // At s5 of 6 or above the sequence is finished and taps here are ignored. Below
                // that, only a tap at exactly 4 advances; any other value, including 5, resets the
                // sequence to 0.
                if(global.s5 < 6) {
                    if(global.s5 == 4)
                        global.s5 = 5;
                    else
                        global.s5 = 0;
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1wdblbxop_11);
                    // Frame _11 flashes for 200 ms, then either stays lit as _12 if this tap
                    // advanced the sequence, or hides.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (global.s5 == 5)
                                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1wdblbxop_12);
                            else
                                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        }
                    }, 200);
                }
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(global.item10 == 0) {
                    global.item10 = 1;
                    findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                    item10.setImageResource(R.drawable.l_item10_1);
                    if (global.chime)
                        global.chmStart();
                    // aboutFrame is set to this item's number before onViewItem runs, after the
                    // selection has been released.
                    global.aboutFrame = 10;
                    selectRelease();
                    onViewItem();
                }
                // The listener is cleared even if item10 was already taken, so later taps on this
                // spot do nothing.
                v.setOnClickListener(null);
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onChange(R.layout.r1wdblbxcl);
                v.setOnClickListener(null);
            }
        });

    }

    private void r1bedkaba() {
        ImageView base = (ImageView) findViewById(R.id.base);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // An item7 value of -1 is set by r1bedreba when item 7 is used there.
        if (global.item7 == -1) {
            base.setBackgroundResource(R.drawable.r1bedkaba_2);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the scene named in global.sceneBack. Only the eight listed names lead
                // anywhere.
                switch (global.sceneBack) {
                    case "r1":
                        onChange(R.layout.r1);
                        break;
                    case "r1up":
                        onChange(R.layout.r1up);
                        break;
                    case "r2":
                        onChange(R.layout.r2);
                        break;
                    case "r2up":
                        onChange(R.layout.r2up);
                        break;
                    case "r3":
                        onChange(R.layout.r3);
                        break;
                    case "r3up":
                        onChange(R.layout.r3up);
                        break;
                    case "r4":
                        onChange(R.layout.r4);
                        break;
                    case "r4up":
                        onChange(R.layout.r4up);
                        break;
                }
                // The listener is cleared after one use so a repeated tap cannot trigger a second
                // scene change from this view.
                v.setOnClickListener(null);
            }
        });
    }

    private void r1bedhkcl() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        if(global.item3 == -1) {
            scene1.setVisibility(View.VISIBLE);
            scene1.setBackgroundResource(R.drawable.r1bedhkcl_12);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // item3 moves through these states: any value of 0 or more with item 3 selected
                // places it (-2); then, with item 9 selected, it becomes -1; and at -1 a tap opens
                // r1bedhkop.
                switch (global.item3) {
                    case -2:
                        // The -2 to -1 step does not call selectRelease, unlike the placing step.
                        if(global.selected == 9) {
                            global.item3 = -1;
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedhkcl_12);
                        }
                    break;
                    case -1:
                        onChange(R.layout.r1bedhkop);
                        v.setOnClickListener(null);
                    break;
                    default:
                        if (global.selected == 3) {
                            global.item3 = -2;
                            item3.setImageResource(R.drawable.c_item_base);
                            selectRelease();
                            findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // While item3 is -2, back takes it off again (item3 becomes 1) and the player
                // stays in this scene. So this scene's buttons never leave the scene with item3 at
                // -2.
                if(global.item3 == -2) {
                    global.item3 = 1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item3.setImageResource(R.drawable.l_item3_1);
                } else {
                    onChange(R.layout.r1up);
                    v.setOnClickListener(null);
                }
            }
        });
    }

    private void r1bedhkop() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        if(global.item1 == 0) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener stays attached until the pickup succeeds, and it is cleared right
                // after.
                if(global.item1 == 0) {
                    global.item1 = 1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item1.setImageResource(R.drawable.l_item1_1);
                    if (global.chime)
                        global.chmStart();
                    global.aboutFrame = 1;
                    selectRelease();
                    onViewItem();
                    v.setOnClickListener(null);
                }
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onChange(R.layout.r1bedhkcl);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1bedreba() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        if (global.item7 == -1) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Works only with item 7 selected. It marks item 7 used and clears its inventory
                // slot before the animation starts.
                if(global.selected == 7) {
                    global.item7 = -1;
                    selectRelease();
                    item7.setImageResource(R.drawable.c_item_base);
                    // Back is hidden for the whole 3200 ms animation, so the player stays in this
                    // layout until the last frame restores it.
                    findViewById(R.id.back).setVisibility(View.INVISIBLE);
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    v.setOnClickListener(null);

                    // Frames advance every 200 ms: _12 through _18 and then _11, played twice.
                    // That makes 16 frames, ending at 3200 ms on _11.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedreba_12);
                        }
                    }, 200);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedreba_13);
                        }
                    }, 400);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedreba_14);
                        }
                    }, 600);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedreba_15);
                        }
                    }, 800);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedreba_16);
                        }
                    }, 1000);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedreba_17);
                        }
                    }, 1200);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedreba_18);
                        }
                    }, 1400);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedreba_11);
                        }
                    }, 1600);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedreba_12);
                        }
                    }, 1800);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedreba_13);
                        }
                    }, 2000);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedreba_14);
                        }
                    }, 2200);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedreba_15);
                        }
                    }, 2400);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedreba_16);
                        }
                    }, 2600);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedreba_17);
                        }
                    }, 2800);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedreba_18);
                        }
                    }, 3000);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedreba_11);
                            // This is the last scheduled frame, so it brings back the back button
                            // hidden at the start.
                            findViewById(R.id.back).setVisibility(View.VISIBLE);
                        }
                    }, 3200);

                }
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onChange(R.layout.r1up);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1bedop() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        if(global.item6 == 0) {
            scene1.setVisibility( View.VISIBLE);
        }

        // This scene owns step 2 to 3 of the s5 sequence, so at 3 or above its lamp stays lit.
        if(global.s5 >= 3) {
            scene2.setVisibility(View.VISIBLE);
            scene2.setBackgroundResource(R.drawable.r1bedop_22);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The first tap picks up item 6. Every later tap takes part in the s5 sequence
                // instead.
                switch (global.item6) {
                    case 0:
                        global.item6 = 1;
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        item6.setImageResource(R.drawable.l_item5_1);
                        if (global.chime)
                            global.chmStart();
                        global.aboutFrame = 6;
                        selectRelease();
                        onViewItem();
                        break;
                    default:
                        // Only a tap at exactly 2 advances to 3. Any other value below 6,
                        // including 3, resets the sequence to 0. As in r1wdblbxop, a 200 ms flash
                        // shows _21, then either stays lit as _22 or hides.
                        if(global.s5 < 6) {
                            if (global.s5 == 2)
                                global.s5 = 3;
                            else
                                global.s5 = 0;
                            findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                            findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1bedop_21);
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    if (global.s5 == 3)
                                        findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1bedop_22);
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
            public void onClick(View v) {
                onChange(R.layout.r1up);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1tr() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        TextView txt1 = (TextView) findViewById(R.id.tdra);
        TextView txt2 = (TextView) findViewById(R.id.tdrb);
        TextView txt3 = (TextView) findViewById(R.id.tdrc);
        TextView txt4 = (TextView) findViewById(R.id.tdrd);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // The four dial values are always written to the text views, but they are shown only once
        // item1 is -1.
        String bx1 = String.valueOf(global.tdra);
        txt1.setText(bx1);
        String bx2 = String.valueOf(global.tdrb);
        txt2.setText(bx2);
        String bx3 = String.valueOf(global.tdrc);
        txt3.setText(bx3);
        String bx4 = String.valueOf(global.tdrd);
        txt4.setText(bx4);

        if(global.item1 == -1) {
            scene1.setVisibility(View.VISIBLE);
            txt1.setVisibility(View.VISIBLE);
            txt2.setVisibility(View.VISIBLE);
            txt3.setVisibility(View.VISIBLE);
            txt4.setVisibility(View.VISIBLE);
        }

        // trdr of 1 means the door is open. It persists across visits until back closes it.
        if(global.trdr == 1) {
            scene2.setVisibility(View.VISIBLE);
        }


        cp1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onChange(R.layout.r1trps);
                v.setOnClickListener(null);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                switch (global.trdr) {
                    case 0:
                        // The door opens only with the dials at 5, 1, 0, 4 and item 1 already used
                        // (-1). Otherwise the tap does nothing.
                        if (global.tdra == 5 && global.tdrb == 1 && global.tdrc == 0 && global.tdrd == 4 && global.item1 == -1) {
                            global.trdr = 1;
                            findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        // A second tap while the door is open enters r1trin. trdr stays at 1, so
                        // the door is still open on return.
                        onChange(R.layout.r1trin);
                        v.setOnClickListener(null);
                        break;
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the door open, back closes it and stays in the scene. The scene is left
                // only with the door closed, and only then is the listener cleared.
                if(global.trdr == 1) {
                    global.trdr = 0;
                    findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                } else {
                    switch (global.sceneBack) {
                        case "r1":
                            onChange(R.layout.r1);
                            break;
                        case "r1up":
                            onChange(R.layout.r1up);
                            break;
                        case "r2":
                            onChange(R.layout.r2);
                            break;
                        case "r2up":
                            onChange(R.layout.r2up);
                            break;
                        case "r3":
                            onChange(R.layout.r3);
                            break;
                        case "r3up":
                            onChange(R.layout.r3up);
                            break;
                        case "r4":
                            onChange(R.layout.r4);
                            break;
                        case "r4up":
                            onChange(R.layout.r4up);
                            break;
                    }
                    v.setOnClickListener(null);
                }
            }
        });
    }




}
