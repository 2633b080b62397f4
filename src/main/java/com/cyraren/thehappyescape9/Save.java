/*
 * Persists the game state held in Global to a private SharedPreferences file in two independent
 * slots. Plain keys are written by onSave and read by onLoad, and keys ending in "onStop" are
 * written by onSaveonStop and read by onLoadonStop. Both load routines copy values back into
 * Global, then open GameActivity and finish the calling activity. onClear empties the whole file,
 * both slots at once. Each field uses the same key in its save and load method, so a new field
 * must be added to both pairs and to Global.onGlobalClear.
 */
package com.cyraren.thehappyescape9;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

public class Save {
    /**
     * Used to launch GameActivity and to finish the current screen after a load.
     */
    Activity activity;
    SharedPreferences pref;
    /**
     * Reassigned from pref.edit() at the start of each writing method, so no pending edits carry
     * over between calls.
     */
    SharedPreferences.Editor edit;

    Context context;
    Global global;


    public Save(Activity activity) {
        this.activity = activity;

        context = activity.getApplicationContext();
        // The cast only works when Global is registered as the application class; otherwise it
        // throws ClassCastException here.
        global = (Global) activity.getApplication();
        // The file name comes from the app_name string, so changing that string points every save
        // and load at a new, empty file.
        String prefKey = activity.getResources().getString(R.string.app_name);
        // MODE_PRIVATE limits the file to this app; both slots share it, so each key must stay
        // distinct across them.
        pref = context.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
    }


    /**
     * Writes the manual slot; sound and chime are stored only by onSaveonStop.
     */
    public void onSave() {
        edit = pref.edit();
        edit.putInt("first", global.first_stage);

        edit.putInt("item1", global.item1);
        edit.putInt("item2", global.item2);
        edit.putInt("item3", global.item3);
        edit.putInt("item4", global.item4);
        edit.putInt("item5", global.item5);
        edit.putInt("item6", global.item6);
        edit.putInt("item7", global.item7);
        edit.putInt("item8", global.item8);
        edit.putInt("item9", global.item9);
        edit.putInt("item10", global.item10);
        edit.putInt("item11", global.item11);
        edit.putInt("item12", global.item12);
        edit.putInt("item13", global.item13);
        edit.putInt("item14", global.item14);
        edit.putInt("item15", global.item15);
        edit.putInt("item16", global.item16);


        edit.putInt("s5", global.s5);
        edit.putInt("kaba", global.kaba);
        edit.putInt("tori", global.tori);

        edit.putInt("hc", global.hc);

        edit.putInt("bd1a", global.bd1a);
        edit.putInt("bd1b", global.bd1b);
        edit.putInt("bd1c", global.bd1c);
        edit.putInt("bd2a", global.bd2a);
        edit.putInt("bd2b", global.bd2b);
        edit.putInt("bd2c", global.bd2c);
        edit.putInt("isu", global.isu);
        edit.putInt("mrhk", global.mrhk);
        edit.putInt("himo", global.himo);
        edit.putInt("wd", global.wd);

        edit.putInt("bx1a", global.bx1a);
        edit.putInt("bx1b", global.bx1b);
        edit.putInt("bx1c", global.bx1c);

        edit.putInt("trdr", global.trdr);
        edit.putInt("tdra", global.tdra);
        edit.putInt("tdrb", global.tdrb);
        edit.putInt("tdrc", global.tdrc);
        edit.putInt("tdrd", global.tdrd);

        edit.putInt("pacov", global.pacov);

        edit.putInt("trbx", global.trbx);

        edit.putInt("su", global.su);
        edit.putInt("dr", global.dr);
        edit.putInt("lkdr", global.lkdr);

        edit.putInt("shp", global.shp);

        edit.putInt("sscov", global.sscov);

        edit.putString("kabapass", global.kabapass);
        edit.putInt("csr", global.csr);
        edit.putInt("csl", global.csl);
        edit.putString("kgp", global.kgp);
        edit.putInt("kg", global.kg);


        edit.putInt("hc1", global.hc1);
        edit.putInt("hc2", global.hc2);
        edit.putInt("hc3", global.hc3);
        edit.putInt("hc4", global.hc4);
        edit.putInt("hc5", global.hc5);
        edit.putInt("hc6", global.hc6);
        edit.putInt("hc7", global.hc7);
        edit.putInt("hc8", global.hc8);
        edit.putInt("hc9", global.hc9);
        edit.putInt("hc10", global.hc10);


        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following load in the same process sees these values; it reports no failure, so the
        // toast below always follows.
        edit.apply();

        // Uses the chime setting currently in memory.
        if (global.chime)
            global.chmStart();

        Toast.makeText(context, "Save Success", Toast.LENGTH_SHORT).show();
    }

