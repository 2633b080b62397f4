package com.cyraren.thehappyescape9;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class GameActivity extends Activity {
	private RelativeLayout mStage;
	private AnimatorSet openingAnimation = new AnimatorSet();

	// 各ビューへの参照
	private View title_system;
	private View title_pesimari;
	private View title_line;

	private Intent intent;

	Handler handler = new Handler();

	// アイテムフレーム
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

	// アイテム解説に必要
	private RelativeLayout aboutFrame;
	ImageButton closeBtn;
	private ImageButton aboutItem;
	Global global;
	Save save;

	private void r3tau() {
		ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		ImageView scene2 = (ImageView) findViewById(R.id.scene2);

		ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);

		ImageButton back = (ImageButton) findViewById(R.id.back);

		// Restores the finished frame when the scene is re-entered after s5 has reached 6.
		if (global.s5 == 6) {
			scene1.setBackgroundResource(R.drawable.r3tau_12);
			scene1.setVisibility(View.VISIBLE);
		}

		if (global.hc10 == -1) {
			scene2.setVisibility(View.VISIBLE);
		}

		cp1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// s5 is a press counter shared with r4kgop. Here only 5 advances to 6, any other
				// value below 6 falls back to 0, and at 6 further presses are ignored.
				if (global.s5 < 6) {
					if (global.s5 == 5) {
						global.s5 = 6;
					} else {
						global.s5 = 0;
					}

					findViewById(R.id.scene1).setVisibility(View.VISIBLE);
					findViewById(R.id.scene1).setBackgroundResource(
							R.drawable.r3tau_11);

					handler.postDelayed(new Runnable() {
						public void run() {
							// Reads s5 when the 200 ms delay ends rather than at click time, so
							// the frame shown matches the latest counter value.
							if (global.s5 == 6) {
								findViewById(R.id.scene1).setBackgroundResource(
										R.drawable.r3tau_12);
								global.hc10 = -1;
								findViewById(R.id.scene2).setVisibility(View.VISIBLE);
							} else {
								findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
							}
						}
					}, 200);
				}
			}
		});

		cp2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// hc10 becomes -1 only when the s5 counter reaches 6 here. Setting it to 1 makes
				// this a one-time pickup, and hc counts pickups across all scenes.
				if (global.hc10 == -1) {
					global.item16 = 1;
					global.hc10 = 1;
					global.hc++;
					findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
					item16.setImageResource(R.drawable.l_item16_1);
					if (global.chime) global.chmStart();
					global.aboutFrame = 16;
					selectRelease();
					onViewItem();
					// Removing the listener stops a repeated tap from counting the same pickup
					// twice.
					v.setOnClickListener(null);
				}
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r3up);
				// The listener is cleared so a second tap before the layout changes cannot call
				// onChange again; the other navigation buttons follow the same rule.
				v.setOnClickListener(null);
			}
		});
	}

	private void r3tas() {
		ImageButton back = (ImageButton) findViewById(R.id.back);

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r3up);
				v.setOnClickListener(null);
			}
		});
	}

	private void r3sl() {
		ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);

		ImageButton back = (ImageButton) findViewById(R.id.back);

		cp1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (global.csl == 0) {
					global.csl = 1;
					findViewById(R.id.base).setBackgroundResource(
							R.drawable.r3sl_2);
				} else {
					global.csl = 0;
					findViewById(R.id.base).setBackgroundResource(
							R.drawable.r3sl_1);
				}
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Back first undoes the csl toggle; only a second back press leaves the scene.
				if (global.csl == 1) {
					global.csl = 0;
					findViewById(R.id.base).setBackgroundResource(
							R.drawable.r3sl_1);
				} else {
					onChange(R.layout.r3up);
					v.setOnClickListener(null);
				}
			}
		});
	}

	private void r3pl() {
		ImageButton back = (ImageButton) findViewById(R.id.back);

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r3up);
				v.setOnClickListener(null);
			}
		});
	}

	private void r3kag() {
		ImageView scene1 = (ImageView) findViewById(R.id.scene1);

		ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);

		ImageButton back = (ImageButton) findViewById(R.id.back);

		if (global.hc5 == 0) {
			scene1.setVisibility(View.VISIBLE);
		}

		cp1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// hc5 is 0 until collected; once it is 1, scene1 stays hidden on later visits.
				if (global.hc5 == 0) {
					global.item16 = 1;
					global.hc5 = 1;
					global.hc++;
					findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					item16.setImageResource(R.drawable.l_item16_1);
					if (global.chime) global.chmStart();
					global.aboutFrame = 16;
					selectRelease();
					onViewItem();
					v.setOnClickListener(null);
				}
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r3up);
				v.setOnClickListener(null);
			}
		});
	}

	private void r4() {
		ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);

		ImageButton left = (ImageButton) findViewById(R.id.left);
		ImageButton right = (ImageButton) findViewById(R.id.right);

		cp1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r4up);
				global.sceneBack = "r4up";
				v.setOnClickListener(null);
			}
		});

		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r1);
				global.sceneBack = "r1";
				v.setOnClickListener(null);
			}
		});

		right.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r3);
				global.sceneBack = "r3";
				v.setOnClickListener(null);
			}
		});
	}

	private void r4up() {
		ImageView scene2 = (ImageView) findViewById(R.id.scene2);

		ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);

		ImageButton back = (ImageButton) findViewById(R.id.back);

		ImageButton left = (ImageButton) findViewById(R.id.left);
		ImageButton right = (ImageButton) findViewById(R.id.right);

		// scene2 stays hidden while item4 is 0; from 1 upward it shows the r4up_22 frame.
		if (global.item4 == 0) {
			scene2.setVisibility(View.INVISIBLE);
		}

		if (global.item4 >= 1) {
			scene2.setBackgroundResource(R.drawable.r4up_22);
		}

		cp1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r3up);
				global.sceneBack = "r3up";
				v.setOnClickListener(null);
			}
		});

		cp2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r4kgcl);
				v.setOnClickListener(null);
			}
		});

		cp3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r1bd);
				v.setOnClickListener(null);
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r4);
				global.sceneBack = "r4";
				v.setOnClickListener(null);
			}
		});

		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r1up);
				global.sceneBack = "r1up";
				v.setOnClickListener(null);
			}
		});

		right.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r3up);
				global.sceneBack = "r3up";
				v.setOnClickListener(null);
			}
		});
	}

	private void r4kgcl() {
		ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
		ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
		ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);

		ImageButton back = (ImageButton) findViewById(R.id.back);

		// Once the code has been entered, kg stays 1. The keypad is then hidden and cp5 leads
		// straight to r4kgop.
		if (global.kg == 1) {
			cp1.setVisibility(View.INVISIBLE);
			cp2.setVisibility(View.INVISIBLE);
			cp3.setVisibility(View.INVISIBLE);
			cp4.setVisibility(View.INVISIBLE);
		} else {
			cp5.setVisibility(View.INVISIBLE);
		}

		cp1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				global.kgp = "1";

				findViewById(R.id.base).setBackgroundResource(R.drawable.r4kgcl_2);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.base).setBackgroundResource(R.drawable.r4kgcl_1);
					}
				}, 400);
			}
		});

		cp2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				global.kgp += "2";

				findViewById(R.id.base).setBackgroundResource(R.drawable.r4kgcl_3);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.base).setBackgroundResource(R.drawable.r4kgcl_1);
					}
				}, 400);
			}
		});

		cp3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				global.kgp += "3";

				findViewById(R.id.base).setBackgroundResource(R.drawable.r4kgcl_3);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.base).setBackgroundResource(R.drawable.r4kgcl_1);
					}
				}, 400);
			}
		});

		cp4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				global.kgp += "4";

				findViewById(R.id.base).setBackgroundResource(R.drawable.r4kgcl_2);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.base).setBackgroundResource(R.drawable.r4kgcl_1);
						// Checked only after a cp4 press and its 400 ms delay. Because cp1 resets
						// kgp to "1" and cp2 to cp4 each append one digit, every entry starts over
						// at cp1; for example cp1 then cp4 gives "14".
						if (global.kgp.equals("143234")) {
							global.kg = 1;
							onChange(R.layout.r4kgop);
						}
					}
				}, 400);
			}
		});

		cp5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r4kgop);
				v.setOnClickListener(null);
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clears a partial entry so it does not carry over into the next visit.
				global.kgp = "";
				onChange(R.layout.r4up);
				v.setOnClickListener(null);
			}
		});
	}

	private void r4kgop() {
		ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		ImageView scene2 = (ImageView) findViewById(R.id.scene2);
		ImageView scene3 = (ImageView) findViewById(R.id.scene3);

		ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);

		ImageButton back = (ImageButton) findViewById(R.id.back);

		// Shows the lit frame again on re-entry while s5 is 1 or higher.
		if (global.s5 >= 1) {
			scene1.setBackgroundResource(R.drawable.r4kgop_12);
			scene1.setVisibility(View.VISIBLE);
		}

		if (global.item8 == 0) {
			scene2.setVisibility(View.VISIBLE);
		}

		if (global.hc3 == 0) {
			scene3.setVisibility(View.VISIBLE);
		}

		cp1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// While item8 is 0, a press only picks up item8 and leaves s5 untouched.
				if (global.item8 == 0) {
					global.item8 = 1;
					findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
					item8.setImageResource(R.drawable.l_item8_1);
					if (global.chime) global.chmStart();
					global.aboutFrame = 8;
					selectRelease();
					onViewItem();
				} else if (global.s5 < 6) {
					// Only 0 advances to 1; a press at any value from 1 to 5 resets the counter to
					// 0.
					if (global.s5 == 0) {
						global.s5 = 1;
					} else {
						global.s5 = 0;
					}

					findViewById(R.id.scene1).setVisibility(View.VISIBLE);
					findViewById(R.id.scene1).setBackgroundResource(
							R.drawable.r4kgop_11);

					handler.postDelayed(new Runnable() {
						public void run() {
							if (global.s5 == 1) {
								findViewById(R.id.scene1).setBackgroundResource(
										R.drawable.r4kgop_12);
							} else {
								findViewById(R.id.scene1).setVisibility(
										View.INVISIBLE);
							}
						}
					}, 200);
				}
			}
		});

		cp2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Same one-time pickup rule as the other item16 spots, tracked by hc3.
				if (global.hc3 == 0) {
					global.item16 = 1;
					global.hc3 = 1;
					global.hc++;
					findViewById(R.id.scene3).setVisibility(View.INVISIBLE);
					item16.setImageResource(R.drawable.l_item16_1);
					if (global.chime) global.chmStart();
					global.aboutFrame = 16;
					selectRelease();
					onViewItem();
					v.setOnClickListener(null);
				}
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r4kgcl);
				v.setOnClickListener(null);
			}
		});
	}

	/***********/
	/* 選択解除 */
	/***********/
	private void selectRelease() {
		// Clears the selection and resets all 16 item frames to the base background; the pickup
		// handlers run this before onViewItem.
		global.selected = 0;

		item1.setBackgroundResource(R.drawable.c_item_base);
		item2.setBackgroundResource(R.drawable.c_item_base);
		item3.setBackgroundResource(R.drawable.c_item_base);
		item4.setBackgroundResource(R.drawable.c_item_base);
		item5.setBackgroundResource(R.drawable.c_item_base);
		item6.setBackgroundResource(R.drawable.c_item_base);
		item7.setBackgroundResource(R.drawable.c_item_base);
		item8.setBackgroundResource(R.drawable.c_item_base);
		item9.setBackgroundResource(R.drawable.c_item_base);
		item10.setBackgroundResource(R.drawable.c_item_base);
		item11.setBackgroundResource(R.drawable.c_item_base);
		item12.setBackgroundResource(R.drawable.c_item_base);
		item13.setBackgroundResource(R.drawable.c_item_base);
		item14.setBackgroundResource(R.drawable.c_item_base);
		item15.setBackgroundResource(R.drawable.c_item_base);
		item16.setBackgroundResource(R.drawable.c_item_base);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (global.sound) {
			global.musicStart();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Progress is saved each time the activity stops.
		save.onSaveonStop();
	}

	//戻るボタンを無効化
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onPause() {
		super.onPause();

		global.first_stage = 1;

		// Music keeps playing across the pause while setteigamen is nonzero.
		if (global.setteigamen == 0) {
			global.musicStop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Drops view and helper references once the activity is destroyed.
		mStage = null;
		openingAnimation = null;
		title_system = null;
		title_pesimari = null;
		title_line = null;

		intent = null;
		global = null;

		//アイテムフレーム
		item1 = null;
		item2 = null;
		item3 = null;
		item4 = null;
		item5 = null;
		item6 = null;
		item7 = null;
		item8 = null;
		item9 = null;
		item10 = null;
		item11 = null;
		item12 = null;
		item13 = null;
		item14 = null;
		item15 = null;
		item16 = null;

		//アイテム解説画面
		aboutFrame = null;
		closeBtn = null;
		aboutItem = null;
		handler = null;
	}
}
