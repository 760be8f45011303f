/*
 * Robolectric test of the tutorial. The next button steps through nine pages, each with a fixed
 * title and message pair, in order. The click on the last page finishes the activity without
 * moving the index past it.
 */
package com.BraraVo;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainIntroActivityTest {
    @Test
    public void nextWalksNinePagesInOrderThenFinishes() {
        MainIntroActivity intro = Robolectric.buildActivity(MainIntroActivity.class).setup().get();
        int[][] pages = {
                {R.string.tut_FirstPage_title, R.string.tut_FirstPage_mess},
                {R.string.tut_GlobStat_title, R.string.tut_GlobStat_mess},
                {R.string.tut_AddUser_title, R.string.tut_AddUser_mess},
                {R.string.tut_Settings_title, R.string.tut_Settings_mess},
                {R.string.tut_StartGame_title, R.string.tut_StartGame_mess},
                {R.string.tut_PlayGame_title, R.string.tut_PlayGame_mess},
                {R.string.tut_Help_title, R.string.tut_Help_mess},
                {R.string.tut_EndGame_title, R.string.tut_EndGame_mess},
                {R.string.tut_LastPage_title, R.string.tut_LastPage_mess}};
        // The activity's page list must match the nine pairs expected here, in number and in
        // order.
        assertEquals(pages.length, intro.pages.size());
        for (int[] page : pages) {
            assertFalse(intro.isFinishing());
            assertEquals(intro.getString(page[0]), intro.titleView.getText().toString());
            assertEquals(intro.getString(page[1]), intro.messageView.getText().toString());
            // The activity must not be finishing before a page's click, so only the ninth click
            // ends it.
            intro.nextButton.performClick();
        }
        // After nine clicks the index rests on the last page, 8, rather than stepping to 9.
        assertEquals(pages.length - 1, intro.index);
        assertTrue(intro.isFinishing());
    }
}
