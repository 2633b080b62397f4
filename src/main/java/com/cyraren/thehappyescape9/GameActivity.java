/*
 * Runs the play screen of a scene-based puzzle game. onCreate binds a bar of sixteen inventory
 * buttons, an ad banner and three header views that open other activities, then onChange swaps one
 * scene layout at a time into mStage and calls the setup method that wires that layout's tap
 * targets. Game progress is kept in fields of the Global application object, so each scene method
 * reads those fields to choose overlay pictures when it is built and writes them when the player
 * taps. Tapping a held inventory item stores its number in global.selected, and scene handlers
 * compare against it to decide whether a tap uses that item; selectRelease clears it. onViewItem
 * fills the item-detail panel from global.aboutFrame, and the lifecycle methods start and stop
 * music and hand state to Save.
 */
package com.cyraren.thehappyescape9;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The inventory buttons and header views are looked up once in onCreate and kept in fields for the
 * life of the activity. Every scene method looks up its cp, scene, base, back, left and right
 * views again after onChange has inflated its layout, because those ids recur across many scene
 * layouts.
 */
public class GameActivity extends Activity{
	/**
	 * Application object cast in onCreate; scene methods and their listeners reach all shared game
	 * state through it, and onDestroy sets this reference to null.
	 */
	Global global;
	Activity activity;
	/**
	 * Created in onCreate with this activity as its argument; onCreate calls onLoadonStop on it
	 * when global.reshantei is 0, and onStop calls onSaveonStop each time the activity stops.
	 */
	Save save;
	String packageName;
	/**
	 * Replaced on every onViewItem call, since each inflate into the detail panel creates a new
	 * about_x button that needs its own listener.
	 */
	ImageButton closeBtn;
	/**
	 * Shared by the three header click handlers for the Intent they start; each handler builds a
	 * new Intent before use, and onDestroy clears the field.
	 */
	private Intent intent;
	/**
	 * Filled with the opening fades and started by opening(); the start-game handler cancels it
	 * and sets the field to null before moving on to opening2.
	 */
	private AnimatorSet openingAnimation = new AnimatorSet();
	/**
	 * Created during construction on the main thread, so its posts run on the UI thread; scene
	 * methods use postDelayed for flashes and frame sequences lasting from 100 ms up to 7200 ms,
	 * and for the 1000 ms pause in opening2.
	 */
	Handler handler = new Handler();


	/**
	 * onChange empties this layout and inflates each scene into it, so its children belong to one
	 * scene at a time.
	 */
	private RelativeLayout mStage;		// メインステージ

	// タイトルエフェクト
	private View title_system;			//SYSTEMエリア
	private View title_pesimari;		//ペシマリエリア
	private View title_line;			// ラインエリア

	/**
	 * Slots item1 to item16 pair with global.item1 to global.item16: the image resource shows
	 * whether and in which state the item is held, while the background carries the selection
	 * highlight that selectRelease resets to c_item_base.
	 */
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

