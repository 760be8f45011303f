/*
 * The launcher's main menu. On each start it initialises the ads SDK and shows a terms dialog
 * until the user accepts it. On the first launch it seeds an example user with eight saved game
 * statistics and opens the tutorial. It then links four buttons to the game, settings, statistics
 * and home screens. Acceptance, the first-launch flag and the user names all live in the
 * "PelroRixShPrefs" preferences, which other screens read too.
 */
package com.BraraVo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.pelrorix.GameStatistic;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;

public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // The completion callback is empty, so nothing here waits for the ads SDK. Ad views in
        // other screens, such as ItemSettings_a, request ads on their own.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        final SharedPreferences sharedPreferences = getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
        // The dialog reappears on every start until Accept is tapped. show() does not block, so
        // the rest of onCreate runs while the dialog is open.
        if (!sharedPreferences.getBoolean("TermsAndConditionsAccepted", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle(getString(R.string.termsOfUse));
            builder.setMessage(getString(R.string.mess_termsOfUse));
            builder.setPositiveButton(getString(R.string.accept), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    SharedPreferences.Editor edit = MainActivity.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE).edit();
                    edit.putBoolean("TermsAndConditionsAccepted", true);
                    edit.apply();
                    dialogInterface.dismiss();
                }
            });
            builder.setNegativeButton(getString(R.string.decline), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Exits the whole process without saving anything, so the terms dialog appears
                    // again on the next launch.
                    System.exit(0);
                }
            });
            // Non-cancelable, so Back or a tap outside cannot dismiss it; the user must choose
            // Accept or Decline.
            builder.setCancelable(false);
            builder.show();
        }
        // A missing or false "firstTime" means the setup has not run yet; it is set to true below
        // so the block runs only once.
        if (!sharedPreferences.getBoolean("firstTime", false)) {
            // The example user is only created when slot User0 is empty, so an existing first user
            // and its statistics are never overwritten.
            if (!sharedPreferences.contains("User0")) {
                // On first launch, create an example user with some saved games
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("User0", getString(R.string.exampleUser));
                edit.apply();
                // Eight hard-coded example games. The meaning of each argument comes from the
                // GameStatistic constructor. Each one is saved under user index 0, the same slot
                // as the "User0" name written above.
                GameStatistic[] exampleStatistics = new GameStatistic[8];
                exampleStatistics[0] = new GameStatistic(false, 8.5d, 4.0d, (byte) 0, (byte) 0, (byte) 40, (byte) 4, (byte) 10, new byte[]{1, 0, 1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0}, (byte) 0, (byte) 3, (byte) 1, false, new byte[]{0, 0, 0}, (byte) 7, (byte) 10, (byte) 0);
                exampleStatistics[1] = new GameStatistic(false, 15.0d, 6.0d, (byte) 0, (byte) 0, (byte) 40, (byte) 6, (byte) 10, new byte[]{1, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0}, (byte) 0, (byte) 7, (byte) 1, false, new byte[]{0, 0, 0}, (byte) 9, (byte) 4, (byte) 0);
                exampleStatistics[2] = new GameStatistic(false, 12.0d, 11.0d, (byte) 0, (byte) 1, (byte) 40, (byte) 10, (byte) 10, new byte[]{1, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0}, (byte) 1, (byte) 5, (byte) 0, false, new byte[]{0, 0, 0}, (byte) 5, (byte) 10, (byte) 0);
                exampleStatistics[3] = new GameStatistic(false, 14.0d, 6.0d, (byte) 0, (byte) 1, (byte) 40, (byte) 7, (byte) 10, new byte[]{1, 1, 1, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0}, (byte) 0, (byte) 2, (byte) 1, false, new byte[]{0, 1, 0}, (byte) 4, (byte) 10, (byte) 0);
                exampleStatistics[4] = new GameStatistic(true, 18.0d, 12.0d, (byte) 0, (byte) 0, (byte) 40, (byte) 10, (byte) 10, new byte[]{1, 1, 0, 1, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0}, (byte) 0, (byte) 4, (byte) 0, true, new byte[]{0, 0, 0}, (byte) 10, (byte) 9, (byte) 1);
                exampleStatistics[5] = new GameStatistic(true, 24.0d, 13.5d, (byte) 1, (byte) 2, (byte) 40, (byte) 10, (byte) 10, new byte[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0}, (byte) 1, (byte) 4, (byte) 0, false, new byte[]{0, 0, 0}, (byte) 10, (byte) 6, (byte) 0);
                exampleStatistics[6] = new GameStatistic(false, 22.0d, 8.5d, (byte) 0, (byte) 0, (byte) 40, (byte) 8, (byte) 10, new byte[]{1, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0}, (byte) 0, (byte) 5, (byte) 2, false, new byte[]{1, 0, 1}, (byte) 12, (byte) 13, (byte) 1);
                exampleStatistics[7] = new GameStatistic(true, 26.3d, 14.0d, (byte) 1, (byte) 1, (byte) 40, (byte) 10, (byte) 10, new byte[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0}, (byte) 1, (byte) 3, (byte) 1, true, new byte[]{0, 0, 1}, (byte) 10, (byte) 6, (byte) 1);
                for (GameStatistic gameStatistic : exampleStatistics) {
                    try {
                        gameStatistic.saveToFile(getApplicationContext(), 0);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("firstTime", true);
            edit.apply();
            // The tutorial opens automatically only on this first launch; after that it is reached
            // through the Home screen.
            startActivity(new Intent(this, MainIntroActivity.class));
        }
        findViewById(R.id.bu_startGame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each menu button starts its target screen on top of this one, so Back returns to
                // the menu.
                startActivity(new Intent(MainActivity.this, NamePlayers.class));
            }
        });
        findViewById(R.id.bu_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Settings_a.class));
            }
        });
        findViewById(R.id.bu_globalStatistic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, GlobalStatistic.class));
            }
        });
        findViewById(R.id.bu_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Home.class));
            }
        });
    }
}
