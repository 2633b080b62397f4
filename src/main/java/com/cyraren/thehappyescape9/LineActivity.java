package com.cyraren.thehappyescape9;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * The Line screen, opened from the game's game_Line area; back returns to the game.
 */
public class LineActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_line);

		findViewById(R.id.line_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
