/*
 * Holds the game's mutable state as fields of the app-wide Application object, so every activity
 * reaches the same values by casting getApplication(), as Save does. Save copies most of these
 * fields to and from SharedPreferences. onGlobalClear returns progress to its starting values for
 * a new game. The three audio methods own the two MediaPlayer instances.
 */
package com.cyraren.thehappyescape9;

import android.app.Application;
import android.media.MediaPlayer;

public class Global extends Application {
    /**
     * Background music player; null means nothing is playing, and both musicStart and musicStop
     * depend on that.
     */
    MediaPlayer bgm;
    MediaPlayer chm;
    /**
     * Set to 1 by Save.onLoadonStop; neither save routine stores it.
     */
    int reshantei = 0;
    int first_stage = 0;//続きから始めるとタイトルに戻る
    int interstitialAd = 0;//ADカウンター
    int back = 1;
    boolean savable = true;
    int setteigamen = 0;
    int setteiback = 0;
    boolean sound = true;
    boolean chime = true;

    int selected = 0;
    String sceneBack = "r1";//ここから店に行った
    int aboutFrame = 1;

    int item1 = 0;
    int item2 = 0;
    int item3 = 0;
    int item4 = 0;
    int item5 = 0;
    int item6 = 0;
    int item7 = 0;
    int item8 = 0;
    int item9 = 0;
    int item10 = 0;
    int item11 = 0;
    int item12 = 0;
    int item13 = 0;
    int item14 = 0;
    int item15 = 0;
    int item16 = 0;

    int hc1 = 0;
    int hc2 = 0;
    int hc3 = 0;
    int hc4 = 0;
    int hc5 = 0;
    int hc6 = 0;
    int hc7 = 0;
    int hc8 = 0;
    int hc9 = 0;
    int hc10 = 0;

    int hc = 0;
    int shp = 0;
    int s5 = 0;
    int kaba = 0;
    int tori = 0;

    int bd1a = 0;//上
    int bd1b = 0;//中
    int bd1c = 0;//下

    int bd2a = 0;//上
    int bd2b = 0;//中
    int bd2c = 0;//下

    int isu = 0;
    int mrhk = 0;
    /**
     * Starts at 1 unlike the other counters; onGlobalClear and both load routines in Save also use
     * 1, so a fresh state agrees everywhere.
     */
    int himo = 1;
    int wd = 0;

    /**
     *    1-a
     * 1-b 1-c 2-b 2-c
     */
    int bx1a = 0;//1-a閉じる
    int bx1b = 0;//1-b閉じる
    int bx1c = 0;//1-c閉じる

    int trdr = 0;//トロッコの箱
    int tdra = 0;//トロッコ引き出し1上・ドライバー取れる
    int tdrb = 0;//トロッコ引き出し2中・ゴム取れる
    int tdrc = 0;//トロッコ引き出し3下・キー取れる
    int tdrd = 0;//ドライバーでゴム出す

    int pacov = 0;//paper find//たからばこカバー

    int trbx = 0;//2-trout

    int su = 0;//引出し
    int dr = 0;//ドア開いたか
    int lkdr = 0;

    int sscov = 0;//cover


    String kabapass = "";
    int csr = 0;//crossword finish
    int csl = 0;
    String kgp = "";
    int kg = 0;



    /**
     * Creates, loops and starts the track only when no player exists, so repeated calls neither
     * restart nor layer the music.
     */
    public void musicStart() {
        if (bgm == null) {
            bgm = MediaPlayer.create(getApplicationContext(), R.raw.tw059);
            bgm.setLooping(true);
            bgm.start();
        }
    }

    /**
     * Releasing and nulling the player lets a later musicStart build a new one.
     */
    public void musicStop() {
        if (bgm != null) {
            bgm.stop();
            bgm.release();
            bgm = null;
        }
    }

    /**
     * Any earlier chime player is released first, so each call plays the sound from the start and
     * at most one chime player is held.
     */
    public void chmStart() {
        if (chm != null) {
            chm.release();
            chm = null;
        }
        chm = MediaPlayer.create(getApplicationContext(), R.raw.chm);
        chm.start();
    }


    //ニューゲーム
    void onGlobalClear() {
        // Resets puzzle progress for a new game but leaves sound, chime, reshantei, interstitialAd
        // and both media players as they are; back becomes 0 here though its field starts at 1.
        first_stage = 0;
        back = 0;
        selected = 0;
        aboutFrame = 1;
        sceneBack = "r1";
        savable = true;
        setteigamen = 0;
        setteiback = 0;

        item1 = 0;
        item2 = 0;
        item3 = 0;
        item4 = 0;
        item5 = 0;
        item6 = 0;
        item7 = 0;
        item8 = 0;
        item9 = 0;
        item10 = 0;
        item11 = 0;
        item12 = 0;
        item13 = 0;
        item14 = 0;
        item15 = 0;
        item16 = 0;

        hc1 = 0;
        hc2 = 0;
        hc3 = 0;
        hc4 = 0;
        hc5 = 0;
        hc6 = 0;
        hc7 = 0;
        hc8 = 0;
        hc9 = 0;
        hc10 = 0;

        hc = 0;
        shp = 0;
        s5 = 0;
        kaba = 0;
        tori = 0;

        bd1a = 0;//上
        bd1b = 0;//中
        bd1c = 0;//下

        bd2a = 0;//上
        bd2b = 0;//中
        bd2c = 0;//下

        isu = 0;
        mrhk = 0;
        himo = 1;
        wd = 0;

        bx1a = 0;//1-a閉じる
        bx1b = 0;//1-b閉じる
        bx1c = 0;//1-c閉じる

        trdr = 0;
        trdr = 0;
        tdra = 0;
        tdrb = 0;
        tdrc = 0;
        tdrd = 0;
        pacov = 0;

        trbx = 0;

        su = 0;
        dr = 0;
        lkdr = 0;

        sscov = 0;

        kabapass = "";
        csr = 0;//crossword finish
        csl = 0;
        kgp = "";
        kg = 0;
    }

}
