package com.cyraren.thehappyescape9;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * The Pesimari screen, opened from the game's game_Pesimari area; back returns to the game.
 */
public class PesimariActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pesimari);

		findViewById(R.id.pesimari_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
