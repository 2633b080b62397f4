package com.cyraren.thehappyescape9;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Game screen: a rack of sixteen item buttons, a detail frame for the selected item, and links to
 * three other screens. All progress is read from and written to the Global application object, so
 * it outlives this activity.
 */
public class GameActivity extends Activity{
	Global global;
	Activity activity;
	Save save;
	String appName;
	ImageButton closeBtn;
	/**
	 * Shared by all three link listeners; each tap overwrites it before starting the next screen.
	 */
	private Intent intent;
	private AnimatorSet openingAnimation = new AnimatorSet();
	/**
	 * Created on the thread that builds the activity, so posted work runs on the UI thread.
	 */
	Handler handler = new Handler();


	private RelativeLayout mStage;		// メインステージ

	// タイトルエフェクト
	private View title_system;			//SYSTEMエリア
	private View title_pesimari;		//ペシマリエリア
	private View title_line;			// ラインエリア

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

	private RelativeLayout aboutFrame;
	private ImageButton aboutItem;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The layout must be set before any findViewById below, which would otherwise return null.
		setContentView(R.layout.activity_game);

		appName = this.getPackageName();
		activity = this;
		global = (Global)this.getApplication();

		// ステージビューを選択
		mStage = (RelativeLayout) this.findViewById(R.id.game_stage_layout);

		// タイトルエフェクト適応化
		title_system = this.findViewById(R.id.game_setup);
		title_pesimari = this.findViewById(R.id.game_Pesimari);
		title_line = this.findViewById(R.id.game_Line);



		item1 = (ImageButton)findViewById(R.id.item1);
		item2 = (ImageButton)findViewById(R.id.item2);
		item3 = (ImageButton)findViewById(R.id.item3);
		item4 = (ImageButton)findViewById(R.id.item4);
		item5 = (ImageButton)findViewById(R.id.item5);
		item6 = (ImageButton)findViewById(R.id.item6);
		item7 = (ImageButton)findViewById(R.id.item7);
		item8 = (ImageButton)findViewById(R.id.item8);
		item9 = (ImageButton)findViewById(R.id.item9);
		item10 = (ImageButton)findViewById(R.id.item10);
		item11 = (ImageButton)findViewById(R.id.item11);
		item12 = (ImageButton)findViewById(R.id.item12);
		item13 = (ImageButton)findViewById(R.id.item13);
		item14 = (ImageButton)findViewById(R.id.item14);
		item15 = (ImageButton)findViewById(R.id.item15);
		item16 = (ImageButton)findViewById(R.id.item16);

		save = new Save(GameActivity.this);

		// 広告表示
		AdView adView = (AdView) findViewById(R.id.game_adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		title_system.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				global.setteigamen = 1;

				intent = new Intent(getApplicationContext(),SetupActivity.class);
				// CLEAR_TOP brings an existing instance of the target back to the top and ends the
				// activities above it, instead of stacking another copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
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

		// Only when reshantei is 0 is saved progress loaded and music started; any other value
		// keeps the state already in Global.
		if(global.reshantei == 0){
			save.onLoadonStop();

			if(global.sound){
			global.musicStart();
			}
		}

		// Stage 0 shows the opening; stage 1 first restores each rack image from its item value,
		// then shows the r1 stage. Any other value shows neither.
		switch(global.first_stage){
		case 0:	//第０話

			onChange(R.layout.opening);

			break;

		case 1:	// 第１話
			// Item value 0 means not held and keeps the layout's default image; 1 means held;
			// items 4, 8 and 16 also have a state 2 with its own image.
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
			onChange(R.layout.r1);
			break;
		}


// Every item button works the same way: no effect while its value is below 1; the first tap marks
// it selected, and a second tap on the already selected item opens its detail.
item1.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {

		if(global.item1 >= 1){
		switch(global.selected){
		case 1:
			global.aboutFrame = 1;
			onViewItem();
			break;
		default:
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
	 * Builds the detail view for global.aboutFrame, which must be 1 to 16; any other value leaves
	 * the frame empty.
	 */
	private void onViewItem(){
		aboutFrame = (RelativeLayout)findViewById(R.id.game_about_frame);
		// Clears the previous detail so the frame only ever holds one layout.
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
			// Looked up after inflating, because about_item only exists once the layout is inside
			// the frame.
			aboutItem = (ImageButton)findViewById(R.id.about_item);
			if(global.item12==0){
				aboutItem.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Taking it sets item12 to 1 and moves item4 to state 2, and both rack
						// images are updated at once to match.
						global.item12 = 1;
						global.item4 = 2;
						item12.setImageResource(R.drawable.l_item12_1);	//アイテムラックの画像を設定
						item4.setImageResource(R.drawable.l_item4_2);

						if(global.chime){
							global.chmStart();	//音を鳴らす
							}
						// Switching to 12 before onViewItem makes the frame show the new item's
						// detail in place of this one.
						global.aboutFrame = 12;	//ViewItemを発動させる時に変数の変更をする

						selectRelease();
						onViewItem();
						// Removing the listener stops a second tap from granting the item again.
						v.setOnClickListener(null);	// クリックの無効化
					}
				});
			}else{
				aboutItem.setBackgroundResource(R.drawable.item4_2);	// 既にこのアイテムを獲得しているヴァージョン
			}

			break;
		case 5:
			getLayoutInflater().inflate(R.layout.about5, aboutFrame);
			aboutItem = (ImageButton)findViewById(R.id.about_item);

				// The listener is set in every state; the branches inside decide what each tap
				// does.
				aboutItem.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Two-step grant: a first tap while hc6 is 0 sets item5 to 2 and waits;
						// the next tap grants item16, sets hc6 to 1 and adds one to hc.
						if (global.item5 == 2){
							global.item5 = 1;
							global.item16 = 1;
							global.hc6 = 1;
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
							global.item5 = 2;

						}else{
							// Once hc6 is nonzero and no grant is pending, the taken image shows
							// and the button stops responding.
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

			aboutItem = (ImageButton)findViewById(R.id.about_item);

			// State 2 of item8 swaps in its alternate image; other values keep the layout's
			// default.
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
			TextView textView1 = (TextView)findViewById(R.id.hc);

			aboutItem = (ImageButton)findViewById(R.id.about_item);

			// item16 at 2 hides the counter; otherwise it shows hc, so an hc of 3 displays "3".
			if(global.item16 == 2){
				aboutItem.setBackgroundResource(R.drawable.item16_2);
				textView1.setVisibility(View.INVISIBLE);
			}else{
				String hcText = String.valueOf(global.hc);
				textView1.setText(hcText);
			}
			break;
		}
		// The close listener is attached again on every call, after the frame's contents were
		// replaced.
		closeBtn = (ImageButton)findViewById(R.id.about_x);
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the selection makes the next tap on any item select it instead of
				// reopening a detail.
				global.selected = 0;

				// A pending item5 grant is cancelled on close, so both taps must happen while the
				// detail stays open.
				if(global.item5 == 2){
					global.item5 = 1;
				}

				selectRelease();
				aboutFrame.removeAllViews();
			}
		});
	}
}
