package com.BraraVo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.pelrorix.DialogHelper;
import app.pelrorix.GameStatistic;
import app.pelrorix.UserStore;

import com.google.zxing.Result;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Imports games from scanned QR codes. "NLBP-" codes hold one game for the last selected user.
 * "NLBP2" codes hold a series of codes that creates a new user with their games.
 */
public class QrCodeScanner extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    public final DialogHelper dialogHelper = new DialogHelper();
    public ZXingScannerView mScannerView;
    /**
     * Position of the next expected code in an "NLBP2" series; codes must be scanned in index
     * order starting from 0.
     */
    public int scannedUserCount = 0;

    // Called when a QR code is scanned
    @Override
    public void handleResult(final Result rawResult) {
        final String qrResult = rawResult.getText();
        // Codes shorter than 5 characters are compared whole and so fall through to the
        // invalid-code branch.
        String prefix = qrResult.length() >= 5 ? qrResult.substring(0, 5) : qrResult;   //the first 5 characters identify the kind of QR code
        if (prefix.equals("NLBP-")) {                //check if the QR code was made for NextLevel PelroRix
            //get and format stored information from QR code
            String[] parts = qrResult.split("-");
            // parts[2] must have at least 3 characters because the import strips its last 3.
            if (parts.length < 3 || parts[2].length() < 3) {
                showInvalidQrCode();
                return;
            }
            String userName = Uri.decode(parts[1]);
            String formatStr = "dd.MMM.yyyy HH:mm";
            String dateStr = "";
            parts = parts[2].split("_");
            if (parts.length == 0) {
                showInvalidQrCode();
                return;
            }
            long ts;
            try {
                // The part before the first "_" is a millisecond epoch time used only for the
                // creation date in the dialog.
                ts = Long.parseLong(parts[0]);
            } catch (NumberFormatException e) {
                showInvalidQrCode();
                return;
            }
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
            dateStr = sdf.format(new Date(ts));

            //create new alert dialog box containing the user name and also creation date of the QR code
            AlertDialog.Builder ask_Import = new AlertDialog.Builder(this);
            final UserStore userStore = new UserStore(getApplicationContext());
            final ArrayList<String> userNames = userStore.loadUserNames();

            SharedPreferences UserLocalData = getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
            final int lastSelectedUser = UserLocalData.getInt("lastSelectedUser", 0);
            // Assumes lastSelectedUser is a valid index into the stored user names; an index
            // outside the list throws.
            String title = getString(R.string.ImportPlayerDialog, userNames.get(lastSelectedUser));
            ask_Import.setTitle(title);       //Title

            //action to perform if user approved import of the game
            DialogInterface.OnClickListener importListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String[] parts = qrResult.split("-");
                    String Game_String = parts[2];
                    // Drops the trailing 3 characters before parsing the game string.
                    Game_String = Game_String.substring(0, Game_String.length() - 3);

                    GameStatistic game = GameStatistic.fromString(Game_String);   //convert String to game object
                    if (game == null) {
                        dialogHelper.showDialogMessage(QrCodeScanner.this, getResources().getString(R.string.errorGameImport), getResources().getDrawable(R.mipmap.warn_dialog));
                        return;
                    }
                    String games;
                    games = GameStatistic.loadFromFile(getApplicationContext(), userStore.indexOfUser(userNames.get(lastSelectedUser)));
                    // Games are deduplicated by timestamp against the user's saved games.
                    if (!games.contains(String.valueOf(game.timestamp))) {
                        try {
                            game.saveToFile(getApplicationContext(), userStore.indexOfUser(userNames.get(lastSelectedUser)));
                            Intent intent = new Intent(); //make intent
                            intent.putExtra("result", qrResult);   //add data
                            setResult(RESULT_OK, intent);          //set result to signalize successful import
                            finish();
                            // Returns before resuming the camera because the activity is
                            // finishing.
                            return;
                        } catch (IOException ignored) {
                            dialogHelper.showDialogMessage(QrCodeScanner.this, getResources().getString(R.string.errorGameImport), getResources().getDrawable(R.mipmap.warn_dialog));
                        }
                    } else
                        dialogHelper.showDialogMessage(QrCodeScanner.this, getString(R.string.mess_GameAlreadyImported), getResources().getDrawable(R.mipmap.warn_dialog));
                    mScannerView.resumeCameraPreview(QrCodeScanner.this); //resume scanning
                }
            };

            //Positive button
            ask_Import.setPositiveButton(R.string.yes, importListener);

            //Negative button
            ask_Import.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mScannerView.resumeCameraPreview(QrCodeScanner.this);
                }
            });


            String message = getResources().getString(R.string.mess_approveImport, userName, dateStr, userNames.get(lastSelectedUser));
            ask_Import.setMessage(message);
            ask_Import.setCancelable(false);  //dialog not cancelable

            ask_Import.create().show();
            // Returns so the camera stays paused until a dialog button resumes it.
            return;
        } else if (prefix.equals("NLBP2")) {    //import multiple games to user identifying QR code

            UserStore userStore = new UserStore(getApplicationContext());

            String[] parts = qrResult.split("-");      //[1] is username [2] is index of this QR code [3] should be games, each separated by %0A
            if (parts.length < 4) {
                showInvalidQrCode();
                return;
            }
            String username = Uri.decode(parts[1]); //username, URI-encoded by QrCodeGenerator
            int codeIndex;    //index of this QR code in the series
            try {
                codeIndex = Integer.parseInt(parts[2]);
            } catch (NumberFormatException e) {
                showInvalidQrCode();
                return;
            }
            String games = parts[3];   //all games combined in one string separated by %0A

            //check if user has not been imported already
            if (scannedUserCount == 0 && codeIndex == 0) {
                if (userStore.hasUser(username)) {
                    dialogHelper.showDialogMessage(QrCodeScanner.this, getResources().getString(R.string.mess_userExistsAlready), getResources().getDrawable(R.mipmap.warn_dialog));
                    mScannerView.resumeCameraPreview(QrCodeScanner.this);
                    return;
                }
            }
            //process of QR code import
            if (scannedUserCount == codeIndex) {
                // If adding fails, for example because the user limit is reached, the hasUser
                // check below skips the games.
                if (codeIndex == 0 && !userStore.addUser(username)) { //first QR code of a user: add the user, show error if that is not possible
                    dialogHelper.showDialogMessage(QrCodeScanner.this, getResources().getString(R.string.mess_maxUsersReached), getResources().getDrawable(R.mipmap.warn_dialog));
                }
                if (userStore.hasUser(username)) {  //if user exists
                    String[] gameStrings = games.split("%0A");   //split game String based on newline
                    // "END" marks the last code of the series and returns result code 2 to the
                    // caller.
                    for (String gameString : gameStrings) {      //for each game
                        if (gameString.equals("END")) {   //check for end of code
                            //pass the QR code back to the calling activity
                            Intent intent = new Intent(); //make intent
                            intent.putExtra("result", qrResult);   //add data
                            setResult(2, intent);          //set result to signalize successful import
                            finish();
                            return;
                        } else {
                            GameStatistic game = (GameStatistic.fromString(gameString));     //convert String to game object
                            if (game == null) {
                                dialogHelper.showDialogMessage(QrCodeScanner.this, getResources().getString(R.string.errorGameImport), getResources().getDrawable(R.mipmap.warn_dialog));
                                mScannerView.resumeCameraPreview(QrCodeScanner.this);
                                // Stops at the first bad game; games saved before it stay saved
                                // and the count still advances.
                                break;
                            }

                            try {
                                game.saveToFile(getApplicationContext(), userStore.indexOfUser(username));
                            } catch (IOException e) {
                                dialogHelper.showDialogMessage(QrCodeScanner.this, getResources().getString(R.string.errorGameImport), getResources().getDrawable(R.mipmap.warn_dialog));
                                mScannerView.resumeCameraPreview(QrCodeScanner.this);
                                break;
                            }
                        }
                    }
                    // Advances even after a failed game, so the next code expected is index + 1.
                    scannedUserCount++;     //increment scanned User count

                    // Shows the number of the next code to scan, one more than the count since
                    // indexes start at 0.
                    dialogHelper.showDialogMessage(QrCodeScanner.this, getResources().getString(R.string.mess_scannedUserQRcode, scannedUserCount + 1), getResources().getDrawable(R.mipmap.warn_dialog));       //display dialog to scan new QR code

                }
            } else {
                // A code out of order is rejected and the expected number is shown.
                String message = getResources().getString(R.string.mess_wrongUserQRcode, scannedUserCount + 1);
                dialogHelper.showDialogMessage(QrCodeScanner.this, message, getResources().getDrawable(R.mipmap.warn_dialog));
            }
        } else {
            String message = getResources().getString(R.string.invalidQRcode);
            dialogHelper.showDialogMessage(QrCodeScanner.this, message, getResources().getDrawable(R.mipmap.warn_dialog));
        }
        mScannerView.resumeCameraPreview(QrCodeScanner.this); // resume scanning
    }

    /**
     * Shows the invalid-code message and resumes scanning so the user can try another code.
     */
    private void showInvalidQrCode() {
        String message = getResources().getString(R.string.invalidQRcode);
        dialogHelper.showDialogMessage(QrCodeScanner.this, message, getResources().getDrawable(R.mipmap.warn_dialog));
        mScannerView.resumeCameraPreview(QrCodeScanner.this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");

        mScannerView = new ZXingScannerView(this);   // Programmatically initialize the scanner view
        setContentView(mScannerView);                    // Set the scanner view as the content view

        // Request Camera grant access
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermissionForCAMERA = ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermissionForCAMERA)
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }

        dialogHelper.showDialogMessage(this, getResources().getString(R.string.QRscanInfo), getResources().getDrawable(R.mipmap.info_dialog));

        SharedPreferences UserLocalData = getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor useredit = UserLocalData.edit();
        // Saves the time the import screen was opened.
        useredit.putLong("TimeStampLastImport", System.currentTimeMillis());    //set timestamp for last import
        useredit.apply();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Below API 23 the permission is granted at install, so the camera starts here as well.
        boolean hasPermissionForCAMERA = ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (hasPermissionForCAMERA) {
            if (mScannerView == null) {
                mScannerView = new ZXingScannerView(this);        // Programmatically initialize the scanner view
                setContentView(mScannerView);                    // Set the scanner view as the content view
            }
            // The handler must be registered before each start because the camera is stopped
            // and restarted around the lifecycle.
            mScannerView.setResultHandler(this);  // Register ourselves as a handler for scan results.
            mScannerView.startCamera();              // Start camera on resume
        } else
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera(); // stop the camera
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, grantResults arrays will be empty.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Camera permission denied, import not possible!", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }

}