    /**
     * Restores the manual slot. Keys never written fall back to Global's starting values (0, empty
     * string, and 1 for himo), so loading with no save gives a fresh puzzle state. first_stage,
     * the sound settings and the navigation fields are left unchanged.
     */
    public void onLoad() {

        global.item1 = pref.getInt("item1", 0);
        global.item2 = pref.getInt("item2", 0);
        global.item3 = pref.getInt("item3", 0);
        global.item4 = pref.getInt("item4", 0);
        global.item5 = pref.getInt("item5", 0);
        global.item6 = pref.getInt("item6", 0);
        global.item7 = pref.getInt("item7", 0);
        global.item8 = pref.getInt("item8", 0);
        global.item9 = pref.getInt("item9", 0);
        global.item10 = pref.getInt("item10", 0);
        global.item11 = pref.getInt("item11", 0);
        global.item12 = pref.getInt("item12", 0);
        global.item13 = pref.getInt("item13", 0);
        global.item14 = pref.getInt("item14", 0);
        global.item15 = pref.getInt("item15", 0);
        global.item16 = pref.getInt("item16", 0);


        global.s5 = pref.getInt("s5", 0);
        global.kaba = pref.getInt("kaba", 0);
        global.tori = pref.getInt("tori", 0);

        global.hc = pref.getInt("hc", 0);

        global.bd1a = pref.getInt("bd1a", 0);
        global.bd1b = pref.getInt("bd1b", 0);
        global.bd1c = pref.getInt("bd1c", 0);
        global.bd2a = pref.getInt("bd2a", 0);
        global.bd2b = pref.getInt("bd2b", 0);
        global.bd2c = pref.getInt("bd2c", 0);
        global.isu = pref.getInt("isu", 0);
        global.mrhk = pref.getInt("mrhk", 0);
        // Default 1 matches Global's initial himo, not 0 like the rest.
        global.himo = pref.getInt("himo", 1);
        global.wd = pref.getInt("wd", 0);

        global.bx1a = pref.getInt("bx1a", 0);
        global.bx1b = pref.getInt("bx1b", 0);
        global.bx1c = pref.getInt("bx1c", 0);

        global.trdr = pref.getInt("trdr", 0);
        global.tdra = pref.getInt("tdra", 0);
        global.tdrb = pref.getInt("tdrb", 0);
        global.tdrc = pref.getInt("tdrc", 0);
        global.tdrd = pref.getInt("tdrd", 0);

        global.pacov = pref.getInt("pacov", 0);

        global.trbx = pref.getInt("trbx", 0);

        global.su = pref.getInt("su", 0);
        global.dr = pref.getInt("dr", 0);
        global.lkdr = pref.getInt("lkdr", 0);

        global.shp = pref.getInt("shp", 0);

        global.sscov = pref.getInt("sscov", 0);

        global.kabapass = pref.getString("kabapass", "");
        global.csr = pref.getInt("csr", 0);
        global.csl = pref.getInt("csl", 0);
        global.kgp = pref.getString("kgp", "");
        global.kg = pref.getInt("kg", 0);

        global.hc1 = pref.getInt("hc1", 0);
        global.hc2 = pref.getInt("hc2", 0);
        global.hc3 = pref.getInt("hc3", 0);
        global.hc4 = pref.getInt("hc4", 0);
        global.hc5 = pref.getInt("hc5", 0);
        global.hc6 = pref.getInt("hc6", 0);
        global.hc7 = pref.getInt("hc7", 0);
        global.hc8 = pref.getInt("hc8", 0);
        global.hc9 = pref.getInt("hc9", 0);
        global.hc10 = pref.getInt("hc10", 0);

        if (global.chime)
            global.chmStart();

        // GameActivity is started by explicit package and class name; finish() then removes the
        // calling screen so Back does not return to it.
        Intent gameIntent = new Intent();
        gameIntent.setClassName("com.cyraren.thehappyescape9",
                "com.cyraren.thehappyescape9.GameActivity");
        activity.startActivity(gameIntent);
        activity.finish();

    }


