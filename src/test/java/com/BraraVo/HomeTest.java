/*
 * Robolectric tests of the Home screen: the homepage button either starts a browser view intent or
 * shows a no-browser message, the tutorial button starts MainIntroActivity, and the version label
 * shows a fixed text.
 */
package com.BraraVo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void linkWithoutBrowserShowsNoBrowserMessage() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.bu_homePage).performClick();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.text_infodialog);
        assertEquals(home.getString(R.string.mess_noBrowser), text.getText().toString());
        // When no app can handle the link, only the message dialog appears and no activity is
        // started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void linkOpensBrowserTutorialButtonAndVersion() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Registers a dummy activity whose filter takes ACTION_VIEW in the default category for
        // https URIs, so the homepage link now resolves.
        ShadowPackageManager pm = shadowOf(home.getPackageManager());
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);

        home.findViewById(R.id.bu_homePage).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https", started.getData().getScheme());
        // With a browser available, the link starts the view intent directly and shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        home.findViewById(R.id.bu_tutorial).performClick();
        assertEquals(MainIntroActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1.1.7", ((TextView) home.findViewById(R.id.versionInfo)).getText().toString());
    }
}
