package com.cyraren.thehappyescape9;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Each private method sets up one layout's views and tap handlers from the values held in global.
 */
public class GameActivity extends Activity {

    private RelativeLayout aboutFrame;

    Global global;

    private ImageButton item13, item16, item7, item9;

    Handler handler = new Handler();

    /**
     * This sets up the r1bdhk2op screen. Each pickup spot is drawn and made tappable only while
     * its flag is still 0.
     */
    private void r1bdhk2op() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);

        // The cp1 listener is only attached while item9 is 0, so after the pickup cp1 does nothing
        // on later visits.
        if (global.item9 == 0) {
            scene2.setVisibility(View.VISIBLE);
            cp1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    global.item9 = 1;
                    findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                    item9.setImageResource(R.drawable.l_item9_1);
                    if (global.chime) {
                        global.chmStart();
                    }
                    // aboutFrame is assigned before selectRelease and onViewItem are called, so
                    // both run after it already holds this item's number.
                    global.aboutFrame = 9;
                    selectRelease();
                    onViewItem();
                    // Clearing the listener after use makes the pickup fire once, even if the view
                    // is tapped again before the layout changes.
                    v.setOnClickListener(null);
                }
            });
        }

        // The cp2 listener is attached only while hc4 is 0, so the pickup cannot repeat on later
        // visits.
        if (global.hc4 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each pickup of item16 has its own hc flag (hc1, hc4, hc8, hc9). The flag is
                    // set in the same step as global.hc++, so each spot adds to hc at most once.
                    global.item16 = 1;
                    global.hc4 = 1;
                    global.hc++;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item16.setImageResource(R.drawable.l_item16_1);
                    if (global.chime) {
                        global.chmStart();
                    }
                    global.aboutFrame = 16;
                    selectRelease();
                    onViewItem();
                    v.setOnClickListener(null);
                }
            });
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is removed after onChange so a quick second tap cannot start the
                // same screen change twice.
                onChange(R.layout.r1bd);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1mr() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageView scene3 = findViewById(R.id.scene3);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton back = findViewById(R.id.back);

        // An item7 value of -1 is what shows scene1 here and scene3 on the r1mrup screen.
        if (global.item7 == -1) {
            scene1.setVisibility(View.VISIBLE);
        }

        // The overlays are restored from the saved isu, so they look the same as when the player
        // left.
        if (global.isu == 1) {
            scene2.setVisibility(View.VISIBLE);
            scene3.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1mrup);
                v.setOnClickListener(null);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView scene2 = findViewById(R.id.scene2);
                ImageView scene3 = findViewById(R.id.scene3);
                // The first tap with isu at 0 only shows scene2 and scene3. Only the second tap
                // leaves for r1mrhkcl, and only that branch clears the listener, so the toggle
                // stays usable.
                if (global.isu == 0) {
                    global.isu = 1;
                    scene2.setVisibility(View.VISIBLE);
                    scene3.setVisibility(View.VISIBLE);
                } else {
                    onChange(R.layout.r1mrhkcl);
                    v.setOnClickListener(null);
                }
            }
        });

        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView scene2 = findViewById(R.id.scene2);
                ImageView scene3 = findViewById(R.id.scene3);
                if (global.isu == 1) {
                    global.isu = 0;
                    scene2.setVisibility(View.INVISIBLE);
                    scene3.setVisibility(View.INVISIBLE);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView scene2 = findViewById(R.id.scene2);
                ImageView scene3 = findViewById(R.id.scene3);
                // While isu is 1, back only resets it and hides the two overlays. A second back
                // press is needed to leave for r1up.
                if (global.isu == 1) {
                    global.isu = 0;
                    scene2.setVisibility(View.INVISIBLE);
                    scene3.setVisibility(View.INVISIBLE);
                } else {
                    onChange(R.layout.r1up);
                    v.setOnClickListener(null);
                }
            }
        });
    }

    private void r1mrup() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageView scene3 = findViewById(R.id.scene3);
        ImageView scene4 = findViewById(R.id.scene4);
        ImageButton back = findViewById(R.id.back);

        if (global.kaba == 1) {
            scene1.setVisibility(View.VISIBLE);
        }

        if (global.tori >= 1) {
            scene2.setVisibility(View.VISIBLE);
            // A tori of 1, or any value above 3, keeps the background from the layout; only 2 and
            // 3 swap the image.
            switch (global.tori) {
                case 1:
                    break;
                case 2:
                    scene2.setBackgroundResource(R.drawable.r1mrup_22);
                    break;
                case 3:
                    scene2.setBackgroundResource(R.drawable.r1mrup_23);
                    break;
            }
        }

        if (global.item7 == -1) {
            scene3.setVisibility(View.VISIBLE);
        }

        if (global.isu == 1) {
            scene4.setVisibility(View.VISIBLE);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1mr);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1mrhkcl() {
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing once sets mrhk to 1, so later visits open without selected being 11
                // again. Otherwise scene1 flashes for 100 ms as a refusal.
                if (global.selected == 11 || global.mrhk == 1) {
                    global.mrhk = 1;
                    onChange(R.layout.r1mrhkop1);
                    v.setOnClickListener(null);
                } else {
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    // scene1 is looked up again when the delayed task runs, instead of reusing the
                    // view from the click.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        }
                    }, 100);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1mr);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1mrhkop1() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);

        if (global.hc1 == 0) {
            scene1.setVisibility(View.VISIBLE);
            scene1.setBackgroundResource(R.drawable.r1mrhkop1_13);
        }

        // This runs after the hc1 check, so when both hold, the r1mrhkop1_12 background replaces
        // r1mrhkop1_13.
        if (global.s5 >= 2) {
            scene1.setVisibility(View.VISIBLE);
            scene1.setBackgroundResource(R.drawable.r1mrhkop1_12);
        }

        if (global.himo == 1) {
            scene2.setVisibility(View.VISIBLE);
            // While item13 is 0, the r1mrhkop1_22 image replaces the layout's own scene2 image,
            // and tapping cp2 changes it to r1mrhkop1_21.
            if (global.item13 == 0) {
                scene2.setBackgroundResource(R.drawable.r1mrhkop1_22);
            }
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hc1 flag keeps this branch to one run, so global.hc grows by exactly one
                // here even though this listener is never cleared.
                if (global.hc1 == 0) {
                    global.item16 = 1;
                    global.hc1 = 1;
                    global.hc++;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item16.setImageResource(R.drawable.l_item16_1);
                    if (global.chime) {
                        global.chmStart();
                    }
                    global.aboutFrame = 16;
                    selectRelease();
                    onViewItem();
                } else if (global.s5 < 6) {
                    if (global.s5 == 1) {
                        global.s5 = 2;
                    } else {
                        global.s5 = 0;
                    }
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1mrhkop1_11);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This reads global.s5 when the 200 ms delay ends, not when the tap
                            // happened, so the image shown depends on the value at that moment.
                            if (global.s5 == 2) {
                                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1mrhkop1_12);
                            } else {
                                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                            }
                        }
                    }, 200);
                }
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.himo) {
                    case 0:
                        onChange(R.layout.r1mrhkop2);
                        v.setOnClickListener(null);
                        break;
                    case 1:
                        // With himo at 1, the first tap takes item13. Later taps only clear himo,
                        // and only while selected is 10. Clearing himo sends the next tap through
                        // case 0 to r1mrhkop2.
                        if (global.item13 == 0) {
                            global.item13 = 1;
                            findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1mrhkop1_21);
                            item13.setImageResource(R.drawable.l_item13_1);
                            if (global.chime) {
                                global.chmStart();
                            }
                            global.aboutFrame = 13;
                            selectRelease();
                            onViewItem();
                        } else if (global.selected == 10) {
                            global.himo = 0;
                            findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                        }
                        break;
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1mrhkcl);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1mrhkop2() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);

        if (global.hc9 == 0) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1mrhkop1);
                v.setOnClickListener(null);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.hc9 == 0) {
                    global.item16 = 1;
                    global.hc9 = 1;
                    global.hc++;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item16.setImageResource(R.drawable.l_item16_1);
                    if (global.chime) {
                        global.chmStart();
                    }
                    global.aboutFrame = 16;
                    selectRelease();
                    onViewItem();
                }
                // The listener is cleared whether or not the pickup ran, so cp2 responds once per
                // setup of this screen.
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1mrhkop1);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1wd() {
        ImageView base = findViewById(R.id.base);
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        // The screen is redrawn from the saved wd, so a visit in state 2 shows the same images
        // that the cp1 tap sets.
        if (global.wd == 2) {
            base.setBackgroundResource(R.drawable.r1wd_2);
            scene1.setBackgroundResource(R.drawable.r1wd_21);
        }

        if (global.hc8 == 0) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.wd == 2) {
                    onChange(R.layout.r1wdbl);
                    v.setOnClickListener(null);
                } else if (global.selected == 14 || global.wd == 1) {
                    global.wd = 2;
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r1wd_2);
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1wd_21);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button first steps wd from 2 down to 1 and only leaves the screen from
                // a lower state. It never goes back to 0, so the selected check above is not
                // needed again.
                if (global.wd == 2) {
                    global.wd = 1;
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r1wd_1);
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1wd_11);
                } else {
                    onChange(R.layout.r1up);
                    v.setOnClickListener(null);
                }
            }
        });
    }

    private void r1wdbl() {
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1wdblch);
                v.setOnClickListener(null);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1wdblbxcl);
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1wd);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1wdblch() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        if (global.hc8 == 0) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.hc8 == 0) {
                    global.item16 = 1;
                    global.hc8 = 1;
                    global.hc++;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item16.setImageResource(R.drawable.l_item16_1);
                    if (global.chime) {
                        global.chmStart();
                    }
                    global.aboutFrame = 16;
                    selectRelease();
                    onViewItem();
                }
                // The listener is cleared whether or not hc8 was still 0, so cp1 responds once per
                // setup of this screen.
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1wdbl);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1wdblbxcl() {
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        TextView textView1 = findViewById(R.id.bxa);
        // The three digits are shown from global state, so the dial positions set on the
        // r1wdblbxclup screen carry over to this screen.
        String bx1 = String.valueOf(global.bx1a);
        textView1.setText(bx1);

        TextView textView2 = findViewById(R.id.bxb);
        String bx2 = String.valueOf(global.bx1b);
        textView2.setText(bx2);

        TextView textView3 = findViewById(R.id.bxc);
        String bx3 = String.valueOf(global.bx1c);
        textView3.setText(bx3);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The combination 7-9-3 opens the box
                if (global.bx1a == 7 && global.bx1b == 9 && global.bx1c == 3) {
                    onChange(R.layout.r1wdblbxop);
                } else {
                    onChange(R.layout.r1wdblbxclup);
                }
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1wdbl);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1wdblbxclup() {
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton back = findViewById(R.id.back);

        TextView textView1 = findViewById(R.id.bx1a);
        String bx1 = String.valueOf(global.bx1a);
        textView1.setText(bx1);

        TextView textView2 = findViewById(R.id.bx1b);
        String bx2 = String.valueOf(global.bx1b);
        textView2.setText(bx2);

        TextView textView3 = findViewById(R.id.bx1c);
        String bx3 = String.valueOf(global.bx1c);
        textView3.setText(bx3);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same 7-9-3 check as the closed-box screen.
                if (global.bx1a == 7 && global.bx1b == 9 && global.bx1c == 3) {
                    onChange(R.layout.r1wdblbxop);
                }
                v.setOnClickListener(null);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView1 = findViewById(R.id.bx1a);
                // Each dial digit stays in 0..9 and wraps from 9 to 0. For example, 3 becomes 4
                // and 9 becomes 0.
                if (global.bx1a == 9) {
                    global.bx1a = 0;
                } else {
                    global.bx1a++;
                }
                String bx1 = String.valueOf(global.bx1a);
                textView1.setText(bx1);
            }
        });

        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView2 = findViewById(R.id.bx1b);
                if (global.bx1b == 9) {
                    global.bx1b = 0;
                } else {
                    global.bx1b++;
                }
                String bx2 = String.valueOf(global.bx1b);
                textView2.setText(bx2);
            }
        });

        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView3 = findViewById(R.id.bx1c);
                if (global.bx1c == 9) {
                    global.bx1c = 0;
                } else {
                    global.bx1c++;
                }
                String bx3 = String.valueOf(global.bx1c);
                textView3.setText(bx3);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A correct combination makes back lead to the open box instead of the closed
                // view.
                if (global.bx1a == 7 && global.bx1b == 9 && global.bx1c == 3) {
                    onChange(R.layout.r1wdblbxop);
                } else {
                    onChange(R.layout.r1wdblbxcl);
                    v.setOnClickListener(null);
                }
            }
        });
    }

}