    /**
     * Writes the automatic slot with the same fields as onSave plus sound and chime, each key
     * suffixed "onStop" so the manual slot is never overwritten. It shows no toast and plays no
     * chime.
     */
    public void onSaveonStop() {

        edit = pref.edit();

        // chime goes under "chmStop" rather than the field name plus "onStop", so its reader must
        // use that exact key.
        edit.putBoolean("soundonStop", global.sound);
        edit.putBoolean("chmStop", global.chime);


        edit.putInt("item1onStop", global.item1);
        edit.putInt("item2onStop", global.item2);
        edit.putInt("item3onStop", global.item3);
        edit.putInt("item4onStop", global.item4);
        edit.putInt("item5onStop", global.item5);
        edit.putInt("item6onStop", global.item6);
        edit.putInt("item7onStop", global.item7);
        edit.putInt("item8onStop", global.item8);
        edit.putInt("item9onStop", global.item9);
        edit.putInt("item10onStop", global.item10);
        edit.putInt("item11onStop", global.item11);
        edit.putInt("item12onStop", global.item12);
        edit.putInt("item13onStop", global.item13);
        edit.putInt("item14onStop", global.item14);
        edit.putInt("item15onStop", global.item15);
        edit.putInt("item16onStop", global.item16);

        edit.putInt("s5onStop", global.s5);
        edit.putInt("kabaonStop", global.kaba);
        edit.putInt("torionStop", global.tori);

        edit.putInt("hconStop", global.hc);

        edit.putInt("bd1aonStop", global.bd1a);
        edit.putInt("bd1bonStop", global.bd1b);
        edit.putInt("bd1conStop", global.bd1c);
        edit.putInt("bd2aonStop", global.bd2a);
        edit.putInt("bd2bonStop", global.bd2b);
        edit.putInt("bd2conStop", global.bd2c);
        edit.putInt("isuonStop", global.isu);
        edit.putInt("mrhkonStop", global.mrhk);
        edit.putInt("himoonStop", global.himo);
        edit.putInt("wdonStop", global.wd);

        edit.putInt("bx1aonStop", global.bx1a);
        edit.putInt("bx1bonStop", global.bx1b);
        edit.putInt("bx1conStop", global.bx1c);

        edit.putInt("trdronStop", global.trdr);
        edit.putInt("tdraonStop", global.tdra);
        edit.putInt("tdrbonStop", global.tdrb);
        edit.putInt("tdrconStop", global.tdrc);
        edit.putInt("tdrdonStop", global.tdrd);

        edit.putInt("pacovonStop", global.pacov);

        edit.putInt("trbxonStop", global.trbx);

        edit.putInt("suonStop", global.su);
        edit.putInt("dronStop", global.dr);
        edit.putInt("lkdronStop", global.lkdr);

        edit.putInt("shponStop", global.shp);

        edit.putInt("sscovonStop", global.sscov);

        edit.putString("kabapassonStop", global.kabapass);
        edit.putInt("csronStop", global.csr);
        edit.putInt("cslonStop", global.csl);
        edit.putString("kgponStop", global.kgp);
        edit.putInt("kgonStop", global.kg);

        edit.putInt("hc1onStop", global.hc1);
        edit.putInt("hc2onStop", global.hc2);
        edit.putInt("hc3onStop", global.hc3);
        edit.putInt("hc4onStop", global.hc4);
        edit.putInt("hc5onStop", global.hc5);
        edit.putInt("hc6onStop", global.hc6);
        edit.putInt("hc7onStop", global.hc7);
        edit.putInt("hc8onStop", global.hc8);
        edit.putInt("hc9onStop", global.hc9);
        edit.putInt("hc10onStop", global.hc10);


        edit.apply();

    }