	/**
	 * Panel for item details; onViewItem looks it up again on each call, empties it and inflates
	 * one about layout, and the close button empties it again.
	 */
	private RelativeLayout aboutFrame;
	/**
	 * Points at the about_item view of the last about layout that used it; cases 4, 5, 8 and 16 of
	 * onViewItem look it up right after inflating so it belongs to the new content.
	 */
	private ImageButton aboutItem;
	/**
	 * Order in onCreate matters: setContentView must come before any findViewById, global must be
	 * assigned before the header handlers and the first_stage switch read it, save must exist
	 * before onLoadonStop runs, and the inventory fields must be bound before the slot pictures
	 * and listeners below use them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the status bar for this window so the scene and inventory get the full screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_game);

		packageName = this.getPackageName();
		activity = this;
		// The cast requires the manifest to name Global as the application class; any other class
		// would make this line throw ClassCastException.
		global = (Global)this.getApplication();

		// ステージビューを選択
		mStage = this.findViewById(R.id.game_stage_layout);

		// タイトルエフェクト適応化
		title_system = this.findViewById(R.id.game_setup);
		title_pesimari = this.findViewById(R.id.game_Pesimari);
		title_line = this.findViewById(R.id.game_Line);



		item1 = findViewById(R.id.item1);
		item2 = findViewById(R.id.item2);
		item3 = findViewById(R.id.item3);
		item4 = findViewById(R.id.item4);
		item5 = findViewById(R.id.item5);
		item6 = findViewById(R.id.item6);
		item7 = findViewById(R.id.item7);
		item8 = findViewById(R.id.item8);
		item9 = findViewById(R.id.item9);
		item10 = findViewById(R.id.item10);
		item11 = findViewById(R.id.item11);
		item12 = findViewById(R.id.item12);
		item13 = findViewById(R.id.item13);
		item14 = findViewById(R.id.item14);
		item15 = findViewById(R.id.item15);
		item16 = findViewById(R.id.item16);

		save = new Save(GameActivity.this);

		// 広告表示
		AdView adView = findViewById(R.id.game_adView);
		// A default request with no extra targeting; loadAd works asynchronously, so the rest of
		// onCreate continues without waiting for the banner.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// setteigamen is set to 1 before leaving so that onPause, which runs as SetupActivity
		// comes to the front, skips musicStop and the music keeps playing during the setup screen.
		title_system.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				global.setteigamen = 1;

				intent = new Intent(getApplicationContext(),SetupActivity.class);
				// With CLEAR_TOP and NEW_TASK, if the target activity is already in the task, the
				// activities above that instance are finished instead of another copy being
				// stacked on this one.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		// This handler and the next leave setteigamen untouched, so when it is still 0 the onPause
		// that follows the launch calls musicStop.
		title_pesimari.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				intent = new Intent(getApplicationContext(),PesimariActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		title_line.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				intent = new Intent(getApplicationContext(),LineActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		// reshantei of 0 loads saved state through Save and then starts music if sound is on; any
		// other value skips this block and keeps whatever global already holds. onResume runs
		// after onCreate and starts music again whenever sound is on.
		if(global.reshantei == 0){
			save.onLoadonStop();

			if(global.sound){
			global.musicStart();
			}
		}

		// first_stage picks the entry scene: 0 plays the opening, 1 restores the slot pictures
		// from global and shows r1, and any other value leaves mStage empty. onPause sets
		// first_stage to 1, so once the activity has paused, a later onCreate in the same process
		// skips the opening.
		switch(global.first_stage){
		case 0:	//第０話

			onChange(R.layout.opening);

			break;

		case 1:	// 第１話
			// Each slot gets a picture only for positive states; 0 and negative values keep the
			// image declared in the layout. Slots 4, 8 and 16 also have a second picture for state
			// 2, which onViewItem case 4, r1trinsu and r2lkdrop set.
			switch(global.item1){
			case 1:
				item1.setImageResource(R.drawable.l_item1_1);
				break;
			}
			switch(global.item2){
			case 1:
				item2.setImageResource(R.drawable.l_item2_1);
				break;
			}
			switch(global.item3){
			case 1:
				item3.setImageResource(R.drawable.l_item3_1);
				break;
			}
			switch(global.item4){
			case 1:
				item4.setImageResource(R.drawable.l_item4_1);
				break;
			case 2:
				item4.setImageResource(R.drawable.l_item4_2);
				break;
			}
			switch(global.item5){
			case 1:
				item5.setImageResource(R.drawable.l_item5_1);
				break;
			}
			switch(global.item6){
			case 1:
				item6.setImageResource(R.drawable.l_item5_1);
				break;
			}
			switch(global.item7){
			case 1:
				item7.setImageResource(R.drawable.l_item7_1);
				break;
			}
			switch(global.item8){
			case 1:
				item8.setImageResource(R.drawable.l_item8_1);
				break;
			case 2:
				item8.setImageResource(R.drawable.l_item8_2);
				break;
			}
			switch(global.item9){
			case 1:
				item9.setImageResource(R.drawable.l_item9_1);
				break;
			}
			switch(global.item10){
			case 1:
				item10.setImageResource(R.drawable.l_item10_1);
				break;
			}
			switch(global.item11){
			case 1:
				item11.setImageResource(R.drawable.l_item11_1);
				break;
			}
			switch(global.item12){
			case 1:
				item12.setImageResource(R.drawable.l_item12_1);
				break;
			}
			switch(global.item13){
			case 1:
				item13.setImageResource(R.drawable.l_item13_1);
				break;
			}
			switch(global.item14){
			case 1:
				item14.setImageResource(R.drawable.l_item14_1);
				break;
			}
			switch(global.item15){
			case 1:
				item15.setImageResource(R.drawable.l_item15_1);
				break;
			}
			switch(global.item16){
			case 1:
				item16.setImageResource(R.drawable.l_item16_1);
				break;
			case 2:
				item16.setImageResource(R.drawable.l_item16_2);
				break;
			}
			// Stage 1 resumes at r1 whatever scene was on screen before; which scene appears
			// depends only on this call, while items and puzzle values come from global.
			onChange(R.layout.r1);
			break;
		}


// The sixteen slot handlers share one pattern: an empty slot (state 0 or negative) ignores taps, a
// tap on an unselected slot clears every highlight and selects it, and a tap on the slot already
// selected opens its detail panel. Example: item1 is 1 and selected is 0; the first tap sets
// selected to 1 and highlights item1, the second sets aboutFrame to 1 and calls onViewItem.
item1.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		// The >= 1 test skips 0 and the negative values that scene handlers assign while an item
		// is out of its slot, such as -1 after r1trps takes item 1.
		if(global.item1 >= 1){
		switch(global.selected){
		case 1:
			global.aboutFrame = 1;
			// Opening the panel leaves selected at 1 and the highlight on; the panel's close
			// button is what clears them.
			onViewItem();
			break;
		default:
			// selectRelease sets selected to 0 and resets all backgrounds, so the new number and
			// highlight have to be applied after it.
			selectRelease();
			global.selected = 1;
			item1.setBackgroundResource(R.drawable.c_item_selected);
			break;
		}
		}
	}
});

item2.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		if(global.item2 >= 1){
		switch(global.selected){
		case 2:
			global.aboutFrame = 2;
			onViewItem();
			break;
		default:
			selectRelease();
			global.selected = 2;
			item2.setBackgroundResource(R.drawable.c_item_selected);
			break;
		}
		}
	}
});

item3.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		if(global.item3 >= 1){
		switch(global.selected){
		case 3:
			global.aboutFrame = 3;
			onViewItem();
			break;
		default:
			selectRelease();
			global.selected = 3;
			item3.setBackgroundResource(R.drawable.c_item_selected);
			break;
		}
		}
	}
});

// item4 counts as held at both 1 and 2; it moves to 2 when the piece inside it is taken in
// onViewItem case 4.
item4.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		if(global.item4 >= 1){
		switch(global.selected){
		case 4:
			global.aboutFrame = 4;
			onViewItem();
			break;
		default:
			selectRelease();
			global.selected = 4;
			item4.setBackgroundResource(R.drawable.c_item_selected);
			break;
		}
		}
	}
});

item5.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		if(global.item5 >= 1){
		switch(global.selected){
		case 5:
			global.aboutFrame = 5;
			onViewItem();
			break;
		default:
			selectRelease();
			global.selected = 5;
			item5.setBackgroundResource(R.drawable.c_item_selected);
			break;
		}
		}
	}
});

item6.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		if(global.item6 >= 1){
		switch(global.selected){
		case 6:
			global.aboutFrame = 6;
			onViewItem();
			break;
		default:
			selectRelease();
			global.selected = 6;
			item6.setBackgroundResource(R.drawable.c_item_selected);
			break;
		}
		}
	}
});

item7.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		if(global.item7 >= 1){
		switch(global.selected){
		case 7:
			global.aboutFrame = 7;
			onViewItem();
			break;
		default:
			selectRelease();
			global.selected = 7;
			item7.setBackgroundResource(R.drawable.c_item_selected);
			break;
		}
		}
	}
});

// item8 is held at 1 and 2; r1trinsu sets it to -1 while it is placed there and then back to 1 or
// to 2, and r1bdtt drops it from 2 to 1.
item8.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		if(global.item8 >= 1){
		switch(global.selected){
		case 8:
			global.aboutFrame = 8;
			onViewItem();
			break;
		default:
			selectRelease();
			global.selected = 8;
			item8.setBackgroundResource(R.drawable.c_item_selected);
			break;
		}
		}
	}
});

// item9 stays at 1 after being used in r1bdwd and r1bedhkcl; neither handler takes it out of the
// slot.
item9.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		if(global.item9 >= 1){
		switch(global.selected){
		case 9:
			global.aboutFrame = 9;
			onViewItem();
			break;
		default:
			selectRelease();
			global.selected = 9;
			item9.setBackgroundResource(R.drawable.c_item_selected);
			break;
		}
		}
	}
});

item10.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		if(global.item10 >= 1){
		switch(global.selected){
		case 10:
			global.aboutFrame = 10;
			onViewItem();
			break;
		default:
			selectRelease();
			global.selected = 10;
			item10.setBackgroundResource(R.drawable.c_item_selected);
			break;
		}
		}
	}
});

// item11 comes from r2lkkaba and is used in r1mrhkcl, which records the result in mrhk instead of
// changing item11.
item11.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		if(global.item11 >= 1){
		switch(global.selected){
		case 11:
			global.aboutFrame = 11;
			onViewItem();
			break;
		default:
			selectRelease();
			global.selected = 11;
			item11.setBackgroundResource(R.drawable.c_item_selected);
			break;
		}
		}
	}
});

item12.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		if(global.item12 >= 1){
		switch(global.selected){
		case 12:
			global.aboutFrame = 12;
			onViewItem();
			break;
		default:
			selectRelease();
			global.selected = 12;
			item12.setBackgroundResource(R.drawable.c_item_selected);
			break;
		}
		}
	}
});

item13.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		if(global.item13 >= 1){
		switch(global.selected){
		case 13:
			global.aboutFrame = 13;
			onViewItem();
			break;
		default:
			selectRelease();
			global.selected = 13;
			item13.setBackgroundResource(R.drawable.c_item_selected);
			break;
		}
		}
	}
});

item14.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		if(global.item14 >= 1){
		switch(global.selected){
		case 14:
			global.aboutFrame = 14;
			onViewItem();
			break;
		default:
			selectRelease();
			global.selected = 14;
			item14.setBackgroundResource(R.drawable.c_item_selected);
			break;
		}
		}
	}
});

// item15 comes from r2lkdrop and is what r2dr checks through selected 15.
item15.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		if(global.item15 >= 1){
		switch(global.selected){
		case 15:
			global.aboutFrame = 15;
			onViewItem();
			break;
		default:
			selectRelease();
			global.selected = 15;
			item15.setBackgroundResource(R.drawable.c_item_selected);
			break;
		}
		}
	}
});

// item16 is set to 1 by each hcN pickup and to 0 after a deposit in r2lkdrop, then to -1 and 2
// once shp reaches 10 there; states 1 and 2 make the slot selectable.
item16.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		if(global.item16 >= 1){
		switch(global.selected){
		case 16:
			global.aboutFrame = 16;
			onViewItem();
			break;
		default:
			selectRelease();
			global.selected = 16;
			item16.setBackgroundResource(R.drawable.c_item_selected);
			break;
		}
		}
	}
});



	}

	/**
	 * Rebuilds the detail panel from global.aboutFrame: old content is removed, the about layout
	 * for that number is inflated, cases 4, 5, 8 and 16 adjust pictures or add tap logic, and the
	 * close button is wired last. Callers set aboutFrame first and usually call selectRelease just
	 * before, so a pickup opens its panel with nothing selected. An aboutFrame outside 1 to 16
	 * inflates nothing before the close-button lookup.
	 */
	private void onViewItem(){
		aboutFrame = findViewById(R.id.game_about_frame);
		// Without this, each call would add another about layout on top of the last, and
		// findViewById for about_item or about_x could return a view from the older content.
		aboutFrame.removeAllViews();
		switch(global.aboutFrame){
		case 1:
			getLayoutInflater().inflate(R.layout.about1, aboutFrame);
			break;
		case 2:
			getLayoutInflater().inflate(R.layout.about2, aboutFrame);
			break;
		case 3:
			getLayoutInflater().inflate(R.layout.about3, aboutFrame);
			break;
		case 4:
			getLayoutInflater().inflate(R.layout.about4, aboutFrame);
			// Looked up after inflate so it is the about4 view just added.
			aboutItem = findViewById(R.id.about_item);
			// The piece inside item 4 can be taken once: while item12 is 0 the tap is armed; once
			// taken, item12 is nonzero and later openings only show the item4_2 picture with no
			// listener.
			if(global.item12==0){
				aboutItem.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Taking the piece sets item12 to 1 and moves item4 to state 2, updates
						// both slot pictures, and then switches this same panel to item 12 by
						// setting aboutFrame and calling onViewItem again.
						global.item12 = 1;
						global.item4 = 2;
						item12.setImageResource(R.drawable.l_item12_1);	//アイテムラックの画像を設定
						item4.setImageResource(R.drawable.l_item4_2);

						if(global.chime){
							global.chmStart();	//音を鳴らす
							}
						global.aboutFrame = 12;	//ViewItemを発動させる時に変数の変更をする

						selectRelease();
						onViewItem();
						v.setOnClickListener(null);	// クリックの無効化
					}
				});
			}else{
				aboutItem.setBackgroundResource(R.drawable.item4_2);	// 既にこのアイテムを獲得しているヴァージョン
			}

			break;
		case 5:
			getLayoutInflater().inflate(R.layout.about5, aboutFrame);
			aboutItem = findViewById(R.id.about_item);

				// The about5 button works as a confirm step. With hc6 at 0 the first tap sets
				// item5 to 2 and shows item5_3; a second tap while item5 is 2 puts it back to 1,
				// sets item16 to 1 and hc6 to 1, adds one to hc and switches the panel to item 16.
				// With hc6 already 1 a tap shows item5_2 and disarms the button.
				aboutItem.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (global.item5 == 2){
							global.item5 = 1;
							global.item16 = 1;
							global.hc6 = 1;
							// hc6 is set together with this increment, so this spot adds to hc
							// once until hc6 is reset to 0.
							global.hc++;
							item16.setImageResource(R.drawable.l_item16_1);	//アイテムラックの画像を設定

							if(global.chime){
							global.chmStart();	//音を鳴らす
							}
							global.aboutFrame = 16;	//ViewItemを発動させる時に変数の変更をする

							selectRelease();
							onViewItem();
							v.setOnClickListener(null);	// クリックの無効化
						}else if (global.hc6 == 0){

							aboutItem.setBackgroundResource(R.drawable.item5_3);	// OK待ちバージョン
							// State 2 is temporary: the close button at the end of this method
							// turns it back to 1, so closing the panel between the two taps
							// cancels the step.
							global.item5 = 2;

						}else{
							aboutItem.setBackgroundResource(R.drawable.item5_2);	// 既にこのアイテムを獲得しているヴァージョン
							v.setOnClickListener(null);	// クリックの無効化
						}
					}
				});
			break;
		case 6:
			getLayoutInflater().inflate(R.layout.about6, aboutFrame);
			break;
		case 7:
			getLayoutInflater().inflate(R.layout.about7, aboutFrame);
			break;
		case 8:
			getLayoutInflater().inflate(R.layout.about8, aboutFrame);

			aboutItem = findViewById(R.id.about_item);

			// Only state 2 swaps the picture; with item8 at 1 the about8 layout keeps its own
			// image.
			switch(global.item8){
			case 2:
				aboutItem.setBackgroundResource(R.drawable.item8_2);	// 既にこのアイテムを獲得しているヴァージョン
				break;
			}
			break;
		case 9:
			getLayoutInflater().inflate(R.layout.about9, aboutFrame);
			break;
		case 10:
			getLayoutInflater().inflate(R.layout.about10, aboutFrame);
			break;
		case 11:
			getLayoutInflater().inflate(R.layout.about11, aboutFrame);
			break;
		case 12:
			getLayoutInflater().inflate(R.layout.about12, aboutFrame);
			break;
		case 13:
			getLayoutInflater().inflate(R.layout.about13, aboutFrame);
			break;
		case 14:
			getLayoutInflater().inflate(R.layout.about14, aboutFrame);
			break;
		case 15:
			getLayoutInflater().inflate(R.layout.about15, aboutFrame);
			break;
		case 16:
			getLayoutInflater().inflate(R.layout.about16, aboutFrame);
			// Looked up right after inflating about16 so it is the label in this panel; it shows
			// hc, except in state 2, where the label is hidden and the item16_2 picture replaces
			// it.
			TextView textView1 = findViewById(R.id.hc);

			aboutItem = findViewById(R.id.about_item);

			if(global.item16 == 2){
				aboutItem.setBackgroundResource(R.drawable.item16_2);
				textView1.setVisibility(View.INVISIBLE);
			}else{
				// String.valueOf turns the int into text, so hc of 3 appears as "3" and 0 appears
				// as "0".
				String hcText = String.valueOf(global.hc);
				textView1.setText(hcText);
			}
			break;
		}
		// Looked up after the switch so it belongs to the layout just inflated; each about layout
		// has to provide an about_x view for this lookup to find one.
		closeBtn = findViewById(R.id.about_x);
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing resets the selection and also cancels item5's waiting state 2 from case
				// 5 before the panel is emptied.
				global.selected = 0;

				if(global.item5 == 2){
					global.item5 = 1;
				}

				selectRelease();
				aboutFrame.removeAllViews();
			}
		});
	}

    // レイアウトの切替
    private void onChange(int resourceID) {
        // All scene navigation goes through here: the stage is emptied, the new layout is inflated
        // into it, and the switch calls the method that binds that layout. The setup methods look
        // up ids such as cp1, scene1 and back that recur in many layouts, so they must run after
        // the old views are removed and the new ones inflated.
        mStage.removeAllViews();
        getLayoutInflater().inflate(resourceID, mStage);
        // A layout id with no case below is still inflated but gets no listeners, so a new scene
        // needs both its layout and a case here.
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

            // Rooms r2, r3 and r4 follow r1's scheme: a base view and an up view joined by left,
            // right and back buttons that set sceneBack, plus close-ups that return to them.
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
        // These lookups rely on onChange having just inflated the opening layout into the stage.
        final View layout_opening = findViewById(R.id.layout_opening);
        final View opening_title = findViewById(R.id.opening_title);
        final View opening_start_Btn = findViewById(R.id.start_game1);
        final View opening_start_Vie = findViewById(R.id.start_game2);
        final View opening_message1 = findViewById(R.id.opening_message1);
        final View opening_message2 = findViewById(R.id.opening_message2);
        final View opening_message3 = findViewById(R.id.opening_message3);
        final View opening_message4 = findViewById(R.id.opening_message4);
        final View opening_message5 = findViewById(R.id.opening_message5);

        // Alpha is zeroed before the animators start so the texts stay hidden until their fades
        // begin; the start button keeps its layout alpha and fades out near the end.
        layout_opening.setAlpha( 0.0f );
        opening_title.setAlpha(0.0f);
        opening_start_Vie.setAlpha(0.0f);
        opening_message1.setAlpha(0.0f);
        opening_message2.setAlpha(0.0f);
        opening_message3.setAlpha(0.0f);
        opening_message4.setAlpha(0.0f);
        opening_message5.setAlpha(0.0f);

        // Each delay below counts from when fadeInOpeningLayout finishes, because of how the set
        // is arranged further down, not from the call to opening().
        ObjectAnimator fadeInOpeningLayout = ObjectAnimator.ofFloat(layout_opening, "alpha", 0f, 1f );
        fadeInOpeningLayout.setDuration( 2000 );
        fadeInOpeningLayout.setStartDelay( 500 );

        ObjectAnimator fadeInOpeningMessage1 = ObjectAnimator.ofFloat(opening_message1, "alpha", 0f, 1f);
        fadeInOpeningMessage1.setDuration( 1000 );
        fadeInOpeningMessage1.setStartDelay( 500 );
        ObjectAnimator fadeOutOpeningMessage1 = ObjectAnimator.ofFloat(opening_message1, "alpha", 1f, 0f);
        fadeOutOpeningMessage1.setDuration( 1000 );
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

        // Every before() call here hangs off the same play() builder, so all other fades wait only
        // for fadeInOpeningLayout, which ends at 500 + 2000 = 2500 ms, and then add their own
        // delay. Example: message 1 fades in from 3000 to 4000 ms and out from 7000 to 8000 ms,
        // and the title, start button and start_game2 fades all run from 31000 to 32000 ms.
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
                // Cancelling stops the fades still pending so none of them keeps animating views
                // that onChange is about to remove.
                openingAnimation.cancel();
                openingAnimation = null;
                onChange(R.layout.opening2);
            }
        });

    }

    //遷移アニメーション2
    private void opening2 () {
        // Shows the opening2 layout for 1000 ms before r1 replaces it; this method adds no
        // listeners of its own.
        handler.postDelayed( new Runnable() {
            public void run() {
                onChange(R.layout.r1);
            }
        }, 1000 ); //1000msのディレイをかけて実行する。
    }

    //エンディング
    private void end0() {

        // The ending starts by fading end0_21 in over 2000 ms after a 500 ms delay and then moving
        // to end1.
        final View scene1 = findViewById(R.id.end0_21);
        scene1.setAlpha(0f);
        // Clearing the selection and disabling the sixteen slots keeps the inventory from reacting
        // while the ending plays.
        selectRelease();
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
        // Adding the listener after start() still works because onAnimationEnd is delivered later
        // on the main thread, after the 2500 ms of delay and duration.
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

        // The restart button is wired before the fades start, so it responds even while the ending
        // texts are still animating.
        final ImageButton restart = findViewById(R.id.restart);
        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restart clears game state through onGlobalClear, stops music when sound is on,
                // opens TitleActivity with CLEAR_TOP and NEW_TASK, and finishes this activity so
                // it does not stay in the back stack.
                global.onGlobalClear();
                if (global.sound) {
                    global.musicStop();
                }
                Intent intent = new Intent( getApplicationContext(), com.cyraren.thehappyescape9.TitleActivity.class );
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                v.setOnClickListener(null);
                finish();
            }
        });

        // Same fade scheme as opening(), with a scene picture and the coin added to the timeline
        // and no start button.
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

        ObjectAnimator fadeInEndingScene1 = ObjectAnimator.ofFloat(ending1_scene1, "alpha", 0f, 1f);
        fadeInEndingScene1.setDuration( 1000 );
        fadeInEndingScene1.setStartDelay( 6000 );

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

        // All fades here also wait for fadeInEndingLayout, which ends at 2500 ms. Example: the
        // coin fades in from 19000 to 20000 ms, message 5 shows from 25000 ms until its fade-out
        // ends at 30000 ms, and message 6 fades in at 31000 ms with no fade-out, so it stays on
        // screen.
        endingAnimation.play( fadeInEndingLayout ).before( fadeInEndingMessage1 ).before( fadeOutEndingMessage1 )
                .before( fadeInEndingScene1 ).before( fadeInEndingMessage2 ).before( fadeOutEndingMessage2 )
                .before( fadeInEndingMessage3 ).before( fadeOutEndingMessage3 ).before( fadeInCoin )
                .before( fadeInEndingMessage4 ).before( fadeOutEndingMessage4 )
                .before( fadeInEndingMessage5 ).before( fadeOutEndingMessage5 )
                .before( fadeInEndingMessage6 );
        // The set is a local, so nothing in this class cancels it; the restart handler leaves the
        // activity instead.
        endingAnimation.start();

    }

    /**
     * First wall of room 1. scene3 follows item4: hidden at 0, the layout picture at -1, r1_33 at
     * 1 or more. scene5 appears once item7 is -1 after r1bedreba, and switches to r1_53 once s5
     * has reached 3.
     */
    private void r1() {

        final ImageView scene3 = findViewById( R.id.scene3 );
        final ImageView scene5 = findViewById( R.id.scene5 );
        final ImageButton cp1 = findViewById( R.id.cp1 );
        final ImageButton cp2 = findViewById( R.id.cp2 );
        final ImageButton left = findViewById( R.id.left );
        final ImageButton right = findViewById( R.id.right );

        if ( global.item4 == 0 ) {
            scene3.setVisibility( View.INVISIBLE );
        }
        if (global.item4 >= 1) {
            scene3.setBackgroundResource( R.drawable.r1_33 );
        }
        if (global.item7 == -1) {
            if (global.s5 >= 3) {
                scene5.setBackgroundResource( R.drawable.r1_53 );
            }
            scene5.setVisibility( View.VISIBLE );
        }

        // Each navigation handler clears its own listener after onChange, so this button reacts
        // once even if a further tap reaches it.
        cp1.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sceneBack names the view just entered; close-ups reached from several places,
                // such as r1bd, r1bedkaba, r1tr and r2lk, read it in their back handler.
                onChange(R.layout.r1up);
                global.sceneBack = "r1up";
                v.setOnClickListener(null);
            }
        });

        cp2.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path leaves sceneBack unchanged, so r1tr's back returns to r1 only when r1
                // was reached through a handler that stores "r1"; r1 shown from onCreate or
                // opening2 leaves the previous value in place.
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

    private void r1up() {

//////////////////////////////////////////////************Trigger Listener************//////////////////////////////////////////////
        final ImageView scene2 = findViewById(R.id.scene2);
        // Same overlay rules as r1 using the up-view pictures: scene2 follows item4, and scene5
        // follows item7 and s5.
        final ImageView scene5 = findViewById(R.id.scene5);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton cp5 = findViewById(R.id.cp5);
        ImageButton cp6 = findViewById(R.id.cp6);
        ImageButton cp7 = findViewById(R.id.cp7);
        ImageButton back = findViewById(R.id.back);
        ImageButton left = findViewById(R.id.left);
        ImageButton right = findViewById(R.id.right);

        if(global.item4==0){scene2.setVisibility(View.INVISIBLE);}
        if(global.item4>=1){scene2.setBackgroundResource(R.drawable.r1up_22);}
        if(global.item7==-1) {
            if(global.s5>=3){scene5.setBackgroundResource(R.drawable.r1up_52);}
            scene5.setVisibility(View.VISIBLE);
        }

//////////////////////////////////////////////************onClickListener for Buttons************//////////////////////////////////////////////
        cp1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            // None of the close-ups below store sceneBack, so the value set when r1up was entered
            // is what r1bd and r1bedkaba later use to come back.
            onChange(R.layout.r1bd);
            v.setOnClickListener(null);
        }});

        cp2.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            onChange(R.layout.r1mr);
            v.setOnClickListener(null);  }});

        cp3.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            onChange(R.layout.r1wd);
            v.setOnClickListener(null);  }});
        cp4.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            onChange(R.layout.r1bedkaba);
            v.setOnClickListener(null);  }});
        cp5.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            onChange(R.layout.r1bedhkcl);
            v.setOnClickListener(null);  }});
        cp6.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            onChange(R.layout.r1bedreba);
            v.setOnClickListener(null);  }});
        cp7.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            // cp7 opens r1bedop only once item7 is -1; otherwise the tap still clears this
            // listener, and cp7 stays inactive until r1up is rebuilt.
            if(global.item7==-1){  onChange(R.layout.r1bedop);}
            v.setOnClickListener(null);  }});

        back.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            onChange(R.layout.r1);
            global.sceneBack="r1"; v.setOnClickListener(null);  }});
        left.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            onChange(R.layout.r2up);
            global.sceneBack="r2up"; v.setOnClickListener(null);  }});
        right.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            onChange(R.layout.r4up);
            global.sceneBack="r4up";  v.setOnClickListener(null);  }});
    }

    private void r1bd() {

//////////////////////////////////////////////************Trigger Listener************//////////////////////////////////////////////
        final ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton cp5 = findViewById(R.id.cp5);
        ImageButton back = findViewById(R.id.back);
        TextView tv1 = findViewById(R.id.bd1ma);
        TextView tv2 = findViewById(R.id.bd1mb);
        TextView tv3 = findViewById(R.id.bd1mc);
        TextView tv4 = findViewById(R.id.bd2ma);
        TextView tv5 = findViewById(R.id.bd2mb);
        TextView tv6 = findViewById(R.id.bd2mc);

        // Both dials' current digits are shown here so changes made inside r1bdhk1cl and r1bdhk2cl
        // appear on this view too.
        String bx1 = String.valueOf(global.bd1a);
        tv1.setText(bx1);

        String bx2 =String.valueOf(global.bd1b);
        tv2.setText(bx2);

        String bx3 =String.valueOf(global.bd1c);
        tv3.setText(bx3);

        String bx4 =String.valueOf(global.bd2a);
        tv4.setText(bx4);

        String bx5 =String.valueOf(global.bd2b);
        tv5.setText(bx5);

        String bx6 =String.valueOf(global.bd2c);
        tv6.setText(bx6);

        // scene1 switches to r1bd_11 while item3 is 0; scene2 shows r1bd_21 while item4 is -1 and
        // r1bd_22 once it is 1 or more.
        if(global.item3==0){scene1.setBackgroundResource(R.drawable.r1bd_11);}

        if(global.item4==-1){scene2.setBackgroundResource(R.drawable.r1bd_21);}
        if(global.item4>=1){scene2.setBackgroundResource(R.drawable.r1bd_22);}

//////////////////////////////////////////////****onClickListener for Buttons****//////////////////////////////////////////////
        cp1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            onChange(R.layout.r1bdwd);
            v.setOnClickListener(null);  }});

        cp2.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            onChange(R.layout.r1bdcl);
            v.setOnClickListener(null); }});

        cp3.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            onChange(R.layout.r1bdtt);
            v.setOnClickListener(null); }});

        cp4.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            // The digits decide the close-up: 5-6-9 on bd1a, bd1b and bd1c opens r1bdhk1op
            // directly, while any other digits, for example 5-6-8, open r1bdhk1cl.
            if(global.bd1a==5 && global.bd1b==6 && global.bd1c==9){
                onChange(R.layout.r1bdhk1op);
            }
            else{ onChange(R.layout.r1bdhk1cl); }
            v.setOnClickListener(null);  }});

        cp5.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            // Same rule for the second dial, whose opening digits are 6-8-4 on bd2a, bd2b and
            // bd2c.
            if(global.bd2a==6 && global.bd2b==8 && global.bd2c==4){
                onChange(R.layout.r1bdhk2op);
            }
            else{ onChange(R.layout.r1bdhk2cl); }
            v.setOnClickListener(null);  }});

        back.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            // A String switch compares with equals, so sceneBack must match one of these names
            // exactly; a null sceneBack throws NullPointerException, and an unknown name falls to
            // default, leaving the scene in place while the line below still clears this listener.
            switch(global.sceneBack) {
                case "r1":
                    onChange(R.layout.r1); break;
                case "r2":
                    onChange(R.layout.r2); break;
                case "r3":
                    onChange(R.layout.r3); break;
                case "r4":
                    onChange(R.layout.r4); break;
                case "r1up":
                    onChange(R.layout.r1up); break;
                case "r2up":
                    onChange(R.layout.r2up);
                    break;
                case "r3up":
                    onChange(R.layout.r3up); break;
                case "r4up":
                    onChange(R.layout.r4up); break;
                default: break;
            }
            v.setOnClickListener(null);
        }});
    }

    private void r1bdwd() {

//////////////////////////////////////////////************Trigger Listener************//////////////////////////////////////////////
        final ImageView base = findViewById(R.id.base);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        // While item3 is 0 the base shows r1bdwd_2; once item 3 has been produced the layout's own
        // base picture is used.
        if(global.item3==0){base.setBackgroundResource(R.drawable.r1bdwd_2);}

//////////////////////////////////////////////****onClickListener for Buttons****//////////////////////////////////////////////
        cp1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            ImageView base = findViewById(R.id.base);
            // Using item 9 here while item3 is 0 produces item 3, switches the base to r1bdwd_1
            // and opens its panel; item9 itself stays in its slot.
            if (global.selected == 9 && global.item3 == 0) {
                global.item3 = 1;
                base.setBackgroundResource(R.drawable.r1bdwd_1);
                item3.setImageResource(R.drawable.l_item3_1);
                if (global.chime) {
                    global.chmStart();
                }
                global.aboutFrame = 3;
                selectRelease();
                onViewItem();
                // The listener is kept on any other tap, so a wrong selection can be corrected and
                // retried.
                v.setOnClickListener(null);
            }
        }});

        back.setOnClickListener(new View.OnClickListener(){public void onClick(View v)  {

            onChange(R.layout.r1bd);
            v.setOnClickListener(null);  }});
    }

    private void r1bdcl() {
//////////////////////////////////////////////************Trigger Listener************//////////////////////////////////////////////
        ImageButton back = findViewById(R.id.back);

//////////////////////////////////////////////****onClickListener for Buttons****//////////////////////////////////////////////
        back.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v)
            {
                onChange(R.layout.r1bd);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1bdtt() {
//////////////////////////////////////////////************Trigger Listener************//////////////////////////////////////////////
        final ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);


        // scene1 follows item4: -1 keeps the layout picture, 0 hides it, and any other value shows
        // r1bdtt_12.
        switch(global.item4){
            case -1: break;
            case 0: scene1.setVisibility(View.INVISIBLE);break;
            default: scene1.setBackgroundResource(R.drawable.r1bdtt_12);break;
        }

//////////////////////////////////////////////****onClickListener for Buttons****//////////////////////////////////////////////
        cp1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            ImageView scene1 = findViewById(R.id.scene1);
            // Two taps complete item 4. With item4 at 0, using item 8 in state 2 sets item4 to -1,
            // shows scene1 and drops item8 back to 1; a later tap at -1 makes item4 1, shows
            // r1bdtt_12 and opens its panel. At 1 or 2 the tap does nothing.
            switch(global.item4){
                case -1: global.item4=1;
                    scene1.setBackgroundResource(R.drawable.r1bdtt_12);
                    item4.setImageResource(R.drawable.l_item4_1);
                    if (global.chime) {
                        global.chmStart();
                    }
                    global.aboutFrame = 4;
                    selectRelease();
                    onViewItem();
                    v.setOnClickListener(null);
                    break;

                case 0: if(global.selected == 8 && global.item8 == 2){
                    global.item4=-1;
                    scene1.setVisibility(View.VISIBLE);
                    global.item8=1;
                    // The slot picture follows the state change so it shows l_item8_1 rather than
                    // the state-2 picture.
                    item8.setImageResource(R.drawable.l_item8_1);
                }
                    break;
                default: break;
            } }});

        back.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v)
            {
                onChange(R.layout.r1bd);
                v.setOnClickListener(null);
            }
        });
    }



    private void r1bdhk1cl() {
//////////////////////////////////////////////************Trigger Listener************//////////////////////////////////////////////
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        // Dial close-up for bd1a, bd1b and bd1c: cp1 to cp3 step one digit each, cp4 checks the
        // code, and back leaves through the open view once the code matches.
        TextView tv1 = findViewById(R.id.bd1a);
        TextView tv2 = findViewById(R.id.bd1b);
        TextView tv3 = findViewById(R.id.bd1c);
        ImageButton back = findViewById(R.id.back);

        String bx1 = String.valueOf(global.bd1a);
        tv1.setText(bx1);

        String bx2 =String.valueOf(global.bd1b);
        tv2.setText(bx2);

        String bx3 =String.valueOf(global.bd1c);
        tv3.setText(bx3);

//////////////////////////////////////////////****onClickListener for Buttons****//////////////////////////////////////////////
        cp1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {


            TextView tv1 = findViewById(R.id.bd1a);
            // Digits wrap from 9 to 0 so each stays within 0 to 9; three taps starting at 8 give
            // 9, 0 and 1.
            if(global.bd1a ==9){
                global.bd1a =0;
            }
            else{
                global.bd1a++;
            }

            String bx1 = String.valueOf(global.bd1a);
            tv1.setText(bx1);

        }});

        cp2.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {


            TextView tv2 = findViewById(R.id.bd1b);

            if(global.bd1b==9){
                global.bd1b=0;
            }
            else{
                global.bd1b++;
            }
            String bx2 =String.valueOf(global.bd1b);
            tv2.setText(bx2);

        }});

        cp3.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {


            TextView tv3 = findViewById(R.id.bd1c);
            if(global.bd1c==9){
                global.bd1c=0;
            }
            else{
                global.bd1c++;
            }
            String bx3 =String.valueOf(global.bd1c);
            tv3.setText(bx3);

        }});

        // cp4 keeps its listener when the code is wrong, so it can be pressed again after more
        // digit changes.
        cp4.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            if(global.bd1a ==5 && global.bd1b == 6 && global.bd1c==9){
                onChange(R.layout.r1bdhk1op);
            }

        }});

        back.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            // A matching code sends back to r1bdhk1op rather than r1bd, so leaving a solved dial
            // still shows it open.
            if(global.bd1a ==5 && global.bd1b == 6 && global.bd1c==9){
                onChange(R.layout.r1bdhk1op);
            }
            else{
                onChange(R.layout.r1bd);
            }
            v.setOnClickListener(null);
        }});
    }



    private void r1bdhk1op() {
//////////////////////////////////////////////************Trigger Listener************//////////////////////////////////////////////
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);

        // Each reward here is shown and armed only while not yet taken; once taken, its button
        // gets no listener when the view is rebuilt.
        if(global.item2==0){
            scene1.setVisibility(View.VISIBLE);
            cp1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

                // Pickup steps used across the scenes: set the item state, hide the overlay,
                // update the slot picture, play the chime when enabled, then point aboutFrame at
                // the item, clear the selection and open its panel.
                global.item2 =1;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item2.setImageResource(R.drawable.l_item2_1);
                if(global.chime){global.chmStart();}
                global.aboutFrame=2;  selectRelease();  onViewItem();
                v.setOnClickListener(null);  }});
        }

        // This is guarded by hc2, not item16. Setting hc2 to 1 on pickup means hc rises only once
        // for this spot.
        if(global.hc2==0){
            scene2.setVisibility(View.VISIBLE);
            cp2.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

                global.item16=1;    global.hc2=1;  global.hc ++;
                findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                item16.setImageResource(R.drawable.l_item16_1);
                if(global.chime){global.chmStart();}
                global.aboutFrame=16;  selectRelease();  onViewItem();
                v.setOnClickListener(null);  }});
        }

