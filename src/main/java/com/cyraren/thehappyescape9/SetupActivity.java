/*
 * Builds the settings screen from Global's flags and wires its buttons. The sound and chime
 * toggles write straight into the shared Global, and the sound toggle also starts or stops the
 * music. Save, load and delete hand off to a Save made over this activity. Load and back both set
 * setteigamen to 0 before leaving, so the game's later pause treats the settings screen as closed
 * again.
 */
package com.cyraren.thehappyescape9;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

/**
 * 設定画面: sound and chime switches, the manual save slot and the data wipe. GameActivity sets
 * setteigamen to 1 before opening it, so the music keeps playing while it is open.
 */
public class SetupActivity extends Activity {
	Global global;
	Save save;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup);

		// The application object, cast to Global, holds the switches and the music shared with the
		// game, so a change made here is seen there without passing data back.
		global = (Global)this.getApplication();
		save = new Save(SetupActivity.this);

		final ToggleButton sound = findViewById(R.id.setup_sound);
		final ToggleButton chime = findViewById(R.id.setup_chime);
		// The toggles start from Global, so they show the current state rather than the layout's
		// default.
		sound.setChecked(global.sound);
		chime.setChecked(global.chime);

		sound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				global.sound = sound.isChecked();
				if (global.sound) {
					global.musicStart();
				} else {
					global.musicStop();
				}
			}
		});
		chime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				global.chime = chime.isChecked();
			}
		});
		findViewById(R.id.setup_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save.onSave();
			}
		});
		findViewById(R.id.setup_load).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The reset has to come before onLoad, because that call leaves this screen.
				global.setteigamen = 0;
				// Starts GameActivity and finishes this screen.
				save.onLoad();
			}
		});
		findViewById(R.id.setup_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save.onClear();
			}
		});
		findViewById(R.id.setup_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				global.setteigamen = 0;
				finish();
			}
		});
	}
}