    /**
     * Restores the automatic slot, including the sound settings. Unlike onLoad it plays no chime,
     * and it raises reshantei and first_stage before opening GameActivity.
     */
    public void onLoadonStop() {

        // Missing keys give true, so with no autosave both sound and chime start on.
        global.sound = pref.getBoolean("soundonStop", true);
        global.chime = pref.getBoolean("chmStop", true);


        global.item1 = pref.getInt("item1onStop", 0);
        global.item2 = pref.getInt("item2onStop", 0);
        global.item3 = pref.getInt("item3onStop", 0);
        global.item4 = pref.getInt("item4onStop", 0);
        global.item5 = pref.getInt("item5onStop", 0);
        global.item6 = pref.getInt("item6onStop", 0);
        global.item7 = pref.getInt("item7onStop", 0);
        global.item8 = pref.getInt("item8onStop", 0);
        global.item9 = pref.getInt("item9onStop", 0);
        global.item10 = pref.getInt("item10onStop", 0);
        global.item11 = pref.getInt("item11onStop", 0);
        global.item12 = pref.getInt("item12onStop", 0);
        global.item13 = pref.getInt("item13onStop", 0);
        global.item14 = pref.getInt("item14onStop", 0);
        global.item15 = pref.getInt("item15onStop", 0);
        global.item16 = pref.getInt("item16onStop", 0);

        global.s5 = pref.getInt("s5onStop", 0);
        global.kaba = pref.getInt("kabaonStop", 0);
        global.tori = pref.getInt("torionStop", 0);


        global.hc = pref.getInt("hconStop", 0);

        global.bd1a = pref.getInt("bd1aonStop", 0);
        global.bd1b = pref.getInt("bd1bonStop", 0);
        global.bd1c = pref.getInt("bd1conStop", 0);
        global.bd2a = pref.getInt("bd2aonStop", 0);
        global.bd2b = pref.getInt("bd2bonStop", 0);
        global.bd2c = pref.getInt("bd2conStop", 0);
        global.isu = pref.getInt("isuonStop", 0);
        global.mrhk = pref.getInt("mrhkonStop", 0);
        global.himo = pref.getInt("himoonStop", 1);
        global.wd = pref.getInt("wdonStop", 0);

        global.bx1a = pref.getInt("bx1aonStop", 0);
        global.bx1b = pref.getInt("bx1bonStop", 0);
        global.bx1c = pref.getInt("bx1conStop", 0);

        global.trdr = pref.getInt("trdronStop", 0);
        global.tdra = pref.getInt("tdraonStop", 0);
        global.tdrb = pref.getInt("tdrbonStop", 0);
        global.tdrc = pref.getInt("tdrconStop", 0);
        global.tdrd = pref.getInt("tdrdonStop", 0);

        global.pacov = pref.getInt("pacovonStop", 0);

        global.trbx = pref.getInt("trbxonStop", 0);

        global.su = pref.getInt("suonStop", 0);
        global.dr = pref.getInt("dronStop", 0);
        global.lkdr = pref.getInt("lkdronStop", 0);

        global.shp = pref.getInt("shponStop", 0);

        global.sscov = pref.getInt("sscovonStop", 0);

        global.kabapass = pref.getString("kabapassonStop", "");
        global.csr = pref.getInt("csronStop", 0);
        global.csl = pref.getInt("cslonStop", 0);
        global.kgp = pref.getString("kgponStop", "");
        global.kg = pref.getInt("kgonStop", 0);

        global.hc1 = pref.getInt("hc1onStop", 0);
        global.hc2 = pref.getInt("hc2onStop", 0);
        global.hc3 = pref.getInt("hc3onStop", 0);
        global.hc4 = pref.getInt("hc4onStop", 0);
        global.hc5 = pref.getInt("hc5onStop", 0);
        global.hc6 = pref.getInt("hc6onStop", 0);
        global.hc7 = pref.getInt("hc7onStop", 0);
        global.hc8 = pref.getInt("hc8onStop", 0);
        global.hc9 = pref.getInt("hc9onStop", 0);
        global.hc10 = pref.getInt("hc10onStop", 0);

        // Set after every field is copied and before GameActivity starts, so that activity sees
        // both flags already at 1.
        global.reshantei = 1;
        global.first_stage = 1;

        Intent gameIntent = new Intent();
        gameIntent.setClassName("com.cyraren.thehappyescape9",
                "com.cyraren.thehappyescape9.GameActivity");
        // As in onLoad, finishing the caller keeps Back from returning to it.
        activity.startActivity(gameIntent);

        activity.finish();
    }


    /**
     * Empties the whole preference file: both save slots and the stored sound settings. Global's
     * in-memory fields stay as they are, so the current game continues until a new game or a load
     * replaces them.
     */
    public void onClear() {
        edit = pref.edit();
        edit.clear();
        edit.apply();

        // global.chime is still the in-memory value, so clearing the file does not silence this
        // chime.
        if (global.chime)
            global.chmStart();

        Toast.makeText(context, "Delete data", Toast.LENGTH_SHORT).show();
    }


}
