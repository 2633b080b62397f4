package com.cyraren.thehappyescape9;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher screen, also opened by the ending's restart: a new game or a continue, both leading to
 * GameActivity.
 */
public class TitleActivity extends Activity {
	Global global;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_title);

		global = (Global)this.getApplication();

		findViewById(R.id.title_new_game).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//ニューゲーム
				global.onGlobalClear();
				// GameActivity must not restore the lifecycle snapshot over the new game.
				global.reshantei = 1;
				startGame();
			}
		});
		findViewById(R.id.title_continue).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On a fresh process GameActivity restores the snapshot itself (reshantei 0).
				startGame();
			}
		});
	}

	private void startGame() {
		startActivity(new Intent(getApplicationContext(), GameActivity.class));
		finish();
	}
}
