/*
 * A Robolectric test of sharing a game result from Attack. It seeds two player names, opens the
 * share dialog through dialogHelper and clicks its button. It then checks that a PNG screenshot
 * was written under the cache directory and that a chooser was started. The chooser must wrap an
 * ACTION_SEND intent that carries a content URI of the app's FileProvider with read permission.
 */
package com.BraraVo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareResultTest {
    @Test
    public void shareButtonSendsScreenshotThroughFileProvider() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PelroRixShPrefs", 0).edit()
                .putString("PlayerName0", "Ann").putString("PlayerName4", "Bob").apply(); // as NamePlayers saves them
        Attack game = Robolectric.buildActivity(Attack.class).setup().get();
        game.dialogHelper.showShareDialog(game, "Team 1 won!", game.getDrawable(R.drawable.gameover));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // Robolectric may leave the dialog's decor view without a size, so it is measured and laid
        // out at 480×320 to give the screenshot non-zero dimensions; a view that already has a
        // width keeps it.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 320);
        }
        Button share = dialog.findViewById(R.id.bu_infoDialog);
        share.performClick();
        File png = new File(game.getCacheDir(), "images/image.png");
        // A non-empty file proves the click rendered and wrote the image before the intent was
        // sent.
        assertTrue(png.length() > 0);
        assertEquals(game.getString(R.string.bu_InfoDialog), share.getText().toString());
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.BraraVo.fileprovider", uri.getAuthority());
        assertEquals(uri, send.getData());
        assertEquals("image/png", send.getType());
        // The read grant lets the receiving app open the content URI without holding any other
        // permission.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
