/*
 * Robolectric tests of the QR export and import between the statistics screen and QrCodeScanner.
 * Export shows a dialog whose spinner pages through the codes of one user
 * ("NLBP2-<name>-<part>-…"). The scanner accepts these multi-part codes only in part order and
 * also reads single-game "NLBP-" codes. It returns its result to GlobalStatistic, which recreates
 * the user and its game file. The import button needs a user, the camera permission and, within
 * three hours of the last import, an ad that never loads here. scan() and read() stand in for the
 * camera and the eye on both sides.
 */
package com.BraraVo;

import static com.BraraVo.GlobalStatisticTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.pelrorix.GameStatistic;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QrExportImportTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = ctx.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);

    @Before
    public void camera() {
        // Runs before each test, so the import path sees the camera as granted unless a test
        // denies it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** As the camera view hands a code on: its preview holds until the scanner resumes it. */
    static void scan(QrCodeScanner scanner, String text) {
        // Stops the preview the way the camera view does on a result; the scanner must turn it
        // back on itself to keep scanning.
        scanner.mScannerView.previewing = false;
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    /** What a scanner reads from the QR code on screen. */
    static String read(Dialog dialog) throws Exception {
        // Takes the QR bitmap from the dialog and decodes it with ZXing. PURE_BARCODE suits a
        // generated image with no camera noise.
        Bitmap b = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.iV_QRcode)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void exportedUserIsCreatedAgainWithAllGamesFromItsCodesInOrder() throws Exception {
        String name = "Max Mu";
        prefs.edit().putString("User0", name).putString("User1", "Ann").apply();
        // Twelve games one minute apart, alternating won and lost, with accuracy 10..21 and i % 7
        // as the second count. This gives enough data for the export to need more than one code.
        for (int i = 0; i < 12; i++) game(1_700_000_000_000L + i * 60_000L, i % 2 == 0, 10 + i, 6, i % 7).saveToFile(ctx, 0);
        String games = GameStatistic.loadFromFile(ctx, 0);
        GlobalStatistic gs = Robolectric.buildActivity(GlobalStatistic.class).setup().get();
        Spinner users = gs.findViewById(R.id.sp_user);
        // The spinner lists the highest slot first, so position 1 is slot 0, "Max Mu".
        users.setSelection(1); // Ann, Max
        idle();
        gs.findViewById(R.id.bu_exportUser).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner parts = dialog.findViewById(R.id.sp_QRselectedPlayer);
        List<String> codes = new ArrayList<>();
        // Selecting each part in turn redraws the QR image, which is decoded and kept in part
        // order.
        for (int i = 0; i < parts.getCount(); i++) {
            parts.setSelection(i);
            idle();
            codes.add(read(dialog));
        }
        assertTrue(codes.size() > 1);
        // Part indexes start at 0, so the second code carries part 1 after the encoded name.
        assertTrue(codes.get(1), codes.get(1).startsWith("NLBP2-" + Uri.encode(name) + "-1-"));
        // Removing the exported user leaves its name free, so the import can recreate it.
        gs.findViewById(R.id.bu_removeuser).performClick();
        yes();
        assertFalse(gs.userManager.hasUser(name));

        gs.findViewById(R.id.bu_import).performClick();
        ShadowActivity.IntentForResult started = shadowOf(gs).getNextStartedActivityForResult();
        QrCodeScanner scanner = Robolectric.buildActivity(QrCodeScanner.class, started.intent).setup().get();
        // Part 1 scanned before part 0 is refused with a message naming part 1, and the scanner
        // keeps going.
        scan(scanner, codes.get(1));
        assertEquals(scanner.getString(R.string.mess_wrongUserQRcode, 1), info());
        for (String code : codes) scan(scanner, code);
        assertTrue(scanner.isFinishing());
        // After every part has been read in order, the scanner finishes with result code 2.
        assertEquals(2, shadowOf(scanner).getResultCode());
        shadowOf(gs).receiveResult(started.intent, 2, shadowOf(scanner).getResultIntent());
        idle();
        assertEquals(gs.getString(R.string.importedStatisticSuccessfully), info());
        // The rebuilt file matches the exported one byte for byte, and the user returns to slot 0
        // and is selected again.
        assertEquals(games, GameStatistic.loadFromFile(ctx, 0));
        assertEquals(name, prefs.getString("User0", ""));
        assertEquals(name, users.getSelectedItem());
    }

    @Test
    public void firstImportAfterGrantingTheCameraReturnsToTheScreen() {
        // With the camera denied, the import click only asks for permission; the scanner starts
        // once the grant arrives.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        prefs.edit().putString("User0", "Ann").apply();
        GlobalStatistic gs = Robolectric.buildActivity(GlobalStatistic.class).setup().get();
        gs.findViewById(R.id.bu_import).performClick();
        camera(); // the user grants it
        // Delivers the grant for request 1, after which the screen starts the scanner for a
        // result, also with code 1.
        gs.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult started = shadowOf(gs).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        QrCodeScanner scanner = Robolectric.buildActivity(QrCodeScanner.class, started.intent).setup().get();
        // A one-part code for a new user "Zoe" holding one game, ended by "END" and URL-encoded
        // like the exported QR.
        scan(scanner, Uri.encode("NLBP2-Zoe-0-" + game(NOW, true, 50, 6, 1).serialize() + "END", "utf-8")); // as the export's QR holds it
        shadowOf(gs).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals(gs.getString(R.string.importedStatisticSuccessfully), info());
        assertEquals("Zoe", ((Spinner) gs.findViewById(R.id.sp_user)).getSelectedItem());
        assertTrue(((TextView) gs.findViewById(R.id.tv_GameStatistic)).getText().toString().startsWith("1 games"));
    }

    @Test
    public void singleGameCodeImportsOnceIntoLastSelectedUser() throws Exception {
        // lastSelectedUser 1 is spinner position 1 which, with the highest slot listed first, is
        // Ann in slot 0.
        prefs.edit().putString("User0", "Ann").putString("User1", "Bob").putInt("lastSelectedUser", 1).apply(); // Bob, Ann
        GameStatistic g = game(1_700_000_000_000L, true, 45, 6, 2);
        // The older single-game "NLBP-" format names a player "Joe", but the import goes into the
        // last selected user, not into a user of that name.
        String code = Uri.encode("NLBP-Joe-" + g.serialize()); // the game screen's code as its QR holds it
        QrCodeScanner scanner = Robolectric.buildActivity(QrCodeScanner.class).setup().get();
        assertTrue(prefs.getLong("TimeStampLastImport", 0) > 0); // opening the scanner starts the cool-down
        // Text with no known prefix gives the invalid-code message.
        scan(scanner, "hello");
        assertEquals(scanner.getString(R.string.invalidQRcode), info());
        scan(scanner, code);
        assertEquals(scanner.getString(R.string.ImportPlayerDialog, "Ann"),
                ((TextView) alert().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        yes();
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The confirmed game is appended to Ann's file, which held nothing before, so the file
        // equals this one serialized game.
        assertEquals(g.serialize(), GameStatistic.loadFromFile(ctx, 0));
        scanner = Robolectric.buildActivity(QrCodeScanner.class).setup().get();
        // A second scanner reading the same game finds it already in the file: it shows a message,
        // writes nothing and stays open.
        scan(scanner, code);
        yes();
        assertEquals(scanner.getString(R.string.mess_GameAlreadyImported), info());
        assertEquals(g.serialize(), GameStatistic.loadFromFile(ctx, 0));
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void refusedFirstCodeKeepsScanningAndTheCameraRunsOnlyWhileShown() {
        prefs.edit().putString("User0", "Ann").apply();
        ActivityController<QrCodeScanner> shown = Robolectric.buildActivity(QrCodeScanner.class).setup();
        QrCodeScanner scanner = shown.get();
        // An "NLBP2" code for an existing user name is refused, and the scanner restarts the
        // preview that scan() stopped.
        scan(scanner, "NLBP2-Ann-0-END");
        assertEquals(scanner.getString(R.string.mess_userExistsAlready), info());
        assertTrue(scanner.mScannerView.previewing);
        // The camera preview follows the activity lifecycle: pausing stops it and resuming starts
        // it again.
        shown.pause();
        assertFalse(scanner.mScannerView.previewing);
        shown.resume();
        assertTrue(scanner.mScannerView.previewing);
    }

    @Test
    public void importButtonNeedsUserAndOffersAdWithinThreeHours() {
        GlobalStatistic gs = Robolectric.buildActivity(GlobalStatistic.class).setup().get();
        gs.findViewById(R.id.bu_import).performClick();
        // With no user stored, the import button only shows a message.
        assertEquals(gs.getString(R.string.mess_noUserToImport), info());
        // The last import was one hour ago, so the button offers an ad instead of starting the
        // scanner.
        prefs.edit().putString("User0", "Ann").putLong("TimeStampLastImport", System.currentTimeMillis() - 3_600_000).apply();
        gs.findViewById(R.id.bu_import).performClick();
        assertEquals(gs.getString(R.string.mess_bonusImport), ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(gs).getNextStartedActivity());
        yes(); // watch the ad, which never loads
        assertEquals(gs.getString(R.string.mess_loadAdError), info());
        // The failed ad resets the import timestamp to 0, so the next click opens the scanner for
        // request 1 at once.
        assertEquals(0, prefs.getLong("TimeStampLastImport", -1));
        gs.findViewById(R.id.bu_import).performClick();
        ShadowActivity.IntentForResult started = shadowOf(gs).getNextStartedActivityForResult();
        assertEquals(QrCodeScanner.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
    }
}
