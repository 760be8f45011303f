package com.BraraVo;

import android.os.Bundle;

import c.e.a.l.c_2;

/**
 * Tutorial shown on first launch and from the home screen. It has eight pages, each walking
 * through one part of the app.
 */
public class MainIntroActivity extends c.e.a.k.a_2 {
    @Override
    public void onCreate(Bundle bundle) {
        // Called before super.onCreate because the base class reads this setting while it is being
        // created.
        a(true);
        super.onCreate(bundle);
        // Each page repeats the same steps: set title, message, image, background and accent
        // colours, then build it and add it. Pages appear in the order they are added, so moving a
        // block reorders the tutorial.
        c_2.b_2 firstPage = new c_2.b_2();
        firstPage.b(getString(R.string.tut_FirstPage_title));
        firstPage.a(getString(R.string.tut_FirstPage_mess));
        firstPage.h = R.drawable.mainmenu;
        firstPage.a = R.color.Background;
        firstPage.c_4 = R.color.colorPrimary;
        // Set to false on every page, so no page differs from the others in this setting.
        firstPage.a(false);
        a(firstPage.a());
        c_2.b_2 globStatPage = new c_2.b_2();
        globStatPage.b(getString(R.string.tut_GlobStat_title));
        globStatPage.a(getString(R.string.tut_GlobStat_mess));
        globStatPage.h = R.mipmap.globalstatistic;
        globStatPage.a = R.color.Background;
        globStatPage.c_4 = R.color.colorPrimary;
        globStatPage.a(false);
        a(globStatPage.a());
        c_2.b_2 addUserPage = new c_2.b_2();
        addUserPage.b(getString(R.string.tut_AddUser_title));
        addUserPage.a(getString(R.string.tut_AddUser_mess));
        addUserPage.h = R.drawable.globstatupperpart;
        addUserPage.a = R.color.Background;
        addUserPage.c_4 = R.color.colorPrimary;
        addUserPage.a(false);
        a(addUserPage.a());
        c_2.b_2 settingsPage = new c_2.b_2();
        settingsPage.b(getString(R.string.tut_Settings_title));
        settingsPage.a(getString(R.string.tut_Settings_mess));
        settingsPage.h = R.mipmap.settings_icon;
        settingsPage.a = R.color.Background;
        settingsPage.c_4 = R.color.colorPrimary;
        settingsPage.a(false);
        a(settingsPage.a());
        c_2.b_2 startGamePage = new c_2.b_2();
        startGamePage.b(getString(R.string.tut_StartGame_title));
        startGamePage.a(getString(R.string.tut_StartGame_mess));
        startGamePage.h = R.mipmap.play_icon;
        startGamePage.a = R.color.Background;
        startGamePage.c_4 = R.color.colorPrimary;
        startGamePage.a(false);
        a(startGamePage.a());
        c_2.b_2 playGamePage = new c_2.b_2();
        playGamePage.b(getString(R.string.tut_PlayGame_title));
        playGamePage.a(getString(R.string.tut_PlayGame_mess));
        playGamePage.h = R.drawable.playinggame;
        playGamePage.a = R.color.Background;
        playGamePage.c_4 = R.color.colorPrimary;
        playGamePage.a(false);
        a(playGamePage.a());
        c_2.b_2 helpPage = new c_2.b_2();
        helpPage.b(getString(R.string.tut_Help_title));
        helpPage.a(getString(R.string.tut_Help_mess));
        helpPage.h = R.mipmap.help_icon;
        helpPage.a = R.color.Background;
        helpPage.c_4 = R.color.colorPrimary;
        helpPage.a(false);
        a(helpPage.a());
        c_2.b_2 endGamePage = new c_2.b_2();
        endGamePage.b(getString(R.string.tut_EndGame_title));
        endGamePage.a(getString(R.string.tut_EndGame_mess));
        endGamePage.h = R.drawable.gameover;
        endGamePage.a = R.color.Background;
        endGamePage.c_4 = R.color.colorPrimary;
        endGamePage.a(false);
        a(endGamePage.a());
        c_2.b_2 lastPage = new c_2.b_2();
        lastPage.b(getString(R.string.tut_LastPage_title));
        lastPage.a(getString(R.string.tut_LastPage_mess));
        lastPage.h = R.drawable.exampleuser;
        lastPage.a = R.color.Background;
        lastPage.c_4 = R.color.colorPrimary;
        lastPage.a(false);
        a(lastPage.a());
    }
}