//////////////////////////////////////////////****onClickListener for Buttons****//////////////////////////////////////////////
        back.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            onChange(R.layout.r1bd);   v.setOnClickListener(null);  }});


    }

    private void r1bdhk2cl() {

//////////////////////////////////////////////************Trigger Listener************//////////////////////////////////////////////
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        // Same dial logic as r1bdhk1cl for bd2a, bd2b and bd2c, with 6-8-4 as the opening digits.
        TextView tv1 = findViewById(R.id.bd2a);
        TextView tv2 = findViewById(R.id.bd2b);
        TextView tv3 = findViewById(R.id.bd2c);
        ImageButton back = findViewById(R.id.back);

        String bx1 = String.valueOf(global.bd2a);
        tv1.setText(bx1);

        String bx2 =String.valueOf(global.bd2b);
        tv2.setText(bx2);

        String bx3 =String.valueOf(global.bd2c);
        tv3.setText(bx3);

//////////////////////////////////////////////****onClickListener for Buttons****//////////////////////////////////////////////
        cp1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {


            TextView tv1 = findViewById(R.id.bd2a);
            // Same 9 to 0 wrap as the first dial.
            if(global.bd2a ==9){
                global.bd2a =0;
            }
            else{
                global.bd2a++;
            }

            String bx1 = String.valueOf(global.bd2a);
            tv1.setText(bx1);

        }});

        cp2.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {


            TextView tv2 = findViewById(R.id.bd2b);

            if(global.bd2b==9){
                global.bd2b=0;
            }
            else{
                global.bd2b++;
            }
            String bx2 =String.valueOf(global.bd2b);
            tv2.setText(bx2);

        }});

        cp3.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {


            TextView tv3 = findViewById(R.id.bd2c);
            if(global.bd2c==9){
                global.bd2c=0;
            }
            else{
                global.bd2c++;
            }
            String bx3 =String.valueOf(global.bd2c);
            tv3.setText(bx3);

        }});

        cp4.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            if(global.bd2a ==6 && global.bd2b == 8 && global.bd2c==4){
                onChange(R.layout.r1bdhk2op);
            }

        }});

        back.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            // When the code matches, back goes to the open view instead of r1bd.
            if(global.bd2a ==6 && global.bd2b == 8 && global.bd2c==4){
                onChange(R.layout.r1bdhk2op);
            }
            else{
                onChange(R.layout.r1bd);
            }
            v.setOnClickListener(null);

        }});
    }

    private void r1bdhk2op() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);

        // scene2 with cp1 holds item 9 and scene1 with cp2 holds the hc4 pickup; each is armed
        // only while its flag is 0.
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
                    global.aboutFrame = 9;
                    selectRelease();
                    onViewItem();
                    v.setOnClickListener(null);
                }
            });
        }

        if (global.hc4 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item16 is set to 1 whatever its previous value; hc4 stops this spot from
                    // adding to hc twice, and the hc total is later moved into shp in r2lkdrop.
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

        // scene1 mirrors item7 being -1, and scene2 and scene3 mirror isu, which the cp2, cp3 and
        // back handlers below change.
        if (global.item7 == -1) {
            scene1.setVisibility(View.VISIBLE);
        }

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
                // The first cp2 tap with isu 0 only sets it to 1 and shows the two overlays; the
                // next cp2 tap then opens r1mrhkcl.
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
                // cp3 only undoes isu; it never leaves the scene.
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
                // Back first undoes isu 1 and stays; a second tap with isu 0 returns to r1up.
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

        // This view has no tap logic of its own: it shows kaba, tori from 1 to 3, item7 and isu as
        // other scenes set them, with tori 1 keeping the layout picture.
        if (global.kaba == 1) {
            scene1.setVisibility(View.VISIBLE);
        }

        if (global.tori >= 1) {
            scene2.setVisibility(View.VISIBLE);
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
                // Using item 11 once sets mrhk to 1; after that cp1 opens r1mrhkop1 on any tap.
                // Other taps flash scene1 for 100 ms.
                if (global.selected == 11 || global.mrhk == 1) {
                    global.mrhk = 1;
                    onChange(R.layout.r1mrhkop1);
                    v.setOnClickListener(null);
                } else {
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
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

        // Both blocks can set scene1; when hc1 is 0 and s5 is at least 2, the second one wins and
        // shows r1mrhkop1_12.
        if (global.hc1 == 0) {
            scene1.setVisibility(View.VISIBLE);
            scene1.setBackgroundResource(R.drawable.r1mrhkop1_13);
        }

        if (global.s5 >= 2) {
            scene1.setVisibility(View.VISIBLE);
            scene1.setBackgroundResource(R.drawable.r1mrhkop1_12);
        }

        if (global.himo == 1) {
            scene2.setVisibility(View.VISIBLE);
            if (global.item13 == 0) {
                scene2.setBackgroundResource(R.drawable.r1mrhkop1_22);
            }
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While hc1 is 0 the tap is the hc1 pickup; the s5 step below is reached only
                // after it.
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
                // himo 0 moves to r1mrhkop2. At himo 1 the first tap gives item 13 while item13 is
                // still 0; after that, using item 10 sets himo to 0 and hides scene2.
                switch (global.himo) {
                    case 0:
                        onChange(R.layout.r1mrhkop2);
                        v.setOnClickListener(null);
                        break;
                    case 1:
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
                // The hc9 pickup follows the same steps as hc1; cp2's listener is cleared either
                // way, so with hc9 already 1 the tap is ignored.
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

        // wd decides the view: at 2 the _2 pictures show and cp1 enters r1wdbl; back from 2 sets 1
        // and restores the _1 pictures.
        if (global.wd == 2) {
            base.setBackgroundResource(R.drawable.r1wd_2);
            scene1.setBackgroundResource(R.drawable.r1wd_21);
        }

        // scene1 mirrors hc8, whose pickup is in r1wdblch.
        if (global.hc8 == 0) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With wd 0 only a tap with item 14 selected moves it to 2; once back has set wd
                // to 1, cp1 returns to 2 without the item.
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

        // Hub with two close-ups; back returns to r1wd, which reads wd again to pick its pictures.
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

        // hc8 pickup, shown while hc8 is 0.
        if (global.hc8 == 0) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pickup steps; the listener is cleared whether or not the pickup happened.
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

        // Shows bx1a, bx1b and bx1c without changing them; in this code they are stepped only in
        // r1wdblbxclup.
        TextView textView1 = findViewById(R.id.bxa);
        String bx1 = String.valueOf(global.bx1a);
        textView1.setText(bx1);

        TextView textView2 = findViewById(R.id.bxb);
        String bx2 = String.valueOf(global.bx1b);
        textView2.setText(bx2);

        TextView textView3 = findViewById(R.id.bxc);
        String bx3 = String.valueOf(global.bx1c);
        textView3.setText(bx3);

        // cp1 checks the digits: a match shows r1wdblbxop, any other value shows r1wdblbxclup,
        // where the digits can be stepped.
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

        // cp1 opens r1wdblbxop only once the digits match; it keeps its listener until then.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.bx1a == 7 && global.bx1b == 9 && global.bx1c == 3) {
                    onChange(R.layout.r1wdblbxop);
                    v.setOnClickListener(null);
                }
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView1 = findViewById(R.id.bx1a);
                // cp2, cp3 and cp4 each step one digit with a 9 to 0 wrap; from 0, seven taps
                // reach 7.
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
                // Back goes to r1wdblbxop when the digits match and to r1wdblbxcl otherwise; only
                // the second branch clears this listener.
                if (global.bx1a == 7 && global.bx1b == 9 && global.bx1c == 3) {
                    onChange(R.layout.r1wdblbxop);
                } else {
                    onChange(R.layout.r1wdblbxcl);
                    v.setOnClickListener(null);
                }
            }
        });
    }

    private void r1wdblbxop() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);

        // scene1 shows the r1wdblbxop_12 picture once s5 has reached 5.
        if (global.s5 >= 5) {
            scene1.setBackgroundResource(R.drawable.r1wdblbxop_12);
            scene1.setVisibility(View.VISIBLE);
        }

        if(global.item10 == 0) {
            scene2.setVisibility(View.VISIBLE);
        }


        cp1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Fifth s5 step: 4 becomes 5, and any other value below 6 falls to 0, including 5
                // itself, so a second tap here after success resets the sequence.
                if(global.s5 < 6) {
                    if(global.s5 == 4)
                        global.s5 = 5;
                    else
                        global.s5 = 0;
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1wdblbxop_11);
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
                // item10 pickup; cp2 clears its listener either way.
                if(global.item10 == 0) {
                    global.item10 = 1;
                    findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                    item10.setImageResource(R.drawable.l_item10_1);
                    if (global.chime)
                        global.chmStart();
                    global.aboutFrame = 10;
                    selectRelease();
                    onViewItem();
                }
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
        ImageView base = findViewById(R.id.base);
        ImageButton back = findViewById(R.id.back);

        // Reached from r1up cp4 and r2 cp1; the base switches to r1bedkaba_2 once item7 is -1.
        if (global.item7 == -1) {
            base.setBackgroundResource(R.drawable.r1bedkaba_2);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back uses sceneBack because two different views lead here; there is no default
                // case, so an unknown name changes nothing while the listener is still cleared.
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
        });
    }

    private void r1bedhkcl() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        // item3 -1 means item 3 and then item 9 have been used here, so scene1 shows r1bedhkcl_12
        // and cp1 leads to r1bedhkop.
        if(global.item3 == -1) {
            scene1.setVisibility(View.VISIBLE);
            scene1.setBackgroundResource(R.drawable.r1bedhkcl_12);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Three states of item3: with item 3 held (default) and selected, it becomes -2,
                // its slot goes blank and scene1 shows; at -2 using item 9 makes it -1 with the
                // second picture; at -1 cp1 opens r1bedhkop.
                switch (global.item3) {
                    case -2:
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
                // Back at -2 returns item 3 to its slot instead of leaving; at -1 it leaves with
                // item 3 still placed.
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
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        // item1 pickup; the listener is cleared only after a pickup.
        if(global.item1 == 0) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        // scene1 stays visible on later visits once item7 has become -1.
        if (global.item7 == -1) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Using item 7 sets item7 to -1, which r1, r1up, r1mr, r1mrup, r1bedkaba, r2 and
                // r3 read to change their pictures. The slot goes blank, cp1's listener is cleared
                // so the sequence runs once, and back is hidden while it plays.
                if(global.selected == 7) {
                    global.item7 = -1;
                    selectRelease();
                    item7.setImageResource(R.drawable.c_item_base);
                    findViewById(R.id.back).setVisibility(View.INVISIBLE);
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    v.setOnClickListener(null);

                    // Sixteen posts at 200 ms steps cycle r1bedreba_12 to _18 and then _11, twice;
                    // each delay is counted from this tap, not from the previous frame.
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
                    // The final frame at 3200 ms restores the back button, ending the lockout.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1bedreba_11);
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
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        // scene1 shows item 6 while item6 is 0; scene2 shows r1bedop_22 once s5 has reached 3.
        if(global.item6 == 0) {
            scene1.setVisibility( View.VISIBLE);
        }

        if(global.s5 >= 3) {
            scene2.setVisibility(View.VISIBLE);
            scene2.setBackgroundResource(R.drawable.r1bedop_22);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
                        // Third s5 step: 2 becomes 3 and any other value below 6 falls to 0. The
                        // first tap while item6 is 0 is the pickup instead.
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
                // Shared with r2 (cp3), so back returns to the room it was opened from.
                onChange(global.sceneBack.equals("r2") ? R.layout.r2 : R.layout.r1up);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1tr() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        TextView txt1 = findViewById(R.id.tdra);
        TextView txt2 = findViewById(R.id.tdrb);
        TextView txt3 = findViewById(R.id.tdrc);
        TextView txt4 = findViewById(R.id.tdrd);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);

        // Shows tdra to tdrd, which are stepped in r1trps; the labels become visible once item1 is
        // -1.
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
                // trdr 0 becomes 1 only with 5-1-0-4 on tdra to tdrd and item1 at -1; at trdr 1,
                // cp2 enters r1trin.
                switch (global.trdr) {
                    case 0:
                        if (global.tdra == 5 && global.tdrb == 1 && global.tdrc == 0 && global.tdrd == 4 && global.item1 == -1) {
                            global.trdr = 1;
                            findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        onChange(R.layout.r1trin);
                        v.setOnClickListener(null);
                        break;
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back at trdr 1 sets it to 0 and hides scene2 without leaving; at 0 it returns by
                // sceneBack, and an unknown name changes nothing but still clears the listener.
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

    /* ************* R1TRPS ************* */
    private void r1trps() {
        final ImageView scene1 = findViewById(R.id.scene1);
        final TextView txt1 = findViewById(R.id.tdrua);
        final TextView txt2 = findViewById(R.id.tdrub);
        final TextView txt3 = findViewById(R.id.tdruc);
        final TextView txt4 = findViewById(R.id.tdrud);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton cp5 = findViewById(R.id.cp5);
        ImageButton back = findViewById(R.id.back);

        String bx1 = String.valueOf(global.tdra);
        txt1.setText(bx1);
        String bx2 = String.valueOf(global.tdrb);
        txt2.setText(bx2);
        String bx3 = String.valueOf(global.tdrc);
        txt3.setText(bx3);
        String bx4 = String.valueOf(global.tdrd);
        txt4.setText(bx4);

        // The digit labels and cp1 to cp4 are made visible here once item1 is -1; before that the
        // layout's own visibility applies.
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
                // Same 9 to 0 wrap as the dials in other scenes.
                if (global.tdra == 9)
                    global.tdra = 0;
                else
                    global.tdra++;
                TextView txt1 = findViewById(R.id.tdrua);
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
                TextView txt2 = findViewById(R.id.tdrub);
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
                TextView txt3 = findViewById(R.id.tdruc);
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
                TextView txt4 = findViewById(R.id.tdrud);
                String bx4 = String.valueOf(global.tdrd);
                txt4.setText(bx4);
            }
        });

        cp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Case order does not affect matching, so item1 -1 goes to case -1 even though
                // default is written first; every other value uses default.
                switch (global.item1) {
                    default:
                        // With item 1 selected it is placed: item1 becomes -1, its slot goes
                        // blank, the current digits are rewritten and the digit views appear.
                        if (global.selected == 1) {
                            global.item1 = -1;
                            selectRelease();
                            item1.setImageResource(R.drawable.c_item_base);
                            TextView txt1 = findViewById(R.id.tdrua);
                            TextView txt2 = findViewById(R.id.tdrub);
                            TextView txt3 = findViewById(R.id.tdruc);
                            TextView txt4 = findViewById(R.id.tdrud);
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
                        // Taking item 1 back is allowed only while trdr is 0; it resets all four
                        // digits to 0, so the code has to be set again after the item is placed
                        // anew.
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
                v.setOnClickListener(null);
            }
        });
    }
    /* ************* R1TRPS ************* */

    /* ************* R1TRIN ************* */
    private void r1trin() {
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton back = findViewById(R.id.back);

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
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pacov 0 sets 1 and shows scene1, switched to r1trinpa_12 while hc7 is 0. At
                // pacov 1, the first tap is the hc7 pickup, which leaves pacov at 1 and scene1 at
                // r1trinpa_11; later taps set pacov to 0 and hide scene1.
                switch (global.pacov) {
                    case 0:
                        global.pacov = 1;
                        if (global.hc7 == 0)
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r1trinpa_12);
                        findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                        break;
                    case 1:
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
                // Back first undoes pacov 1 and leaves only when pacov is 0.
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
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Using item 13 once sets trbx to 1, after which cp1 opens r1trinbxop without a
                // selection.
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
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        // scene1 shows item 5 while item5 is 0; scene2 shows r1trinbxop_22 once s5 has reached 4.
        if (global.item5 == 0)
            scene1.setVisibility(View.VISIBLE);

        if (global.s5 >= 4) {
            scene2.setBackgroundResource(R.drawable.r1trinbxop_22);
            scene2.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                        // Fourth s5 step: 3 becomes 4, and any other value below 6 falls to 0; the
                        // first tap while item5 is 0 is the pickup instead.
                        if (global.s5 < 6) {
                            if (global.s5 == 3)
                                global.s5 = 4;
                            else
                                global.s5 = 0;

                            findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                            findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1trinbxop_21);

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
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton back = findViewById(R.id.back);

        // In this code su is set to 1 only in r1trinsuup. If item8 is -1 then, the buttons are
        // hidden and after 800 ms the overlays hide, su returns to 0 and item8 becomes 2 with its
        // panel shown; otherwise scene2 shows r1trinsu_21.
        if (global.su == 1) {
            scene1.setVisibility(View.VISIBLE);
            scene2.setVisibility(View.VISIBLE);

            switch (global.item8) {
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
            // With su 0 and item8 at -1, scene2 shows the placed item.
            if (global.item8 == -1) {
                scene2.setBackgroundResource(R.drawable.r1trinsu_22);
                scene2.setVisibility(View.VISIBLE);
            }
        }

        // cp1 first clears su 1 and its overlays; at su 0 it moves up to r1trinsuup.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Item 8 can be placed only with su 0, item 8 selected in state 1 and item4 still
                // 0; it then leaves the slot as -1. Tapping again while it is placed returns it to
                // state 1.
                if (global.su == 0 && global.selected == 8 && global.item8 == 1 && global.item4 == 0) {
                    findViewById(R.id.scene2).setBackgroundResource(R.drawable.r1trinsu_22);
                    findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                    global.item8 = -1;
                    item8.setImageResource(R.drawable.c_item_base);
                    selectRelease();
                } else {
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
                // Back at su 0 first returns a placed item 8 to its slot and leaves on the next
                // tap; at su 1 it clears the overlays and returns item 8 if placed, without
                // leaving.
                switch (global.su) {
                    case 0:
                        if (global.item8 == -1) {
                            global.item8 = 1;
                            findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                            item8.setImageResource(R.drawable.l_item8_1);
                        } else {
                            onChange(R.layout.r1trin);
                            v.setOnClickListener(null);
                        }
                        break;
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
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Using item 16 here sets su to 1, hides back and plays two frames before
                // returning to r1trinsu, where su 1 drives the item8 step; item16 stays in its
                // slot.
                if (global.selected == 16) {
                    findViewById(R.id.back).setVisibility(View.INVISIBLE);
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r1trinsuup_11);
                    global.su = 1;
                    v.setOnClickListener(null);

                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.base).setBackgroundResource(R.drawable.r1trinsuup_12);
                        }
                    }, 600);

                    // The 1200 ms return goes through onChange, so r1trinsu's entry code runs with
                    // su already 1.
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
                onChange(R.layout.r1trinsu);
                v.setOnClickListener(null);
            }
        });
    }
    /* ************* R1TRINSUUP ************* */

    private void r2(){
        final ImageView scene1 = findViewById(R.id.scene1);

        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton cp2 = findViewById(R.id.cp2);
        final ImageButton cp3 = findViewById(R.id.cp3);
        final ImageButton cp4 = findViewById(R.id.cp4);
        final ImageButton left = findViewById(R.id.left);
        final ImageButton right = findViewById(R.id.right);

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
                // r1bedkaba is shared with r1up; sceneBack stays "r2" when r2 was reached by a
                // handler that stores it.
                onChange(R.layout.r1bedkaba);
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
                // Like r1up's cp7, cp3 opens r1bedop only when item7 is -1 and clears its listener
                // either way; r1bedop's back checks for "r2".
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
        final ImageView scene3 = findViewById(R.id.scene3);
        final ImageView scene4 = findViewById(R.id.scene4);

        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton cp2 = findViewById(R.id.cp2);
        final ImageButton cp3 = findViewById(R.id.cp3);
        final ImageButton cp4 = findViewById(R.id.cp4);
        final ImageButton back = findViewById(R.id.back);
        final ImageButton left = findViewById(R.id.left);
        final ImageButton right = findViewById(R.id.right);

        // scene3 hides while kaba is 0; scene4 shows for tori 2, and with r2up_43 for tori 3.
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

        // r1tr is also reached from r1 cp2; this path leaves sceneBack as "r2up" when r2up was
        // entered through a handler that sets it.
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
        final ImageButton back = findViewById(R.id.back);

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
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton back = findViewById(R.id.back);

        // ドア
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dr 2 leads to end0. Otherwise scene1 shows: with item 15 selected or dr already
                // 1, dr becomes 2 and r2dr_12 stays; other taps flash r2dr_11 for 200 ms.
                switch (global.dr){
                    // 開いた
                    case 2 :
                        onChange(R.layout.end0);
                        v.setOnClickListener(null);
                        break;
                    default :
                        findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                        // In this code dr 1 comes only from back in this scene, so once dr has
                        // reached 2, reaching it again needs no item.
                        if (global.selected == 15 || global.dr == 1){
                            global.dr = 2;
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2dr_12);
                        } else {
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2dr_11);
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
                // Back at dr 2 drops to 1 and hides scene1 instead of leaving.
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
        final ImageView scene1 = findViewById(R.id.scene1);
        final ImageView scene2 = findViewById(R.id.scene2);
        final ImageView scene3 = findViewById(R.id.scene3);
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton cp2 = findViewById(R.id.cp2);
        final ImageButton cp3 = findViewById(R.id.cp3);
        final ImageButton cp4 = findViewById(R.id.cp4);
        final ImageButton back = findViewById(R.id.back);

        // scene1 shows once item2 is -1 from r2lkssup, and scene2 once kaba is 1.
        if (global.item2 == -1){
            scene1.setVisibility(View.VISIBLE);
        }
        if (global.kaba == 1){
            scene2.setVisibility(View.VISIBLE);
        }
        // とり
        if (global.tori >= 1) {
            // scene3 picks one of three pictures for tori 1 to 3; values above 3 make it visible
            // with the layout picture.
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
                // Back by sceneBack because r2lk is reached from both r2up and r3up; an unknown
                // name changes nothing but still clears the listener.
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
                v.setOnClickListener(null);
            }
        });
    }

    private void r2lkdrcl(){
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton back = findViewById(R.id.back);

        // ドア
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Using item 12 once sets lkdr to 1, after which cp1 opens r2lkdrop without a
                // selection; item 12 stays in its slot.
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
        final ImageView scene1 = findViewById(R.id.scene1);
        final ImageView scene2 = findViewById(R.id.scene2);
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton cp2 = findViewById(R.id.cp2);
        final ImageButton cp3 = findViewById(R.id.cp3);
        final ImageButton back = findViewById(R.id.back);
        // Shows shp, the running total that cp1 adds to.
        final TextView textView1 = findViewById(R.id.s5hca);
        String bx = String.valueOf(global.shp);
        textView1.setText(bx);

        // Item 7 is shown with its own button cp3 while item7 is 0.
        if (global.item7 == 0){
            scene1.setVisibility(View.VISIBLE);
            cp3.setVisibility(View.VISIBLE);
        }
        // Once item15 is -1, scene2 shows r2lkdrop_21 while item16 is -1 and r2lkdrop_22 after
        // item 16 is collected in state 2.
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
                // Depositing needs item 16 selected and in state 1: shp gains hc, hc goes to 0 and
                // item16 to 0. Example: shp 4 and hc 3 give shp 7. The ten guarded pickups hc1 to
                // hc10 add ten in all, so with shp and hc starting at 0, shp reaches 10 only after
                // every one has been deposited.
                if (global.selected == 16 && global.item16 == 1){
                    global.shp += global.hc;
                    global.hc = 0;
                    global.item16 = 0;
                    TextView textView = findViewById(R.id.s5hca);
                    String bx = String.valueOf(global.shp);
                    textView.setText(bx);
                    item16.setImageResource(R.drawable.c_item_base);
                    selectRelease();
                    // At exactly 10, item16 and item15 both become -1, scene2 appears and this
                    // button stops listening.
                    if (global.shp == 10){
                        global.item16 = -1;
                        global.item15 = -1;
                        findViewById(R.id.scene2).setVisibility(View.VISIBLE);
                        v.setOnClickListener(null);
                    }
                }
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.item15 == -1){
                    // With item15 -1, the first tap while item16 is -1 gives item 16 in state 2
                    // and switches to r2lkdrop_22; the next tap gives item 15 and hides scene2.
                    // With item16 at any other value the tap goes straight to item 15.
                    switch (global.item16){
                        case -1 :
                            global.item16 = 2;
                            findViewById(R.id.scene2).setBackgroundResource(R.drawable.r2lkdrop_22);
                            item16.setImageResource(R.drawable.l_item16_2);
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
                // cp3 is visible only while item7 is 0, and the pickup hides it.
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
        final ImageView scene2 = findViewById(R.id.scene2);

        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton cp2 = findViewById(R.id.cp2);
        final ImageButton back = findViewById(R.id.back);

        // scene2 shows once item2 is -1 from r2lkssup.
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
                // The sequence runs only once item2 is -1; cp1, cp2 and back stay hidden until the
                // last post restores them, so no navigation can start mid-sequence, and cp2 keeps
                // its listener for replays.
                if (global.item2 == -1) {
                    findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
                    findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
                    findViewById(R.id.back).setVisibility(View.INVISIBLE);
                    findViewById(R.id.base).setBackgroundResource(R.drawable.r2lkss_2);
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lkss_11);
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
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
        final ImageButton cp1 = findViewById(R.id.cp1);
        final ImageButton back = findViewById(R.id.back);

        // ふた
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sscov 0 sets 1 and shows scene1, using r2lkssup_12 if item2 is already -1 and
                // r2lkssup_11 otherwise. At sscov 1, using item 2 sets item2 to -1 and blanks its
                // slot; any other tap sets sscov 0 and hides scene1.
                switch (global.sscov){
                    case 0 :
                        global.sscov = 1;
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
                // Back first undoes sscov 1 and leaves only at sscov 0.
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

	////////////////////////////////////////////////////////////////////////////////////////////
	//r2lkkabaクラス start///////////////////////////////////////////////////////////////////////////////////
      private void r2lkkaba(){
    	  
		final ImageView scene1 = findViewById(R.id.scene1);
		final ImageButton cp1 = findViewById(R.id.cp1);
		final ImageButton cp2 = findViewById(R.id.cp2);
		final ImageButton cp3 = findViewById(R.id.cp3);
		final ImageButton cp4 = findViewById(R.id.cp4);
		final ImageButton cp5 = findViewById(R.id.cp5);
		final ImageButton back = findViewById(R.id.back);

		// At kaba 1 scene1 shows, and cp1 is made visible to take item 11 while item11 is 0.
		if(global.kaba== 1){
			if(global.item11==0){
				scene1.setBackgroundResource(R.drawable.r2lkkaba_12); 
				cp1.setVisibility(View.VISIBLE);
			}else{
				scene1.setBackgroundResource(R.drawable.r2lkkaba_11); 
				}	
			scene1.setVisibility(View.VISIBLE);
			}
		
		
		// cp1 has a listener on every visit; whether it can be tapped depends on being made
		// visible above or by cp2's delayed check.
		cp1.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
			    
				global.item11=1;   

				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lkkaba_11);
				item11.setImageResource(R.drawable.l_item11_1);
				if(global.chime == true){ global.chmStart(); } 
			    global.aboutFrame=11; 
    			selectRelease();		
    			onViewItem();
    			v.setOnClickListener(null);
			}
		});
		
		// kabapass collects taps: cp3 resets it to "2", and cp2, cp4 and cp5 append "1", "3" and
		// "4". Only cp2's delayed check compares, so the entry must end on cp2. Example: cp3, cp5,
		// cp4, cp5, cp2, cp2 builds "2", "24", "243", "2434", "24341" and "243411", which matches.
		cp2.setOnClickListener(new Button.OnClickListener() {
    			public void onClick(View v) {
    			global.kabapass += "1";
    			findViewById(R.id.scene2).setBackgroundResource(R.drawable.r2lkkaba_21);
    			findViewById(R.id.scene2).setVisibility( ImageView.VISIBLE);
    			handler.postDelayed(new Runnable() {
                     public void run(){
                     findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                     // The check runs 200 ms after the tap, as the flash ends, and only while kaba
                     // is still 0.
                     if(global.kabapass.equals("243411")&& global.kaba== 0){
                     global.kaba=1;
                     findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lkkaba_12);
                     findViewById(R.id.scene1).setVisibility( ImageView.VISIBLE);
                     findViewById(R.id.cp1).setVisibility( ImageView.VISIBLE);
                    }
                  }
                },200);
        
			}
		});
		
		cp3.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
			// Assignment rather than append, so earlier input is discarded and cp3 starts a new
			// entry.
			global.kabapass="2";
			findViewById(R.id.scene2).setBackgroundResource(R.drawable.r2lkkaba_22);
			findViewById(R.id.scene2).setVisibility( ImageView.VISIBLE);
			handler.postDelayed(new Runnable() {
                public void run(){
                findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
              }
           },200);
			}
		});
		
		cp4.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
			global.kabapass+="3";
			findViewById(R.id.scene2).setBackgroundResource(R.drawable.r2lkkaba_23);
			findViewById(R.id.scene2).setVisibility( ImageView.VISIBLE);
			handler.postDelayed(new Runnable() {
		        public void run(){
		        findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
		            }
		       },200);
			}
		});
		
		cp5.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
			global.kabapass+="4";
			findViewById(R.id.scene2).setBackgroundResource(R.drawable.r2lkkaba_24);
			findViewById(R.id.scene2).setVisibility( ImageView.VISIBLE);
			handler.postDelayed(new Runnable() {
			       public void run(){
			        findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
			               }
			        },200);
			}
		});
		
		back.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
			// Leaving clears the input, so a partial entry does not carry into the next visit.
			global.kabapass="";
			onChange(R.layout.r2lk);
			v.setOnClickListener(null);
			}
		});
      }
	//r2lkkabaクラス end///////////////////////////////////////////////////////////////////////////////////
      
    //r2lktoriクラス start///////////////////////////////////////////////////////////////////////////////////
	private void r2lktori(){

		final ImageView base = findViewById(R.id.base);
		final ImageView scene1 = findViewById(R.id.scene1);
		final ImageView scene2 = findViewById(R.id.scene2);
		final ImageButton cp1 = findViewById(R.id.cp1);
		final ImageButton cp2 = findViewById(R.id.cp2);
		final ImageButton cp3 = findViewById(R.id.cp3);
			
			final ImageButton back = findViewById(R.id.back);
			

			// tori 1 and 2 show one picture on scene1, tori 3 switches the base to r2lktori_2, and
			// tori 0 keeps the layout as is.
			switch(global.tori){
			case 1 :
				scene1.setBackgroundResource(R.drawable.r2lktori_11); 
				scene1.setVisibility( ImageView.VISIBLE);
				break;
			case 2 : 
				scene1.setBackgroundResource(R.drawable.r2lktori_12); 
				scene1.setVisibility( ImageView.VISIBLE);
				break;
			case 3 : 
				
				base.setBackgroundResource(R.drawable.r2lktori_2);
		        
				break;
			}

			// scene2 shows item 14 while item14 is -1, the value set when tori first reaches 3.
			if(global.item14 ==-1){
				
				scene2.setVisibility( ImageView.VISIBLE);
			}
			
			
		
	
		
		cp1.setOnClickListener(new Button.OnClickListener() {
			
    			public void onClick(View v) {
        	    	// cp1's side: at tori 2 or 3 a tap takes its piece back, returning item 5 if
        	    	// item5 is -2 and item 6 otherwise. At tori 0 or 1, placing item 5 or 6 marks
        	    	// it -2 and moves tori 0 to 2 or 1 to 3.
        	    	switch(global.tori){
        			case 2 : 
        				global.tori =0;
        				
        				findViewById(R.id.scene1).setVisibility( ImageView.INVISIBLE);

        				if(global.item5==-2) {
        					global.item5 =1;
        					item5.setImageResource(R.drawable.l_item5_1);
        				} else {
        					global.item6=1;
        					item6.setImageResource(R.drawable.l_item5_1);
        				}

        				break;
        			case 3 : 
        				
        				global.tori =1;
        				findViewById(R.id.base).setBackgroundResource(R.drawable.r2lktori_1);
        				
        				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lktori_11);
        				findViewById(R.id.scene1).setVisibility( ImageView.VISIBLE);
				        
                        if(global.item5==-2) {
        					global.item5 =1;
        					item5.setImageResource(R.drawable.l_item5_1);
        				} else {
        					global.item6=1;
        					item6.setImageResource(R.drawable.l_item5_1);
        				}
        		  		
        				break;
        			default :
        				
        				// With neither item 5 nor item 6 selected, the default branch does
        				// nothing.
        				if(global.selected==5|| global.selected==6){	
        					
        					switch(global.selected){
        					case 5 :
        					
        						global.item5 =-2;
        						item5.setImageResource(R.drawable.c_item_base);
        		
        						break;
        					case 6 :
        						global.item6 =-2;
        						item6.setImageResource(R.drawable.c_item_base);
        						
        						break;
        					}
        					selectRelease();

        					switch(global.tori){
        					case 0 : 
        						global.tori =2;
        						findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lktori_12);
        						findViewById(R.id.scene1).setVisibility( ImageView.VISIBLE);
        						break;
        					case 1 : 
        						global.tori =3;
        						findViewById(R.id.scene1).setVisibility( ImageView.INVISIBLE);
        						findViewById(R.id.base).setBackgroundResource(R.drawable.r2lktori_2);
        						// Reaching tori 3 while item14 is 0 sets it to -1 and shows it for
        						// cp3 to pick up.
        						if(global.item14 ==0 ){
        						global.item14 =-1;
        						findViewById(R.id.scene2).setVisibility( ImageView.VISIBLE);
        						}
        						break;
        					}
        				}	
            				break;
            			}
            			
        			}
		});
		
		cp2.setOnClickListener(new Button.OnClickListener() {
    			public void onClick(View v) {
        	    	// cp2's side mirrors cp1 with -1 as the marker: at tori 1 or 3 a tap takes its
        	    	// piece back; at tori 0 or 2 placing item 5 or 6 moves tori 0 to 1 or 2 to 3.
        	    	// Example: item 5 on cp1 then item 6 on cp2 give tori 2 then 3, with item5 -2
        	    	// and item6 -1.
        	    	switch(global.tori){
        			case 1 : 
        				global.tori =0;
        				findViewById(R.id.scene1).setVisibility( ImageView.INVISIBLE);
        				if(global.item5==-1) {
        					global.item5 =1;
        					item5.setImageResource(R.drawable.l_item5_1);
        				} else {
        					global.item6=1;
        					item6.setImageResource(R.drawable.l_item5_1);
        				}
        				break;
        			case 3 : 
        				global.tori =2;
        				findViewById(R.id.base).setBackgroundResource(R.drawable.r2lktori_1);
        				
        				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lktori_12);
        				findViewById(R.id.scene1).setVisibility( ImageView.VISIBLE);
				        
                        if(global.item5==-1) {
        					global.item5 =1;
        					item5.setImageResource(R.drawable.l_item5_1);
        				} else {
        					global.item6=1;
        					item6.setImageResource(R.drawable.l_item5_1);
        				}
        		  		
        				break;
        			default :
        				    if(global.selected==5|| global.selected==6){
        					switch(global.selected){
        					case 5 :
        						global.item5 =-1;
        						item5.setImageResource(R.drawable.c_item_base);
        						break;
        					case 6 :
        						global.item6 =-1;
        						item6.setImageResource(R.drawable.c_item_base);
        						break;
        					}
        					selectRelease();
        					switch(global.tori){
        					case 0 : 
        						global.tori =1;
        						findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lktori_11);
        						findViewById(R.id.scene1).setVisibility( ImageView.VISIBLE);
        						break;
        					case 2 : 
        						global.tori =3;
        						findViewById(R.id.scene1).setVisibility( ImageView.INVISIBLE);
        						findViewById(R.id.base).setBackgroundResource(R.drawable.r2lktori_2);
        						if(global.item14 ==0 ){
        							global.item14 =-1;
                					findViewById(R.id.scene2).setVisibility( ImageView.VISIBLE);
        						}
        						break;
        					}
        			}
        			}
        		}
		});
		
		
		cp3.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// item14 pickup, armed only while item14 is -1.
				if(global.item14 ==-1){
					global.item14 =1;
					findViewById(R.id.scene2).setVisibility( ImageView.INVISIBLE);
					
					item14.setImageResource(R.drawable.l_item14_1);
					
					if(global.chime == true){ global.chmStart(); } 
					global.aboutFrame = 14;
					selectRelease();
					onViewItem();
					v.setOnClickListener(null);
					}
				}
		});

		
		
		back.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				
		onChange(R.layout.r2lk);
				v.setOnClickListener(null);
			}
		});
	
	
	}
	
	
	
	
	
	//r2lktoriクラス end///////////////////////////////////////////////////////////////////////////////////
	
	////r3クラス start///////////////////////////////////////////////////////////////////////////////////	
		private void r3(){
			
			final ImageView scene2 = findViewById(R.id.scene2);
			final ImageView scene3 = findViewById(R.id.scene3);
			final ImageView scene4 = findViewById(R.id.scene4);
			final ImageView scene5 = findViewById(R.id.scene5);
						
			final ImageButton cp1 = findViewById(R.id.cp1);
			final ImageButton left = findViewById(R.id.left);
			final ImageButton right = findViewById(R.id.right);
			
			
			// Wall overlays: scene2 follows kaba, scene3 picks a tori picture for 1 to 3, scene4
			// shows when s5 is exactly 6, and scene5 once item7 is -1.
			if(global.kaba == 0){
			scene2.setVisibility(ImageView.INVISIBLE);
			}
			
			
			
			if(global.tori == 0){
			scene3.setVisibility(ImageView.INVISIBLE);
			}else{
				switch(global.tori){
				case 1 : 
					scene3.setBackgroundResource(R.drawable.r3_31); 
					break;
				case 2 : 
					scene3.setBackgroundResource(R.drawable.r3_32); 
					break;
				case 3 : 
					scene3.setBackgroundResource(R.drawable.r3_33); 
					break;
				}
			}
			
			
			if(global.s5 == 6){
				scene4.setVisibility(ImageView.VISIBLE);
				}
			
			if(global.item7 ==-1){
				scene5.setVisibility( ImageView.VISIBLE);
				}
			
		
			// r3's left goes to r4 and right to r2, matching r4's right to r3 and r2's left to r3.
			cp1.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					onChange(R.layout.r3up);
	    			global.sceneBack = "r3up";
	    			v.setOnClickListener(null);
			    	}
			});
			
			left.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					onChange(R.layout.r4);
	    			global.sceneBack = "r4";
	    			v.setOnClickListener(null);
			    	}
			});
			
			right.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					onChange(R.layout.r2);	
	    			global.sceneBack = "r2";
	    			v.setOnClickListener(null);
			    	}
			});
		}
		//r3クラス end///////////////////////////////////////////////////////////////////////////////////
		
		//r3upクラス start///////////////////////////////////////////////////////////////////////////////////
			private void r3up(){
				
				final ImageView scene1 = findViewById(R.id.scene1);
				final ImageView scene2 = findViewById(R.id.scene2);
				final ImageView scene3 = findViewById(R.id.scene3);
				
				
				final ImageButton cp1 = findViewById(R.id.cp1);
				final ImageButton cp2 = findViewById(R.id.cp2);
				final ImageButton cp3 = findViewById(R.id.cp3);
				final ImageButton cp4 = findViewById(R.id.cp4);
				final ImageButton cp5 = findViewById(R.id.cp5);
				final ImageButton cp6 = findViewById(R.id.cp6);
				final ImageButton cp7 = findViewById(R.id.cp7);
				
				
				final ImageButton back = findViewById(R.id.back);
				final ImageButton left = findViewById(R.id.left);
				final ImageButton right = findViewById(R.id.right);
				
				// Same overlays as r3 using the up pictures; scene3 shows when s5 is 6.
				if(global.kaba == 0){
					scene1.setVisibility(ImageView.INVISIBLE);
					}
					
					if(global.tori == 0){
					scene2.setVisibility(ImageView.INVISIBLE);
					}else{
						switch(global.tori){
						case 1 : 
							scene2.setBackgroundResource(R.drawable.r3up_21); 
							break;
						case 2 : 
							scene2.setBackgroundResource(R.drawable.r3up_22); 
							break;
						case 3 : 
							scene2.setBackgroundResource(R.drawable.r3up_23); 
							break;
						}
					}
					
					if(global.s5 == 6){
						scene3.setVisibility(ImageView.VISIBLE);
						}
				
				// cp1 enters r2lk without storing sceneBack, so r2lk's back returns to r3up when
				// r3up was entered through a handler that sets it.
				cp1.setOnClickListener(new Button.OnClickListener() {
					
					public void onClick(View v) {
						onChange(R.layout.r2lk);
						v.setOnClickListener(null);
			    	}
				});
				
				cp2.setOnClickListener(new Button.OnClickListener() {
					
					public void onClick(View v) {
						onChange(R.layout.r3sr);
						v.setOnClickListener(null);
			    	}
				});
				
				cp3.setOnClickListener(new Button.OnClickListener() {
					
					
					public void onClick(View v) {
						onChange(R.layout.r3tau);
						v.setOnClickListener(null);
			    	}
				});
				
				cp4.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						onChange(R.layout.r3tas);
						v.setOnClickListener(null);
			    	}
				});
				
				cp5.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						onChange(R.layout.r3sl);
						v.setOnClickListener(null);
			    	}
				});
				
				cp6.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						onChange(R.layout.r3pl);
						v.setOnClickListener(null);
			    	}
				});
				
				cp7.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						onChange(R.layout.r3kag);
						v.setOnClickListener(null);
			    	}
				});
				
				
				
				back.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						onChange(R.layout.r3);
						global.sceneBack = "r3";
						v.setOnClickListener(null);
			    	}
				});
				
				left.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						onChange(R.layout.r4up);
						global.sceneBack = "r4up";
						v.setOnClickListener(null);
			    	}
				});
				
				right.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						onChange(R.layout.r2up);	
						global.sceneBack = "r2up";
						v.setOnClickListener(null);
			    	}
				});
			}
			//r3upクラス end///////////////////////////////////////////////////////////////////////////////////
			
			//r3srクラス  start///////////////////////////////////////////////////////////////////////////////////
				private void r3sr(){
					final ImageButton cp1 = findViewById(R.id.cp1);
					final ImageButton back = findViewById(R.id.back);
					
					cp1.setOnClickListener(new Button.OnClickListener() {
						public void onClick(View v) {
							// csr switches between r3sr_1 and r3sr_2 on each tap.
							if(global.csr == 0){
								global.csr = 1;
								findViewById(R.id.base).setBackgroundResource(R.drawable.r3sr_2);
								}else{
								global.csr = 0;
								findViewById(R.id.base).setBackgroundResource(R.drawable.r3sr_1);	
								}
					    	}
					});
					
					back.setOnClickListener(new Button.OnClickListener() {
						public void onClick(View v) {
							// Back at csr 1 resets it and stays; only at 0 does it leave.
							if(global.csr == 1){
								global.csr = 0;
								findViewById(R.id.base).setBackgroundResource(R.drawable.r3sr_1);
							}else{
							onChange(R.layout.r3up);
							v.setOnClickListener(null);
							}
				    	}
					});
				}
	//r3srクラス end///////////////////////////////////////////////////////////////////////////////////

	private void r3tau() {
		ImageView scene1 = findViewById(R.id.scene1);
		ImageView scene2 = findViewById(R.id.scene2);

		ImageButton cp1 = findViewById(R.id.cp1);
		ImageButton cp2 = findViewById(R.id.cp2);

		ImageButton back = findViewById(R.id.back);

		// At s5 6 scene1 shows r3tau_12 as soon as the view is built.
		if (global.s5 == 6) {
			scene1.setBackgroundResource(R.drawable.r3tau_12);
			scene1.setVisibility(View.VISIBLE);
		}

		// scene2 shows the hc10 pickup while hc10 is -1, the value set when s5 reaches 6.
		if (global.hc10 == -1) {
			scene2.setVisibility(View.VISIBLE);
		}

		cp1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// s5 counts the lamp sequence that starts in r4kgop. This last step moves 5 to 6; any
				// other value below 6 falls back to 0, and at 6 further presses are ignored.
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
							// The runnable sets hc10 to -1 and shows scene2 200 ms after s5
							// reaches 6, which arms cp2's pickup.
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
				// Pickup only at hc10 -1; it becomes 1 so it cannot repeat, and cp2 does nothing
				// before the s5 step.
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

	private void r3tas() {
		ImageButton back = findViewById(R.id.back);

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r3up);
				v.setOnClickListener(null);
			}
		});
	}

	private void r3sl() {
		ImageButton cp1 = findViewById(R.id.cp1);

		ImageButton back = findViewById(R.id.back);

		cp1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// csl switches the base between r3sl_1 and r3sl_2, as csr does in r3sr.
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
				// Back resets csl 1 first and leaves only at 0.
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
		ImageButton back = findViewById(R.id.back);

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r3up);
				v.setOnClickListener(null);
			}
		});
	}

	private void r3kag() {
		ImageView scene1 = findViewById(R.id.scene1);

		ImageButton cp1 = findViewById(R.id.cp1);

		ImageButton back = findViewById(R.id.back);

		// hc5 pickup, shown while hc5 is 0.
		if (global.hc5 == 0) {
			scene1.setVisibility(View.VISIBLE);
		}

		cp1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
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
		ImageButton cp1 = findViewById(R.id.cp1);

		ImageButton left = findViewById(R.id.left);
		ImageButton right = findViewById(R.id.right);

		// r4's left goes to r1 and right to r3, so r1, r4, r3 and r2 form a loop in both
		// directions.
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
		ImageView scene2 = findViewById(R.id.scene2);

		ImageButton cp1 = findViewById(R.id.cp1);
		ImageButton cp2 = findViewById(R.id.cp2);
		ImageButton cp3 = findViewById(R.id.cp3);

		ImageButton back = findViewById(R.id.back);

		ImageButton left = findViewById(R.id.left);
		ImageButton right = findViewById(R.id.right);

		// scene2 follows item4 as in r1: hidden at 0, r4up_22 at 1 or more, the layout picture at
		// -1.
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

		// cp3 leads to r1bd, whose back returns here through sceneBack "r4up".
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
		ImageButton cp1 = findViewById(R.id.cp1);
		ImageButton cp2 = findViewById(R.id.cp2);
		ImageButton cp3 = findViewById(R.id.cp3);
		ImageButton cp4 = findViewById(R.id.cp4);
		ImageButton cp5 = findViewById(R.id.cp5);

		ImageButton back = findViewById(R.id.back);

		// kg 1 hides the four keys and shows cp5, which opens r4kgop directly; otherwise cp5 is
		// hidden.
		if (global.kg == 1) {
			cp1.setVisibility(View.INVISIBLE);
			cp2.setVisibility(View.INVISIBLE);
			cp3.setVisibility(View.INVISIBLE);
			cp4.setVisibility(View.INVISIBLE);
		} else {
			cp5.setVisibility(View.INVISIBLE);
		}

		// kgp collects key taps: cp1 resets it to "1", and cp2, cp3 and cp4 append their digit.
		// Only cp4's delayed check compares, so the entry must end on cp4. Example: cp1, cp4, cp3,
		// cp2, cp3, cp4 builds "143234" and opens.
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
				// cp2 and cp3 append without checking; each key flashes a picture for 400 ms.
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
						// The check runs each time cp4's 400 ms flash ends; "14" after the second
						// tap does not match, so only the full entry switches to r4kgop, and kg 1
						// lets later visits skip the keys.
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
				// Leaving clears kgp, so each visit starts a fresh entry.
				global.kgp = "";
				onChange(R.layout.r4up);
				v.setOnClickListener(null);
			}
		});
	}

	private void r4kgop() {
		ImageView scene1 = findViewById(R.id.scene1);
		ImageView scene2 = findViewById(R.id.scene2);
		ImageView scene3 = findViewById(R.id.scene3);

		ImageButton cp1 = findViewById(R.id.cp1);
		ImageButton cp2 = findViewById(R.id.cp2);

		ImageButton back = findViewById(R.id.back);

		// scene1 shows r4kgop_12 once s5 has reached 1.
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
				// The first tap with item8 at 0 is the item 8 pickup; later taps are the first s5
				// step.
				if (global.item8 == 0) {
					global.item8 = 1;
					findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
					item8.setImageResource(R.drawable.l_item8_1);
					if (global.chime) global.chmStart();
					global.aboutFrame = 8;
					selectRelease();
					onViewItem();
				} else if (global.s5 < 6) {
					// First s5 step: 0 becomes 1 and any other value below 6 falls to 0, so
					// tapping again at 1 resets the sequence.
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
				// hc3 pickup, shown while hc3 is 0.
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
		// Clears the selection and every slot highlight; slot pictures and item states are left as
		// they are, so callers that take an item out of its slot change its picture themselves.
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
		// Starts music whenever sound is on, including on return from SetupActivity after onPause
		// skipped musicStop.
		super.onResume();
		if (global.sound) {
			global.musicStart();
		}
	}

	@Override
	protected void onStop() {
		// Hands state to Save each time the activity stops; onCreate loads through onLoadonStop
		// when reshantei is 0.
		super.onStop();
		save.onSaveonStop();
	}

	//戻るボタンを無効化
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onPause() {
		super.onPause();

		// first_stage 1 makes the next onCreate restore slot pictures and open r1 instead of the
		// opening.
		global.first_stage = 1;

		// The SYSTEM header handler sets setteigamen to 1 before opening SetupActivity, so that
		// pause keeps the music; at 0 musicStop is called whether or not sound is on.
		if (global.setteigamen == 0) {
			global.musicStop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Drops the fields' references to views, the Intent, the animator set, global and the
		// handler once the activity is destroyed.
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
