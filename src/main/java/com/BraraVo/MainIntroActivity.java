/*
 * Builds the tutorial in onCreate on top of the material-intro library's IntroActivity. Nine pages
 * are added in a fixed order, each from a title string, a message string, one image and the same
 * two colour resources. The screen reads no preferences and keeps no fields of its own.
 */
package com.BraraVo;

import android.os.Bundle;

import com.heinrichreimersoftware.materialintro.app.IntroActivity;
import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;

/**
 * Tutorial shown on first launch and from the home screen. It has nine pages, each walking
 * through one part of the app.
 */
public class MainIntroActivity extends IntroActivity {
    @Override
    public void onCreate(Bundle bundle) {
        // Fullscreen is requested before super.onCreate so it is already set when the superclass
        // builds the screen.
        setFullscreen(true);
        // All addSlide calls come after super.onCreate, so the pages are added once the base
        // activity is set up.
        super.onCreate(bundle);
        // Each page repeats the same steps: set title, message, image, background and dark background
        // colours, then build it and add it. Pages appear in the order they are added, so moving a
        // block reorders the tutorial.
        SimpleSlide.Builder firstPage = new SimpleSlide.Builder();
        firstPage.title(getString(R.string.tut_FirstPage_title));
        firstPage.description(getString(R.string.tut_FirstPage_mess));
        // Page images come from both drawable and mipmap resources; either kind is passed as a
        // plain resource id.
        firstPage.image(R.drawable.mainmenu);
        // Every page uses the same Background and colorPrimary pair, so the colour stays the same
        // from one page to the next.
        firstPage.background(R.color.Background);
        firstPage.backgroundDark(R.color.colorPrimary);
        // No page scrolls, so each page's title, message and image must fit on one screen,
        // including longer translated text.
        firstPage.scrollable(false);
        // build() turns the finished builder into a slide, and each builder is used for one page
        // only.
        addSlide(firstPage.build());
        SimpleSlide.Builder globStatPage = new SimpleSlide.Builder();
        globStatPage.title(getString(R.string.tut_GlobStat_title));
        globStatPage.description(getString(R.string.tut_GlobStat_mess));
        globStatPage.image(R.mipmap.globalstatistic);
        globStatPage.background(R.color.Background);
        globStatPage.backgroundDark(R.color.colorPrimary);
        globStatPage.scrollable(false);
        addSlide(globStatPage.build());
        SimpleSlide.Builder addUserPage = new SimpleSlide.Builder();
        addUserPage.title(getString(R.string.tut_AddUser_title));
        addUserPage.description(getString(R.string.tut_AddUser_mess));
        addUserPage.image(R.drawable.globstatupperpart);
        addUserPage.background(R.color.Background);
        addUserPage.backgroundDark(R.color.colorPrimary);
        addUserPage.scrollable(false);
        addSlide(addUserPage.build());
        SimpleSlide.Builder settingsPage = new SimpleSlide.Builder();
        settingsPage.title(getString(R.string.tut_Settings_title));
        settingsPage.description(getString(R.string.tut_Settings_mess));
        settingsPage.image(R.mipmap.settings_icon);
        settingsPage.background(R.color.Background);
        settingsPage.backgroundDark(R.color.colorPrimary);
        settingsPage.scrollable(false);
        addSlide(settingsPage.build());
        SimpleSlide.Builder startGamePage = new SimpleSlide.Builder();
        startGamePage.title(getString(R.string.tut_StartGame_title));
        startGamePage.description(getString(R.string.tut_StartGame_mess));
        startGamePage.image(R.mipmap.play_icon);
        startGamePage.background(R.color.Background);
        startGamePage.backgroundDark(R.color.colorPrimary);
        startGamePage.scrollable(false);
        addSlide(startGamePage.build());
        SimpleSlide.Builder playGamePage = new SimpleSlide.Builder();
        playGamePage.title(getString(R.string.tut_PlayGame_title));
        playGamePage.description(getString(R.string.tut_PlayGame_mess));
        playGamePage.image(R.drawable.playinggame);
        playGamePage.background(R.color.Background);
        playGamePage.backgroundDark(R.color.colorPrimary);
        playGamePage.scrollable(false);
        addSlide(playGamePage.build());
        SimpleSlide.Builder helpPage = new SimpleSlide.Builder();
        helpPage.title(getString(R.string.tut_Help_title));
        helpPage.description(getString(R.string.tut_Help_mess));
        helpPage.image(R.mipmap.help_icon);
        helpPage.background(R.color.Background);
        helpPage.backgroundDark(R.color.colorPrimary);
        helpPage.scrollable(false);
        addSlide(helpPage.build());
        SimpleSlide.Builder endGamePage = new SimpleSlide.Builder();
        endGamePage.title(getString(R.string.tut_EndGame_title));
        endGamePage.description(getString(R.string.tut_EndGame_mess));
        endGamePage.image(R.drawable.gameover);
        endGamePage.background(R.color.Background);
        endGamePage.backgroundDark(R.color.colorPrimary);
        endGamePage.scrollable(false);
        addSlide(endGamePage.build());
        // The last page is added last, so it is the one shown when the user reaches the end of the
        // tutorial.
        SimpleSlide.Builder lastPage = new SimpleSlide.Builder();
        lastPage.title(getString(R.string.tut_LastPage_title));
        lastPage.description(getString(R.string.tut_LastPage_mess));
        lastPage.image(R.drawable.exampleuser);
        lastPage.background(R.color.Background);
        lastPage.backgroundDark(R.color.colorPrimary);
        lastPage.scrollable(false);
        addSlide(lastPage.build());
    }
}
