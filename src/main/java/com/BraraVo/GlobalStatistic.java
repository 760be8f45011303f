/*
 * Shows one player's accumulated game statistics. Users are stored as names in numbered slots of
 * the PelroRixShPrefs preferences, and the selected user's statistic text is loaded through
 * GameStatistic and parsed line by line. From it the screen fills tables, a cup heat map, a bar, a
 * line and a radar chart, and achievement medals. Every change of user, time filter, user list or
 * import result ends in refreshStatistics, which rebuilds the whole screen. Importing passes a
 * camera permission check and a QR scanner started for request code 1, where a rewarded ad clears
 * a three-hour cool-down; exporting splits the games into QR payloads shown in a dialog.
 */
package com.BraraVo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.pelrorix.AverageMarkerView;
import app.pelrorix.DialogHelper;
import app.pelrorix.GameStatistic;
import app.pelrorix.ItemMarkerView;
import app.pelrorix.MedalRanker;
import app.pelrorix.OverlayDismissDialog;
import app.pelrorix.QrCodeGenerator;
import app.pelrorix.QrCodeSpinnerListener;
import app.pelrorix.UserStore;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Activity behind the global_statistic layout. Views are looked up by id each time they are used
 * rather than kept in fields, so every method here depends only on setContentView having run in
 * onCreate.
 */
public class GlobalStatistic extends AppCompatActivity {
    /**
     * Shared helper for every warning and info popup on this screen, used with either a plain
     * string or HTML rendered through Html.fromHtml.
     */
    public final DialogHelper messageDialog = new DialogHelper();                              // Dialogfenster (Nachrichten anzeigen)
    /**
     * Built with this activity as its context. It answers name lookups, slot indexes and user
     * adds, and its maxUsers bounds the slot loops in the result and removal handlers.
     */
    public final UserStore userManager = new UserStore(this);
    /**
     * The rewarded ad offered for the import bonus. It is replaced by a fresh, still-loading
     * instance after an ad closes, or when it is asked for before it has loaded.
     */
    public RewardedAd rewardedAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, because every view used on this
        // screen comes from it.
        setContentView(R.layout.global_statistic);

        // The completion callback is empty, so the banner and rewarded requests below are issued
        // without waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { // Initialization complete.
            }
        });
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest); // Load ad into the ad view.


        rewardedAd = new RewardedAd(GlobalStatistic.this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Both load outcomes enable the import button, so a failed ad load never blocks importing.
        // The ad only matters once the three-hour cool-down is active.
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(int loadAdError) {
                // Handle the error.
                Button importButton = findViewById(R.id.bu_import);
                importButton.setEnabled(true);
                importButton.setAlpha(1);
            }

            @Override
            public void onRewardedAdLoaded() {
                Button importButton = findViewById(R.id.bu_import);
                importButton.setEnabled(true);
                importButton.setAlpha(1);
            }
        };
        AdRequest rewardedAdRequest = new AdRequest.Builder().build();
        rewardedAd.loadAd(rewardedAdRequest, adLoadCallback);

        // Enables the import button 5000 ms after creation even if neither load callback has fired
        // by then, so the button never waits on the ad network.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Button importButton = findViewById(R.id.bu_import);
                importButton.setEnabled(true);
                importButton.setAlpha(1);
            }
        }, 5000);

        // Covers an ad that already reports loaded at this point, before any load callback has
        // run.
        if(rewardedAd.isLoaded()) {
            Button importButton = findViewById(R.id.bu_import);
            importButton.setEnabled(true);
            importButton.setAlpha(1);
        }
        // Hole Objekte von diesen Elementen
        final ImageButton newUserButton = findViewById(R.id.bu_adduser);    // Button für neuen User
        final ImageButton removeUserButton = findViewById(R.id.bu_removeuser);    // Button zum Löschen eines Users
        // The user list is filled later by populateUserSpinner, after all listeners are attached,
        // so the restored selection reaches the listener below.
        final Spinner userSpinner = findViewById(R.id.sp_user);
        final Spinner timeFilterSpinner = findViewById(R.id.sp_timeFilter);
        final Button importButton = findViewById(R.id.bu_import);

        // Dropdownliste füllen
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.timeFilter, R.layout.spinner_text);         // Adapter erstellen
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);  // Dropdown Layout
        // The labels come from R.array.timeFilter, and getTimeFilterMillis matches the selected
        // text against the same array by position. Both must keep the same order.
        timeFilterSpinner.setAdapter(adapter);                       // Spinner Adapter sezten

        // Button onClicked Funktionen
        //****************************************************************
        // Button (neuen User anlegen)
        newUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding a user opens a text dialog. The spinner is refilled there only after the
                // new name has been stored.
                showAddUserDialog(GlobalStatistic.this);
            }
        });
        //****************************************************************
        // Button (User löschen)
        removeUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner is looked up again here. A null selection means the list is empty,
                // which leads to the warning instead of the confirmation dialog.
                Spinner userSpinner = GlobalStatistic.this.findViewById(R.id.sp_user);
                if(userSpinner.getSelectedItem() != null) {
                    String selectedUser = userSpinner.getSelectedItem().toString();        // Hole den aktuellen User
                    showRemoveUserDialog(GlobalStatistic.this, selectedUser);
                }
                else {
                    messageDialog.showDialogMessage(GlobalStatistic.this,
                            GlobalStatistic.this.getResources().getString(R.string.mess_noUserToRemove),
                            GlobalStatistic.this.getResources().getDrawable(R.mipmap.warn_dialog));
                }
            }
        });
        //****************************************************************
        // Spinner (User) onClicked Funktion
        userSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // All keys used by this screen live in the preferences file PelroRixShPrefs.
                SharedPreferences prefs = GlobalStatistic.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // The position is stored so onCreate can reselect it on the next start. It is an
                // index, so adding or removing users can shift which name it points to.
                editor.putInt("lastSelectedUser", position);
                editor.apply();
                // Every user change rebuilds the whole screen from that user's statistic text.
                refreshStatistics();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        //****************************************************************
        // Spinner (TimeFilter) onClicked Funktion
        timeFilterSpinner.setSelection(0,false);
        // A filter change recomputes everything, since every figure except the achievement totals
        // depends on the selected time window.
        timeFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                refreshStatistics();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        //****************************************************************
        // Button (import user)
        importButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Counts occupied user slots from 15 down to 0. A slot counts as used when its
                // stored name is not the empty default.
                SharedPreferences prefs = GlobalStatistic.this.getApplicationContext().getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
                byte usedUsers = 0;
                ArrayList<String> userArrayList = new ArrayList<>();
                for(byte slot = 15; slot >= 0; slot--) {
                    String userName = prefs.getString("User" + slot, "");
                    if(!userName.equals("")) {
                        usedUsers++;
                        userArrayList.add(userName);
                    }
                }

                // Importing needs at least one existing user. Otherwise only a warning is shown
                // and no scanner or ad is involved.
                if(usedUsers > 0) {
                    SharedPreferences importPrefs = GlobalStatistic.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
                    // 3 * 60 * 60 * 1000 = 10,800,000 ms, so a scan is allowed once three hours
                    // have passed since TimeStampLastImport. The default 0 lets the first import
                    // through, and writing 0 back has the same effect.
                    if(System.currentTimeMillis() - importPrefs.getLong("TimeStampLastImport", 0) > 3 * 60 * 60 * 1000) {
                        // Without camera permission only the request is made, with code 1.
                        // onRequestPermissionsResult then starts the scanner itself once the
                        // permission is granted.
                        if (ContextCompat.checkSelfPermission(GlobalStatistic.this.getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                            ActivityCompat.requestPermissions(GlobalStatistic.this, new String[]{Manifest.permission.CAMERA}, 1);
                        } else {
                            Intent intent = new Intent(GlobalStatistic.this, QrCodeScanner.class);
                            // The scanner's outcome arrives in onActivityResult under the same
                            // request code 1.
                            startActivityForResult(intent, 1);
                        }
                    }
                    else {
                        // Within the cool-down, a non-cancelable dialog offers to watch the
                        // rewarded ad in exchange for clearing the stored import time.
                        AlertDialog.Builder builder = new AlertDialog.Builder(GlobalStatistic.this, R.style.AlertDialogTheme);
                        builder.setCancelable(false);
                        builder.setTitle(GlobalStatistic.this.getString(R.string.title_bonusImport));
                        builder.setMessage(GlobalStatistic.this.getString(R.string.mess_bonusImport));
                        builder.setPositiveButton(GlobalStatistic.this.getString(R.string.watchAd), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // show() is only called when the ad reports loaded. Closing the ad
                                // then starts loading a replacement for the next offer.
                                if(rewardedAd.isLoaded()) {
                                    // Callback for ad events.
                                    RewardedAdCallback rewardedAdCallback = new RewardedAdCallback() {
                                        // Ad events.
                                        @Override
                                        public void onRewardedAdClosed() {
                                            // Called when ad is dismissed.
                                            rewardedAd = loadRewardedAd();
                                        }

                                        @Override
                                        public void onRewardedAdFailedToShow(int error) {
                                            // Called when ad fails to show.
                                            messageDialog.showDialogMessage(GlobalStatistic.this,
                                                    getString(R.string.mess_showAdError),
                                                    getResources().getDrawable(R.mipmap.warn_dialog));
                                        }

                                        @Override
                                        public void onRewardedAdOpened() {
                                            // Called when ad is shown.
                                        }

                                        // Earning the reward writes 0 as the last import time, so
                                        // the next press of the import button passes the
                                        // three-hour check.
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // Handle the reward.
                                            SharedPreferences prefs = GlobalStatistic.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = prefs.edit();
                                            editor.putLong("TimeStampLastImport", 0);
                                            editor.apply();
                                        }
                                    };
                                    rewardedAd.show(GlobalStatistic.this, rewardedAdCallback);
                                } else {
                                    // When no ad is ready, a new one starts loading and the stored
                                    // import time is still reset to 0. The next press then imports
                                    // directly after the load-error message.
                                    rewardedAd = loadRewardedAd();
                                    SharedPreferences prefs = GlobalStatistic.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putLong("TimeStampLastImport", 0);
                                    editor.apply();

                                    messageDialog.showDialogMessage(GlobalStatistic.this,
                                            getString(R.string.mess_loadAdError),
                                            getResources().getDrawable(R.mipmap.warn_dialog));
                                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                                }

                            }
                        });

                        builder.setNegativeButton(GlobalStatistic.this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancel only closes the dialog and leaves the stored import time
                                // unchanged.
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    }
                }
                else {
                    // Shown when every slot from 15 down to 0 held an empty name.
                    messageDialog.showDialogMessage(GlobalStatistic.this, getString(R.string.mess_noUserToImport),
                            getResources().getDrawable(R.mipmap.warn_dialog));
                }
            }
        });

        ((TextView)findViewById(R.id.tvTable_globalScoreTitle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The score info text is stored as HTML and shown as formatted text.
                messageDialog.showSpannedMessage(GlobalStatistic.this, Html.fromHtml(getResources().getString(R.string.mess_scoreInfo)),
                        getResources().getDrawable(R.mipmap.info_dialog));
            }
        });

        // The user spinner needs an adapter before the stored selection is restored, because the
        // count check below reads it.
        populateUserSpinner();

        SharedPreferences prefs = GlobalStatistic.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
        int lastSelectedUser = prefs.getInt("lastSelectedUser", 0);
        // Guards against a stored index from a longer list. For example, stored index 3 with only
        // 2 users keeps the default first entry.
        if(userSpinner.getAdapter().getCount() > lastSelectedUser)
            userSpinner.setSelection(lastSelectedUser);

        ((Button)findViewById(R.id.bu_exportUser)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exports the currently selected user's games as QR codes.
                exportUser();
            }
        });
    }



    /**
     * Creates a rewarded ad, starts loading it and returns it at once. Its callbacks do nothing,
     * so callers only learn whether it is ready through isLoaded() later.
     */
    public final RewardedAd loadRewardedAd(){
        RewardedAd rewAd = new RewardedAd(GlobalStatistic.this,
                "ca-app-pub-3940256099942544/5224354917");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(int loadAdError) {
            }

            @Override
            public void onRewardedAdLoaded() {
            }
        };
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs asynchronously, so the returned ad is usually not ready yet.
        rewAd.loadAd(adRequest, adLoadCallback);
        return rewAd;
    }




    /**
     * Asks for a new user name. The input filter limits the characters, and the positive button
     * checks the name for empty, duplicate or no free slot before storing it and refilling the
     * spinner.
     */
    public final void showAddUserDialog(final Context context) {
        final EditText input = new EditText(context);                   // EditText in dem Benutzername eingegeben werden soll
        input.setInputType(InputType.TYPE_CLASS_TEXT);                  // Text als Texttype
        // The filter sees each inserted chunk as source. An empty chunk (a deletion) passes, and a
        // chunk made only of Latin letters, German umlauts, digits and spaces is kept whole. Any
        // other chunk is dropped whole: pasting Ann! inserts nothing.
        InputFilter filter = new InputFilter() {                        // Erlaubte Zeichen definieren
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if(source.equals("")){
                    return source;
                }
                // The + requires at least one character, so an empty non-String source also yields
                // the empty result.
                if(source.toString().matches("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzÖÜÄöüä1234567890 ]+")) {
                    return source;
                }
                return "";
            }
        };
        input.setFilters(new InputFilter[]{filter});                    // Erlaubte Zeichen anwenden
        input.setHint(R.string.enterUserNameHint);                      // Hinweis wenn Textfeld leer ist

        // Builder Objekt das den Dialog baut
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getResources().getString(R.string.mess_enterUserName));
        builder.setMessage(getResources().getString(R.string.mess_infoUserName));
        builder.setView(input);                                         // Hinzufügen von EditText
        builder.setPositiveButton(getResources().getString(R.string.add), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The name is checked in order: empty, already in use, then addUser, whose false
                // result is reported as the maximum number of users being reached.
                String userName = String.valueOf(input.getText());
                if(userName.equals("")){
                    messageDialog.showDialogMessage(GlobalStatistic.this, getResources().getString(R.string.mess_enterUserName),
                            getResources().getDrawable(R.mipmap.warn_dialog));
                }
                else if(userManager.hasUser(userName)) {
                    messageDialog.showDialogMessage(GlobalStatistic.this, getResources().getString(R.string.mess_UserNameAlreadyInUse),
                            getResources().getDrawable(R.mipmap.warn_dialog));
                }
                else {
                    // addUser both stores the name and reports success, so the spinner is refilled
                    // only when a slot was taken.
                    if (userManager.addUser(userName)) {
                        messageDialog.showDialogMessage(GlobalStatistic.this,
                                getResources().getString(R.string.mess_userAddedSuccessfully),
                                getResources().getDrawable(R.mipmap.info_dialog));
                        // Refilling the spinner puts in a new adapter, which makes the new name
                        // selectable.
                        populateUserSpinner();
                    }
                    else {
                        messageDialog.showDialogMessage(GlobalStatistic.this, getResources().getString(R.string.mess_maxUsersReached),
                                getResources().getDrawable(R.mipmap.warn_dialog));
                    }
                }
            }
        });
        // A null listener just dismisses the dialog without any action.
        builder.setNegativeButton(getResources().getString(R.string.cancel), null);
        builder.create().show();
    }

    /**
     * Handles the scanner started for request code 1. RESULT_OK only reports success, while result
     * code 2 also selects the newly stored user. Afterwards, for every request and result, the
     * first slot holding a name absent from the spinner is cleared with its statistic file, and
     * the statistics are rebuilt.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The spinner still holds the names from before the scan, which both slot searches below
        // compare against.
        Spinner userSpinner = findViewById(R.id.sp_user);


        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            messageDialog.showDialogMessage(GlobalStatistic.this, getResources().getString(R.string.importedStatisticSuccessfully),
                    getResources().getDrawable(R.mipmap.info_dialog));
        }
        else if(requestCode == 1 && resultCode == 2) {

            // old selected user
            ArrayList<String> usersAvailableOld = userManager.getSpinnerNames(userSpinner);
            // Spinner names are captured before refilling. The search below stops at the first
            // slot, in slot order, whose stored value is not among them, and that name is
            // reselected after the spinner is rebuilt.
            SharedPreferences prefs = getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);

            // Erster gespeicherter User, der noch nicht im Spinner steht
            String oldSelection = "";
            // The inner loop is a linear membership test; break leaves the outer loop at the first
            // slot that fails it.
            for(byte slot = 0; slot < userManager.maxUsers; slot++){
                String userName = prefs.getString("User" + slot, "");
                boolean userExists = false;
                for(int i = 0; i < usersAvailableOld.size(); i++) {
                    if (usersAvailableOld.get(i).equals(userName)) {
                        userExists = true;
                        break;
                    }
                }
                if (!userExists) {
                    oldSelection = userName;
                    break;
                }
            }

            // new selected user
            populateUserSpinner();

            // indexOf gives -1 when the name is not in the rebuilt list. The byte cast keeps -1,
            // so no selection is made in that case.
            byte indexOfOldSel = (byte) userManager.getSpinnerNames(userSpinner).indexOf(oldSelection);
            if(indexOfOldSel >= 0)
                userSpinner.setSelection((int)indexOfOldSel);
            messageDialog.showDialogMessage(GlobalStatistic.this, getResources().getString(R.string.importedStatisticSuccessfully),
                    getResources().getDrawable(R.mipmap.info_dialog));

        }


        // Ersten gespeicherten User, der nicht im Spinner steht, samt Statistikdatei entfernen
        ArrayList<String> userArrayList = userManager.getSpinnerNames(userSpinner);
        SharedPreferences prefs = getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);

        // Because of the break, at most one slot is cleared per call. If every slot's value is
        // listed in the spinner, nothing changes.
        for(byte slot = 0; slot < userManager.maxUsers; slot++) {
            String userName = prefs.getString("User" + slot, "");
            boolean userExists = false;
            for (int i = 0; i < userArrayList.size(); i++) {
                if (userArrayList.get(i).equals(userName)) {
                    userExists = true;
                    break;
                }
            }
            if(!userExists) {
                SharedPreferences.Editor editor = prefs.edit();
                // An empty name marks the slot as free, the same state the import button's slot
                // count treats as unused.
                editor.putString("User" + slot, "");
                editor.apply();
                // The statistic file is named after the slot number, so slot 4 uses
                // GlobalPlayerStatistic4. Slot and file are removed together.
                deleteFile("GlobalPlayerStatistic" + slot);
                break;
            }
        }

        // Runs for every result, including a cancelled scan, so the screen always reflects the
        // current preferences.
        refreshStatistics();
    }

    /**
     * Asks for confirmation, then clears the first slot storing selectedUser and deletes that
     * slot's statistic file before refilling the spinner. With duplicate names, only the lowest
     * slot is removed.
     */
    public final void showRemoveUserDialog(final Context context, final String selectedUser) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setTitle(getResources().getString(R.string.title_removeUser));
        builder.setMessage(getResources().getString(R.string.mess_removeUser));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences prefs = GlobalStatistic.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
                for(byte slot = 0; slot < userManager.maxUsers; slot++) {
                    if(prefs.getString("User" + slot, "").equals(selectedUser)) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("User" + slot, "");
                        editor.apply();
                        // Deletion goes through the passed context, which is this activity when
                        // called from the remove button.
                        context.deleteFile("GlobalPlayerStatistic" + slot);
                        break;
                    }
                }
                // Refilling the spinner drops the removed name from the list.
                populateUserSpinner();
                // With the last user gone nothing is selected, so the statistics are refreshed here.
                refreshStatistics();
            }
        });
        builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Static form that only forwards to the instance method of the given activity.
     */
    public static void showAddUserDialog(GlobalStatistic globalStatistic, Context context) {
        globalStatistic.showAddUserDialog(context);
    }

    /**
     * Static form that only forwards to the instance removal dialog.
     */
    public static void showRemoveUserDialog(final GlobalStatistic globalStatistic, Context context, String selectedUser) {
        globalStatistic.showRemoveUserDialog(context, selectedUser);
    }

    /**
     * Static form that only forwards to the instance refresh.
     */
    public static void refreshStatistics(GlobalStatistic globalStatistic) {
        globalStatistic.refreshStatistics();
    }

    /**
     * Converts dp to pixels with the system display density and truncates. For example, 25 dp at
     * density 2.75 is 68.75, giving 68 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Static form that returns a newly loading ad from loadRewardedAd.
     */
    public static RewardedAd getRewardedAd(GlobalStatistic globalStatistic) {
        return globalStatistic.loadRewardedAd();
    }


    /**
     * Rebuilds the screen for the selected user and time filter. It parses the user's statistic
     * text, makes one pass over the games to gather filtered figures and all-time totals, then
     * fills the tables, cup grid, bar, line and radar charts. With no selected user, an empty text
     * or no game inside the filter, tables and charts are hidden and a no-data text is shown.
     */
    public final void refreshStatistics() {

        Spinner userSpinner = findViewById(R.id.sp_user);
        Spinner timeFilterSpinner = findViewById(R.id.sp_timeFilter);
        TableLayout statisticTable = findViewById(R.id.globalStatisticTable);
        RelativeLayout chartLayout = findViewById(R.id.chartLayout);
        RelativeLayout barChartLayout = findViewById(R.id.barChartLayout);
        RelativeLayout radarChartLayout = findViewById(R.id.radarChartLayout);
        TextView tv_gameStatistic = findViewById(R.id.tv_GameStatistic);
        TextView tv_cupOverview = findViewById(R.id.tv_cupOverview);
        TextView tv_cupOvertimeOverview = findViewById(R.id.tv_cupOvertimeOverview);
        TextView tv_barChartInfo = findViewById(R.id.tv_barChartInfo);
        View includedCupLayout = findViewById(R.id.includedCupLayout);
        View achievementLayout = findViewById(R.id.achievementLayout);
        Button cA0_overtime = findViewById(R.id.cA0_overtime);
        Button cA1_overtime = findViewById(R.id.cA1_overtime);
        Button cA2_overtime = findViewById(R.id.cA2_overtime);
        TableLayout globalGamesTable = findViewById(R.id.globalGamesTable);
        TextView glGamTab_games = findViewById(R.id.glGamTab_games);
        TextView glGamTab_victories = findViewById(R.id.glGamTab_victories);
        TextView glGamTab_defeats = findViewById(R.id.glGamTab_defeats);
        TextView glGamTab_withOvertime = findViewById(R.id.glGamTab_withOvertime);
        TextView glGamTab_cupsHit = findViewById(R.id.glGamTab_cupsHit);
        TextView glGamTab_cupsDrunk = findViewById(R.id.glGamTab_cupsDrunk);
        TextView glGamTab_cupsDifference = findViewById(R.id.glGamTab_cupsDifference);
        TextView glGamTab_averageGame = findViewById(R.id.glGamTab_averageGame);
        TextView glGamTab_closestGame = findViewById(R.id.glGamTab_closestGame);
        TextView glGamTab_highestVictory = findViewById(R.id.glGamTab_highestVictory);
        TextView glGamTab_highestDefeat = findViewById(R.id.glGamTab_highestDefeat);

        int achievementVisibility;
        // A null selection means the spinner is empty, which is handled by the last branch.
        if(userSpinner.getSelectedItem() != null) {

            String selectedUser = userSpinner.getSelectedItem().toString();        // Hole den aktuellen User

            // The statistic text is read by the selected name's slot index from userManager.
            String statisticData = GameStatistic.loadFromFile(getApplicationContext(), userManager.indexOfUser(selectedUser));
            if (statisticData.equals("")) {
                statisticTable.setVisibility(View.GONE);
                chartLayout.setVisibility(View.GONE);
                barChartLayout.setVisibility(View.GONE);
                radarChartLayout.setVisibility(View.GONE);
                tv_gameStatistic.setText(getResources().getString(R.string.mess_noDataAvailable));
                tv_cupOverview.setVisibility(View.GONE);
                tv_cupOvertimeOverview.setVisibility(View.GONE);
                tv_barChartInfo.setVisibility(View.GONE);
                includedCupLayout.setVisibility(View.GONE);
                cA0_overtime.setVisibility(View.GONE);
                cA1_overtime.setVisibility(View.GONE);
                cA2_overtime.setVisibility(View.GONE);
                globalGamesTable.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the achievement area's space in the layout
                // while hiding it.
                achievementLayout.setVisibility(View.INVISIBLE);
                return;
            }

            // Variablen deklarieren
            final String splitRegExp = "\r\n|\r|\n";                    // Zeilen trennungs String
            // Splits on CRLF, CR or LF, so text written with any line ending parses the same way.
            String[] splitGameStatisticArray = statisticData.split(splitRegExp);    // Jede Zeile von Txt in ein Array slot
            GameStatistic[] gameStatistic = new GameStatistic[splitGameStatisticArray.length];          // Spiel-Datenliste
            // Lines that fail to parse are skipped, and the parsed games are packed to the front,
            // so j ends at the number of parsed games and the array is cut there.
            int j = 0;
            for (int i = 0; i < splitGameStatisticArray.length; i++) {   // Daten Laden
                GameStatistic statistic = GameStatistic.fromString(splitGameStatisticArray[i]);
                if(statistic == null)
                    continue;

                gameStatistic[j] = statistic;
                j++;
            }
            // Trims the array to the parsed games, so every later index points at a real game.
            gameStatistic = Arrays.copyOf(gameStatistic, j);

            // One hit counter per cup position 0 to 14, summed from each filtered game's
            // cupStates.
            int[] cupsCount = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};    // Array in dem die Trefferzahl jeder Tasse gespeichert wird
            // Kills on the three overtime cups, summed from the first three teamScores of each
            // filtered game.
            int[] overtimeCupCount = new int[]{0, 0, 0};                        // Array mit der Anzahl an Kills auf overtime Cups
            // Buckets for series positions 0 to 5. Position 5 collects the sixth and every later
            // game of a series.
            int[] gamesPerSeriesPosition = new int[]{0, 0, 0, 0, 0, 0};                   // Anzahl an Spielen je Position innerhalb einer Spielserie
            double[] hitRateSumPerSeriesPosition = new double[]{0,0,0,0,0,0};            // Summe der Trefferquoten je Position innerhalb einer Spielserie
            ArrayList<Entry> values = new ArrayList<>();                  // Trefferquote je Spiel (Liniendiagramm)
            // filteredGameCount covers every game inside the time filter. The YearCount counters,
            // cupsHit, cupsDrunk and the highest and closest results only count filtered games
            // newer than homeFilterTime.
            int filteredGameCount = 0;                                                      // Anzahl an Spielen im Zeitfilter
            int timeFilterYearCount = 0;                                        // Anzahl an Spielen im Zeitfilter nach homeFilterTime
            int precisionGameCount = 0;                                         // Anzahl an Spielen mit mindestens 2 getroffenen Tassen
            int finalResultSum = 0;
            int filteredBounces = 0;                                            // Bounce-Hits im Zeitfilter
            int victories = 0;                                                  // Siege im Zeitfilter
            int victoriesYearCount = 0;
            int drawsYearCount = 0;
            int overtimeYearCount = 0;
            int cupsHit = 0;
            int cupsDrunk = 0;
            // 99999 starts the closest margin far above any real one, so the first recent game
            // always replaces it.
            int closestPointsFor = 99999;                                       // Punkte für beim knappsten Spiel
            byte closestPointsAgainst = 0;                                      // Punkte gegen beim knappsten Spiel
            byte higestVictoryPointsFor = 0;                                    // Punkte Für beim hohsten Sieg
            byte higestVictoryPointsAgainst = 0;                                // Punkte Gegen beim hohsten Sieg
            byte highestDefeatPointsFor = 0;                                    // Punkte Für bei der höchsten Niederlage
            byte highestDefeatPointsAgainst = 0;                                // Punkte Gegen bei der höchsten Niederlage
            int minutesSum = 0;                                           // Summe der Spieldauer
            // The 99999 sentinels make the first filtered game set every minimum.
            double minAccuracy = 99999;                                         // Niedrigste Hitrate (wert soll gefüllt werden)
            double maxAccuracy = 0;                                             // Höchste Hitrate (wert soll gefüllt werden)
            double minScore = 99999;
            double maxScore = 0;
            double accuracySum = 0;
            double scoreSum = 0;
            double bonusCountSum = 0;
            double minBonusCount = 99999;
            double maxBonusCount = 0;
            int bonusCountCount = 0;
            // These totals run over every parsed game regardless of the time filter and feed only
            // the achievement medals.
            int totalHits = 0;
            int totalMisses = 0;
            int totalShoots = 0;
            double totalScore = 0;
            int totalWins = 0;
            int totalBounces = 0;
            double totalMaxAccuracy = 0;
            boolean hasOldGames = false;
            // Flags used as booleans. Each is cleared by the first game above the limit and
            // decides the 6, 10 or 15 cup layout.
            int atMostSixCups = 1;                                                    // 1, solange kein Spiel mehr als 6 Tassen hatte
            int atMostTenCups = 1;                                                    // 1, solange kein Spiel mehr als 10 Tassen hatte
            // The value is in seconds while game timestamps are in milliseconds, hence the
            // multiplication by 1000 in the loop.
            long homeFilterTime = 1613127600;                                   // Spiele bis zu diesem Zeitpunkt (Sekunden) fließen nicht in die Spielstatistik ein
            double cupSquaredDifferenceSum = 0;

            long currTime = System.currentTimeMillis();            // Hole aktuelle Uhrzeit in Mili sekunden
            // An unmatched filter label gives 0, which no game with a past timestamp passes.
            long timeFilterMilis = getTimeFilterMillis(timeFilterSpinner.getSelectedItem().toString()); // Hole Zeitfilter aus UI in Milisekunden
            // The previous timestamp starts at 0, so for any real clock time the first filtered
            // game lies more than three hours after it and opens a series at position 0.
            long previousTimestamp = 0;
            byte seriesPosition = 0;

            for (int i = 0; i < gameStatistic.length; i++) {      // Durchlaufe alle Spiele
                // Keeps games younger than the filter window. With Long.MAX_VALUE, every past game
                // passes.
                if (currTime - gameStatistic[i].timestamp < timeFilterMilis) {   // Wenn Spiel nicht außerhalb des Zeitfilters liegt
                    boolean recentGame = gameStatistic[i].timestamp > homeFilterTime * 1000;
                    if (!recentGame)
                        hasOldGames = true;
                    filteredGameCount++;
                    if (recentGame)
                        timeFilterYearCount++;
                    // Games with a teamPosition of at least 2 form the divisor for the precision
                    // spoke of the radar chart.
                    if (gameStatistic[i].teamPosition >= 2)
                        precisionGameCount++;
                    // finalResultSum sums finalResult over all filtered games and feeds the precision
                    // value of the radar chart.
                    finalResultSum += gameStatistic[i].finalResult;
                    filteredBounces += gameStatistic[i].bonusHits;

                    // Position innerhalb einer Spielserie (Spiele mit weniger als 3 Stunden Abstand)
                    if (gameStatistic[i].timestamp - previousTimestamp < 3 * 60 * 60 * 1000) {
                        // Games less than 3 hours (10,800,000 ms) after the previous filtered game
                        // continue a series: games at 0 h, 1 h, 2.5 h and 7 h get positions 0, 1,
                        // 2 and 0. The gap is taken in stored order, so a negative gap also
                        // continues.
                        if(seriesPosition < 5)
                            seriesPosition++;
                    }
                    else
                        seriesPosition = 0;
                    previousTimestamp = gameStatistic[i].timestamp;
                    // seriesPosition never exceeds 5, so both indexes stay inside the six buckets.
                    gamesPerSeriesPosition[seriesPosition]++;
                    hitRateSumPerSeriesPosition[seriesPosition] += gameStatistic[i].accuracy;

                    // x is the 1-based index in the full parsed list, not among filtered games, so
                    // a filtered range can start above 1. The marker view later receives that same
                    // full array.
                    values.add(new Entry(i + 1, (float) gameStatistic[i].accuracy));

                    if (minAccuracy > gameStatistic[i].accuracy)                        // Prüfe niedrigste Accuracy
                        minAccuracy = gameStatistic[i].accuracy;
                    if (minScore > gameStatistic[i].score)                        // Prüfe niedrigste Score
                        minScore = gameStatistic[i].score;
                    // Bonus counts of 0 are left out of the minimum, maximum and average alike.
                    if (maxBonusCount < gameStatistic[i].bonusCount && gameStatistic[i].bonusCount > 0)
                        maxBonusCount = gameStatistic[i].bonusCount;
                    if (maxAccuracy < gameStatistic[i].accuracy)                         // Prüfe höchste Accuracy
                        maxAccuracy = gameStatistic[i].accuracy;
                    if (maxScore < gameStatistic[i].score)                         // Prüfe höchste Score
                        maxScore = gameStatistic[i].score;
                    if (minBonusCount > gameStatistic[i].bonusCount && gameStatistic[i].bonusCount > 0)
                        minBonusCount = gameStatistic[i].bonusCount;

                    accuracySum += gameStatistic[i].accuracy;  // Addiere Accuracy
                    // Only positive bonus counts enter the average, and bonusCountCount is its
                    // divisor.
                    if (gameStatistic[i].bonusCount > 0) {
                        bonusCountSum += gameStatistic[i].bonusCount;  // Addiere BonusCount
                        bonusCountCount++;
                    }

                    scoreSum += gameStatistic[i].score;  // Addiere Score
                    // active marks a won game here. Wins count even for old games, but the highest
                    // victory only looks at recent ones.
                    if (gameStatistic[i].active) {     // prüfe ob Spiel gewonnen ist
                        victories++;
                        if (recentGame) {
                            victoriesYearCount++;
                            // Margins are compared as teamPosition minus teamRank, starting from a
                            // stored 0:0, so only a positive margin is recorded. A 6:2 win (margin
                            // 4) replaces a stored 5:3 (margin 2).
                            if ((higestVictoryPointsFor - higestVictoryPointsAgainst) < (gameStatistic[i].teamPosition - gameStatistic[i].teamRank)) {          // Falls dies der höchte Sieg ist
                                higestVictoryPointsFor = gameStatistic[i].teamPosition;
                                higestVictoryPointsAgainst = gameStatistic[i].teamRank;
                            }
                        }
                    }
                    else if (recentGame && gameStatistic[i].teamPosition == gameStatistic[i].teamRank) {
                        // A recent game that is not a win and has equal values counts as a draw
                        // and is kept out of the highest defeat.
                        drawsYearCount++;
                    }
                    else if (recentGame && (highestDefeatPointsAgainst - highestDefeatPointsFor) < (gameStatistic[i].teamRank - gameStatistic[i].teamPosition)) { // Falls dies die höchste Niederlage ist
                        // The defeat margin is teamRank minus teamPosition, and a larger one
                        // replaces the stored pair. The fields are bytes, so the values are
                        // assumed to fit.
                        highestDefeatPointsFor = gameStatistic[i].teamPosition;
                        highestDefeatPointsAgainst = gameStatistic[i].teamRank;
                    }

                    if (recentGame) {
                        // The closest game compares absolute margins. On a tie, the later game
                        // wins when its teamRank is at least the stored one: a stored 6:5 is
                        // replaced by 9:10, since both have margin 1 and 10 is not below 5.
                        int closesDiff = closestPointsFor - closestPointsAgainst;
                        int currentDiff = gameStatistic[i].teamPosition - gameStatistic[i].teamRank;
                        if (Math.abs(closesDiff) >= Math.abs(currentDiff)) {
                            if (Math.abs(closesDiff) == Math.abs(currentDiff)) {
                                if (closestPointsAgainst <= gameStatistic[i].teamRank) {
                                    closestPointsFor = gameStatistic[i].teamPosition;
                                    closestPointsAgainst = gameStatistic[i].teamRank;
                                }
                            } else {
                                closestPointsFor = gameStatistic[i].teamPosition;
                                closestPointsAgainst = gameStatistic[i].teamRank;
                            }
                        }

                        // A recent game counts as overtime when either teamPosition or teamRank
                        // exceeds its turns.
                        if (gameStatistic[i].teamPosition > gameStatistic[i].turns || gameStatistic[i].teamRank > gameStatistic[i].turns) // Prüfe ob das Game ein overtime war
                            overtimeYearCount++;                                                            // wenn ja erhöhe overtimegames counter
                        // These sums feed the cups hit, cups drunk, difference and average game
                        // fields, all for recent games only.
                        cupsHit += gameStatistic[i].teamPosition;
                        cupsDrunk += gameStatistic[i].teamRank;
                    }

                    // One game above 10 turns clears both flags, and one above 6 clears
                    // atMostSixCups, which selects the 6, 10 or 15 cup layout.
                    if (gameStatistic[i].turns > 10) atMostTenCups = 0; // Es wird geprüft welche maximale anzahl an Tassen gespielt wurde
                    if (gameStatistic[i].turns > 6) atMostSixCups = 0;

                    //je nachdem welche cups man getroffen hat
                    for (int cup = 0; cup < 15; cup++) {
                        // Each game needs at least 15 cupStates and 3 teamScores for these
                        // indexes.
                        cupsCount[cup] += gameStatistic[i].cupStates[cup];
                        if (cup < 3)
                            overtimeCupCount[cup] += gameStatistic[i].teamScores[cup]; // für overtime Cups wird statt der Treffer die anzahl an Kills angegeben
                    }
                    minutesSum += gameStatistic[i].minutes;
                }
                // Outside the filter check: every parsed game adds to the all-time totals.
                totalHits += gameStatistic[i].hits;
                totalMisses += gameStatistic[i].misses;
                totalShoots += gameStatistic[i].shots;
                totalScore += gameStatistic[i].score;                   // Addiere Punkte (für alle score)
                if (gameStatistic[i].active) {     // prüfe ob Spiel gewonnen ist
                    totalWins++;
                }
                totalBounces += gameStatistic[i].bonusHits;                // Addiere bounce-hits
                // The best accuracy over all games, independent of the time filter.
                totalMaxAccuracy = Math.max(totalMaxAccuracy, gameStatistic[i].accuracy);
            }

            // Erfolge (Fortschritt und Medaillen)
            new MedalRanker(new int[]{5, 10, 25})
                    .showScore(this, totalHits, R.id.pB_timesOnFire, R.id.tV_timesOnFire, R.id.iV_timesOnFire);
            // Each MedalRanker gets three ascending thresholds and writes its value into the given
            // progress bar, text and image views. These run before the filter check, so
            // achievements reflect all games.
            new MedalRanker(new int[]{10, 25, 50})
                    .showScore(this, totalMisses, R.id.pB_timesOnHeat, R.id.tV_timesOnHeat, R.id.iV_timesOnHeat);
            new MedalRanker(new int[]{50, 100, 250})
                    .showScore(this, totalShoots, R.id.pB_scoredCups, R.id.tV_scoredCups, R.id.iV_scoredCups);
            new MedalRanker(new int[]{10, 25, 50})
                    .showScore(this, totalWins, R.id.pB_victories, R.id.tV_victories, R.id.iV_victories);
            new MedalRanker(new int[]{5, 10, 25})
                    .showScore(this, totalBounces, R.id.pB_bounceHits, R.id.tV_bounceHits, R.id.iV_bounceHits);
            // The decimal variants take double values such as the best accuracy and the summed
            // score.
            new MedalRanker(new int[]{20, 30, 40})
                    .showScoreWithDecimal(this, totalMaxAccuracy, R.id.pB_bestHitRate, R.id.tV_bestHitRate, R.id.iV_bestHitRate);
            new MedalRanker(new int[]{60, 150, 300})
                    .showScoreWithDecimal(this, totalScore, R.id.pB_totalScore, R.id.tV_totalScore, R.id.iV_totalScore);

            // Hat der User Spiele im Zeitfilter?
            if (filteredGameCount > 0) {
                // Because filteredGameCount > 0, every division by filteredGameCount below is defined and values holds at
                // least one entry.
                double average = accuracySum / filteredGameCount;
                double averageScore = scoreSum / filteredGameCount;
                // Integer division truncates the average minutes: 95 minutes over 2 games shows
                // 47.
                int averageMinutes = minutesSum / filteredGameCount;
                // bonusCountSum becomes the average over games with a positive bonus count only.
                if (bonusCountCount > 0)
                    bonusCountSum /= bonusCountCount;

                ((TextView)findViewById(R.id.glStaTab_worstHitRate)).setText(getString(R.string.percentageValue, minAccuracy));
                ((TextView)findViewById(R.id.glStaTab_averageHitRate)).setText(getString(R.string.percentageValue, average));
                ((TextView)findViewById(R.id.glStaTab_bestHitRate)).setText(getString(R.string.percentageValue, maxAccuracy));
                ((TextView)findViewById(R.id.glStaTab_worstScore)).setText(getString(R.string.numberX1f, minScore));
                ((TextView)findViewById(R.id.glStaTab_averageScore)).setText(getString(R.string.numberX1f, averageScore));
                ((TextView)findViewById(R.id.glStaTab_bestScore)).setText(getString(R.string.numberX1f, maxScore));
                ((TextView)findViewById(R.id.glStaTab_worstNumThrows)).setText(bonusCountCount > 0 ? getString(R.string.numberXd, (int) maxBonusCount) : "-");
                ((TextView)findViewById(R.id.glStaTab_averageNumThrows)).setText(bonusCountCount > 0 ? getString(R.string.numberX1f, bonusCountSum) : "-");
                ((TextView)findViewById(R.id.glStaTab_bestNumThrows)).setText(bonusCountCount > 0 ? getString(R.string.numberXd, (int) minBonusCount) : "-");

                // The win rate here uses all filtered wins, including old games, while the game
                // table below counts recent games only.
                tv_gameStatistic.setText(getString(R.string.GameStat, filteredGameCount, (double) victories / filteredGameCount * 100.0, averageMinutes));

                glGamTab_games.setText(getString(R.string.numberXd, timeFilterYearCount));

                // Recent games that are neither wins nor draws count as defeats.
                int defeatsYearCount = timeFilterYearCount - victoriesYearCount - drawsYearCount;
                // Without recent games the percentages would divide by zero, so plain counts are
                // shown instead.
                if(timeFilterYearCount > 0) {
                    glGamTab_victories.setText(getString(R.string.NumAndPercent, victoriesYearCount, (double) victoriesYearCount / timeFilterYearCount * 100.0));
                    glGamTab_defeats.setText(getString(R.string.NumAndPercent, defeatsYearCount, (double) defeatsYearCount / timeFilterYearCount * 100.0));
                    glGamTab_withOvertime.setText(getString(R.string.NumAndPercent, overtimeYearCount, (double) overtimeYearCount / timeFilterYearCount * 100.0));
                }
                else {
                    glGamTab_victories.setText(getString(R.string.numberXd, victoriesYearCount));
                    glGamTab_defeats.setText(getString(R.string.numberXd, 0));
                    glGamTab_withOvertime.setText(getString(R.string.numberXd, overtimeYearCount));
                }

                glGamTab_cupsHit.setText(getString(R.string.numberXd, cupsHit));
                glGamTab_cupsDrunk.setText(getString(R.string.numberXd, cupsDrunk));
                glGamTab_cupsDifference.setText(getString(R.string.numberXd, (cupsHit-cupsDrunk)));

                // With no recent win, the stored 0:0 would be meaningless, so dashes are shown.
                glGamTab_highestVictory.setText(victoriesYearCount>0?getString(R.string.numberScore, (int) higestVictoryPointsFor, (int) higestVictoryPointsAgainst):"---");
                if(timeFilterYearCount>0) {
                    glGamTab_averageGame.setText(getString(R.string.numberAverageScore, (double) cupsHit / (double) timeFilterYearCount, (double) cupsDrunk / (double) timeFilterYearCount));
                    glGamTab_closestGame.setText(getString(R.string.numberScore, closestPointsFor, (int) closestPointsAgainst));
                }
                else {
                    glGamTab_averageGame.setText("---");
                    glGamTab_closestGame.setText("---");
                }
                glGamTab_highestDefeat.setText(defeatsYearCount>0?getString(R.string.numberScore, (int) highestDefeatPointsFor, (int) highestDefeatPointsAgainst):"---");


                TextView tvTable_TrefferInfo = findViewById(R.id.teamStatisticInfoText);
                // The info text appears when the filter includes games older than homeFilterTime,
                // since those are left out of the game table counts.
                tvTable_TrefferInfo.setVisibility(hasOldGames ? View.VISIBLE : View.GONE);



                // Anzuzeigende Tassen ermitteln und Layout anpassen.

                glGamTab_victories.requestLayout();

                float highestValue = 0;
                float cupHitSum = 0;
                // highestValue covers all 15 cups. cupHitSum skips indexes 10 and up only when no
                // game exceeded 6 turns, and is then divided by 6, 10 or 15 according to the
                // layout.
                for(int i = 0; i < cupsCount.length; i++){
                    if(highestValue < cupsCount[i])
                        highestValue = (float)cupsCount[i];
                    // Tassen ab Index 10 auslassen, wenn kein Spiel mehr als 6 Tassen hatte
                    if(atMostSixCups == 1 && i >= 6 && atMostTenCups == 1 && i >= 10) continue;
                    cupHitSum += (float)cupsCount[i];
                }
                float averageCupHits;    // Durchschnittliche Treffer je Tasse
                // The average per cup is the reference for the spread spoke of the radar chart.
                if(atMostSixCups == 1) averageCupHits = cupHitSum / 6.0f;
                else if(atMostTenCups == 1) averageCupHits = cupHitSum / 10.0f;
                else averageCupHits = cupHitSum / 15.0f;

                float highestOvertimeValue = 0;
                for(int i = 0; i < overtimeCupCount.length; i++){
                    if(highestOvertimeValue < overtimeCupCount[i])
                        highestOvertimeValue = (float)overtimeCupCount[i];
                }

                // Needs views with ids cA0 to cA14 and cA0_overtime to cA2_overtime, found by name
                // through getIdentifier.
                for(int i = 0; i < cupsCount.length; i++){
                    Button aButton = findViewById(getResources().getIdentifier("cA" + i, "id", getPackageName()));
                    aButton.setText(getString(R.string.numberXd, cupsCount[i]));
                    // Alpha scales from 0.15 to 1.0 with the cup's share of the top value: 4 hits
                    // with a top of 8 gives 0.85 / 8 * 4 + 0.15 = 0.575.
                    aButton.setAlpha(highestValue > 0 ? 0.85f / highestValue * cupsCount[i] + 0.15f : 1.0f);
                    // Cups beyond the active layout become INVISIBLE, so the grid keeps its shape.
                    aButton.setVisibility((atMostSixCups == 1 && i>5)||(atMostTenCups == 1 && i>9)?View.INVISIBLE:View.VISIBLE);

                    if(i < 3) {   // Overtimekills also Wurfe auf overtime Tassen
                        Button aOvertimeButton = findViewById(getResources().getIdentifier("cA" + i + "_overtime", "id", getPackageName()));
                        aOvertimeButton.setText(getString(R.string.numberXd, overtimeCupCount[i]));
                        // With no overtime kills, every overtime cup stays at 0.15, whereas
                        // regular cups fall back to full opacity.
                        aOvertimeButton.setAlpha(highestOvertimeValue > 0 ? 0.85f / highestOvertimeValue * overtimeCupCount[i] + 0.15f : 0.15f);
                    }
                }



                ConstraintLayout mainLayout = findViewById(R.id.constraintScrollLayout);
                ConstraintSet constraintSet = new ConstraintSet();
                // The constraint set is cloned from the current layout so only the cup grid's top
                // link changes.
                constraintSet.clone(mainLayout);

                // Only the 15-cup layout anchors the cup grid below tv_cupOverview; the smaller
                // layouts anchor it below chartLayout. Only the 10-cup layout adds a 25 dp margin.
                int topbound = atMostSixCups==1?R.id.chartLayout:(atMostTenCups==1?R.id.chartLayout:R.id.tv_cupOverview);

                int cupLayoutMargin = 0;    // Bottom Abstand input
                if(atMostSixCups == 1)
                    cupLayoutMargin = 0;
                else {
                    if(atMostTenCups == 1)
                        cupLayoutMargin = dpToPx(25);
                    else
                        cupLayoutMargin = 0;
                }
                constraintSet.connect(R.id.includedCupLayout, ConstraintSet.TOP, topbound, ConstraintSet.BOTTOM, cupLayoutMargin);
                // Applies the changed link to the layout immediately.
                constraintSet.applyTo(mainLayout);



                ArrayList<BarEntry> entries = new ArrayList<>();

                // One bar per series position 1 to 6, holding the average accuracy of games at
                // that position. Empty positions get a 0 bar so all six are drawn.
                for(int position = 0; position < 6; position++) {
                    BarEntry barEntry;
                    if(gamesPerSeriesPosition[position] > 0) {
                        float averageHitRate = (float)hitRateSumPerSeriesPosition[position] / gamesPerSeriesPosition[position];
                        barEntry = new BarEntry(position+1, averageHitRate);
                    }
                    else {
                        barEntry = new BarEntry(position+1, 0);
                    }
                    entries.add(barEntry);
                }


                BarChart barChart = findViewById(R.id.bar_chart);
                barChart.getDescription().setEnabled(false);
                barChart.getLegend().setEnabled(false); // Deaktiviert die Legende

                barChart.setHighlightFullBarEnabled(true);
                // The marker shows a bar's value when it is tapped.
                barChart.setMarker(new AverageMarkerView(getApplicationContext(), R.layout.maker_view));

                // Rechte Y-Achse ausblenden
                barChart.getAxisRight().setEnabled(false);

                // Setzen der linken Y-Achse (fest bei 100)
                YAxis yAxisLeft = barChart.getAxisLeft();
                yAxisLeft.setTextSize(10f);
                yAxisLeft.setTextColor(Color.WHITE);
                yAxisLeft.setAxisMinimum(0);
                // Hit rates are percentages, so the axis is fixed at 0 to 100 instead of scaling
                // to the data.
                yAxisLeft.setAxisMaximum(100);


                // Setzen der X-Achse
                XAxis xAxis = barChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTextSize(10f);
                xAxis.setTextColor(Color.WHITE);
                // Limits of 0.5 and 6.5 put the six bars at x 1 to 6, with half a unit of padding
                // on both sides.
                xAxis.setAxisMinimum(0.5f);
                xAxis.setAxisMaximum(6.5f);

                // IndexAxisValueFormatter uses the x value as array index, so slot 0 stays empty
                // and x 1 to 6 read 1. to 6.+.
                final String[] xAxisLabels = {"", "1.", "2.", "3.", "4.", "5.", "6.+"};
                xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisLabels));



                // Erstellen Sie ein BarDataSet-Objekt mit Ihren Daten
                DataSet<BarEntry> barDataSet = new BarDataSet(entries, "The year 2017");
                barDataSet.setColor(Color.RED);
                barDataSet.setValueTextColor(Color.WHITE);
                barDataSet.setValueTextSize(10f); // Setzt die Größe der Bezeichnungen auf 10sp


                // Erstellen Sie ein BarData-Objekt mit dem BarDataSet
                ArrayList barDataSetsList = new ArrayList<>();
                barDataSetsList.add(barDataSet);
                // The data set goes into a raw list because BarData takes a list of data sets.
                BarData barData = new BarData(barDataSetsList);


                // Setzen Sie die Daten im Diagramm
                barChart.setData(barData);

                // Aktualisieren Sie das Diagramm
                barChart.invalidate();



                LineChart statisticChart = findViewById(R.id.statistic_chart);
                //------------------------------------------------------------

                statisticChart.getDescription().setEnabled(false);
                statisticChart.getLegend().setEnabled(false); // Deaktiviert die Legende

                // The marker receives the full parsed array, which the entries' 1-based x values
                // index.
                statisticChart.setMarker(new ItemMarkerView(GlobalStatistic.this, R.layout.maker_view, gameStatistic));


                // Rechte Y-Achse ausblenden
                statisticChart.getAxisRight().setEnabled(false);
                // Setzen der linken Y-Achse (fest bei 100)
                YAxis yAxisLeft2 = statisticChart.getAxisLeft();
                yAxisLeft2.setTextSize(10f);
                yAxisLeft2.setTextColor(Color.WHITE);
                yAxisLeft2.setAxisMinimum(0);
                yAxisLeft2.setAxisMaximum(100);

                // Setzen der X-Achse
                XAxis xAxis2 = statisticChart.getXAxis();
                xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis2.setTextSize(10f);
                xAxis2.setTextColor(Color.WHITE);

                // values cannot be empty here because filteredGameCount > 0. The axis runs from the first game
                // number to one past the last.
                float firstValue = values.get(0).getX();
                // values holds at least one entry here, so the first and last x are always
                // defined.
                xAxis2.setAxisMinimum(firstValue);

                // The axis ends one past the last game, which also keeps the range at least 1.
                float lastValue = values.get(values.size()-1).getX() + 1;
                xAxis2.setAxisMaximum(lastValue);
                float valueRange = lastValue - firstValue;
                double numTextPerLine = Math.ceil(valueRange / 10f);
                // About ten labels at most: x from 1 to 25 gives a range of 24, ceil(2.4) = 3 and
                // 24 / 3 = 8 labels.
                xAxis2.setLabelCount((int)((double)valueRange/numTextPerLine));


                String title = getResources().getString(R.string.hitRate);
                // One red line of filtered accuracies, with circles and no value texts.
                LineDataSet set1 = new LineDataSet(values, title);
                set1.setColor(Color.RED);
                set1.setCircleColor(Color.RED);
                set1.setLineWidth(2.5f);
                set1.setCircleRadius(4f);
                set1.setDrawValues(false);

                // Create a data object with the data sets
                ILineDataSet[] dataSets = {set1};
                statisticChart.setData(new LineData(dataSets));


                // Highlighting stays on so a tap shows the marker, while the highlight lines
                // themselves are hidden.
                statisticChart.getData().setHighlightEnabled(true);
                set1.setDrawHighlightIndicators(false);

                statisticChart.invalidate();

                RadarChart radarChart = findViewById(R.id.radar_chart);
                ArrayList<RadarEntry> radarChartEntrys = new ArrayList<>();

                // Entferne die Beschreibung und Legende von der RadarChart
                radarChart.getDescription().setEnabled(false);
                radarChart.getLegend().setEnabled(false);
                radarChart.setWebLineWidth(1f);
                radarChart.setWebColor(Color.LTGRAY);
                radarChart.setWebLineWidthInner(1f);
                radarChart.setWebColorInner(Color.LTGRAY);
                radarChart.setWebAlpha(100);

                // Deaktiviere interaktive Funktionen wie Drehen, Zoomen usw.
                radarChart.setTouchEnabled(false);

                // Passen Sie die Achsenbeschriftungen an
                XAxis xAxis1 = radarChart.getXAxis();
                xAxis1.setTextSize(12f);
                xAxis1.setXOffset(0f);
                xAxis1.setYOffset(0f);
                // The radar's x values are the entry indexes 0 to 5, and the modulo keeps any
                // value inside the six labels. The labels follow the order in which entries are
                // added below.
                xAxis1.setValueFormatter(new ValueFormatter() {
                    private final String[] mLabels = new String[]{
                            getString(R.string.hitRate),
                            getString(R.string.bu_bounced),
                            getString(R.string.precision),
                            getString(R.string.consistency),
                            getString(R.string.endurance),
                            getString(R.string.spreading)
                    };

                    @Override
                    public String getFormattedValue(float value) {
                        return mLabels[(int)value % mLabels.length];
                    }
                });

                xAxis1.setTextColor(Color.WHITE);

                // All six spokes share a 0 to 50 scale, so each entry below is capped at 50 where
                // needed.
                AxisBase yAxis1 = radarChart.getYAxis();
                yAxis1.setAxisMinimum(0f);
                yAxis1.setAxisMaximum(50f);
                yAxis1.setDrawLabels(false);
                yAxis1.setLabelCount(5);

                // Average hit rate, capped at 50.
                radarChartEntrys.add(new RadarEntry((float)Math.min(average, 50.0)));
                // Bounce hits per filtered game times 100: 3 bounces in 10 games gives 30.
                radarChartEntrys.add(new RadarEntry(Math.min((float)filteredBounces / filteredGameCount * 100.0f, 50f)));
                // finalResultSum per game with teamPosition of at least 2, times 100. The divisor
                // falls back to 1 when there is no such game.
                radarChartEntrys.add(new RadarEntry(Math.min((float)finalResultSum / (precisionGameCount == 0 ? 1 : precisionGameCount) * 100.0f, 50f)));

                // Konstanz: Standardabweichung der Trefferquoten

                double[] squaredDifferences1 = new double[values.size()];
                double squaredDifferenceSum = 0;
                for (int y = 0; y < values.size(); y++) {
                    double value = values.get(y).getY();
                    squaredDifferences1[y] = Math.pow(value - average, 2);
                    squaredDifferenceSum += squaredDifferences1[y];
                }

                // Population standard deviation of the filtered accuracies around their average.
                // Accuracies 30 and 50 give an average of 40, a deviation of 10 and a consistency
                // value of 50 - 10 = 40.
                double thisDeviation = Math.sqrt(squaredDifferenceSum / squaredDifferences1.length);
                radarChartEntrys.add(new RadarEntry((float) (50 - thisDeviation)));



                // Ausdauer: Anzahl aufeinanderfolgender Serienpositionen mit Spielen
                byte consecutivePlayedPositions = 6;
                // Counts how many series positions from the first are played without a gap. Games
                // at positions 0, 1 and 2 only give 3, scaled to 3 * 50 / 6 = 25.
                for (byte position = 0; position < 6; position++) {
                    if(gamesPerSeriesPosition[position] == 0) {
                        consecutivePlayedPositions = position;
                        break;
                    }
                }

                radarChartEntrys.add(new RadarEntry(consecutivePlayedPositions * 50f / 6f));

                // Streuung: Standardabweichung der Treffer je Tasse
                for (int cup = 0; cup < 15 && (atMostSixCups == 0 || cup < 6) && (atMostTenCups == 0 || cup < 10); cup++) {
                    // Only the cups of the layout in use (6, 10 or 15) are visited, matching
                    // layoutCupCount below.
                    cupSquaredDifferenceSum = Math.pow(cupsCount[cup] - averageCupHits, 2.0) + cupSquaredDifferenceSum;
                }
                // Divides by the cup count of the layout in use, the same count the cup loop
                // visits.
                double layoutCupCount = (double)(atMostSixCups == 1 ? 6 : (atMostTenCups == 1 ? 10 : 15));

                double cupHitDeviation = Math.sqrt(cupSquaredDifferenceSum / layoutCupCount);

                // The spread is taken relative to the busiest cup and subtracted from 50, so a
                // more even spread scores higher. For example, a deviation of 2 with a peak of 8
                // gives 50 - 25 = 25. With no cup hit the divisor becomes 1, so the value stays
                // defined.
                radarChartEntrys.add(new RadarEntry((float) Math.min(50.0 - cupHitDeviation / (double) (highestValue == 0 ? 1 : highestValue) * 100.0, 50.0)));

                // Erstellen Sie ein RadarDataSet mit Ihren Daten
                RadarDataSet radarDataSet = new RadarDataSet(radarChartEntrys, "Performance");
                // The filled area in green shows the six spokes together, with values and
                // highlight lines hidden.
                radarDataSet.setColor(Color.rgb(0, 255, 0));
                radarDataSet.setFillColor(Color.rgb(54, 128, 45));
                radarDataSet.setDrawFilled(true);
                radarDataSet.setFillAlpha(180);
                radarDataSet.setLineWidth(2f);
                radarDataSet.setDrawValues(false);
                radarDataSet.setDrawHighlightCircleEnabled(true);
                radarDataSet.setDrawHighlightIndicators(false);


                // Erstellen Sie ein RadarData-Objekt mit dem RadarDataSet
                ArrayList<IRadarDataSet> radarDataSetsList = new ArrayList<>();
                radarDataSetsList.add(radarDataSet);
                RadarData radarData = new RadarData(radarDataSetsList);

                // These settings change the BarData already in the bar chart. Drawing values is
                // off, so text size and colour only matter if values are turned on again.
                barData.setValueTextSize(8f); // Setzt die Größe der Daten-Beschriftungen auf 8sp
                barData.setDrawValues(false);
                barData.setValueTextColor(Color.WHITE);

                View.OnClickListener radarChartInfoListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.showSpannedMessage(GlobalStatistic.this, Html.fromHtml(getString(R.string.radarChartInfo)),
                                getResources().getDrawable(R.mipmap.info_dialog));
                    }
                };
                // Tapping the radar chart explains its six values in an HTML message.
                radarChart.setOnClickListener(radarChartInfoListener);

                // Setzen Sie die Daten im Diagramm
                radarChart.setData(radarData);
                // Sets the 0 to 50 maximum again after the data is attached.
                yAxis1.setAxisMaximum(50f);
                radarChart.invalidate();

                // Every section hidden by the no-data branches is shown again here, so switching
                // users or filters restores the full screen.
                statisticTable.setVisibility(View.VISIBLE);
                chartLayout.setVisibility(View.VISIBLE);
                barChartLayout.setVisibility(View.VISIBLE);
                radarChartLayout.setVisibility(View.VISIBLE);
                tv_cupOverview.setVisibility(View.VISIBLE);
                tv_cupOvertimeOverview.setVisibility(View.VISIBLE);
                tv_gameStatistic.setVisibility(View.VISIBLE);
                tv_barChartInfo.setVisibility(View.VISIBLE);
                includedCupLayout.setVisibility(View.VISIBLE);
                achievementLayout.setVisibility(View.VISIBLE);
                cA0_overtime.setVisibility(View.VISIBLE);
                cA1_overtime.setVisibility(View.VISIBLE);
                cA2_overtime.setVisibility(View.VISIBLE);
                globalGamesTable.setVisibility(View.VISIBLE);
                // Achievements stay visible whenever a user has a non-empty statistic text, with
                // or without games in the filter.
                achievementVisibility = View.VISIBLE;

            } else { // Keine Spiele im Zeitfilter, daher keine Graphiken anzuzeigen (Ein Textfeld informiert)
                statisticTable.setVisibility(View.GONE);
                chartLayout.setVisibility(View.GONE);
                barChartLayout.setVisibility(View.GONE);
                radarChartLayout.setVisibility(View.GONE);
                tv_gameStatistic.setText(getResources().getString(R.string.mess_noDataAvailable));
                tv_cupOverview.setVisibility(View.GONE);
                tv_cupOvertimeOverview.setVisibility(View.GONE);
                tv_barChartInfo.setVisibility(View.GONE);
                includedCupLayout.setVisibility(View.GONE);

                cA0_overtime.setVisibility(View.GONE);
                cA1_overtime.setVisibility(View.GONE);
                cA2_overtime.setVisibility(View.GONE);

                globalGamesTable.setVisibility(View.GONE);
                // The medals were filled from all games before the filter check, so they remain
                // visible here.
                achievementVisibility = View.VISIBLE;
            }
        }
        else {
            statisticTable.setVisibility(View.GONE);
            chartLayout.setVisibility(View.GONE);
            barChartLayout.setVisibility(View.GONE);
            radarChartLayout.setVisibility(View.GONE);
            tv_gameStatistic.setText(getResources().getString(R.string.mess_noDataAvailable));
            tv_cupOverview.setVisibility(View.GONE);
            tv_cupOvertimeOverview.setVisibility(View.GONE);
            tv_barChartInfo.setVisibility(View.GONE);
            includedCupLayout.setVisibility(View.GONE);
            cA0_overtime.setVisibility(View.GONE);
            cA1_overtime.setVisibility(View.GONE);
            cA2_overtime.setVisibility(View.GONE);
            globalGamesTable.setVisibility(View.GONE);
            // With no user at all there is nothing to rank, so the achievement area is hidden but
            // keeps its space.
            achievementVisibility = View.INVISIBLE;
        }
        achievementLayout.setVisibility(achievementVisibility);

    }



    /**
     * Maps the selected label to a window length by its position in R.array.timeFilter: position 0
     * is all time, then 31556952000 ms (365.2425 days), 90, 30, 7 and 1 days. Any other label
     * gives 0.
     */
    public final long getTimeFilterMillis(String selectedTimeFilter){
        String[] timeFilterArray = getResources().getStringArray(R.array.timeFilter);
        List<String> timeFilter = Arrays.asList(timeFilterArray);

        long filter = 0;
        if(selectedTimeFilter.equals(timeFilter.get(0))){
            // Long.MAX_VALUE keeps currTime minus any past timestamp below it, so every game
            // passes.
            filter = Long.MAX_VALUE;
        }
        else if(selectedTimeFilter.equals(timeFilter.get(1))) {
            filter = 31556952000L;
        }
        else if(selectedTimeFilter.equals(timeFilter.get(2))) {
            // The literal 1000L makes the product a long: 90 days is 7,776,000,000 ms, beyond the
            // int range.
            filter = 1000L * 60 * 60 * 24 * 90;
        }
        else if(selectedTimeFilter.equals(timeFilter.get(3))) {
            filter = 1000L * 60 * 60 * 24 * 30;
        }
        else if(selectedTimeFilter.equals(timeFilter.get(4))) {
            filter = 1000L * 60 * 60 * 24 * 7;
        }
        else if(selectedTimeFilter.equals(timeFilter.get(5))) {
            filter = 1000L * 60 * 60 * 24;
        }
        return filter;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the camera request made by the import button.
        switch (requestCode) {
            case 1:{
                // If request is cancelled, the result arrays are empty.
                if(grantResults.length > 0) {
                    boolean cameraAccepted = grantResults[0]==PackageManager.PERMISSION_GRANTED;
                    if(cameraAccepted) {
                        Intent intent = new Intent(GlobalStatistic.this, QrCodeScanner.class);
                        // Opened for request code 1 like the import button, so onActivityResult
                        // receives the scanner's result.
                        startActivityForResult(intent, 1);
                    }
                    else {
                        messageDialog.showDialogMessage(GlobalStatistic.this, getResources().getString(R.string.mess_cameraPermissionDenied),
                                getResources().getDrawable(R.mipmap.warn_dialog));
                    }
                }
            }
        }
    }

    /**
     * Replaces the spinner's adapter with a new one over the names from userManager.loadUserNames.
     * Callers restore a selection afterwards where they need one.
     */
    public final void populateUserSpinner(){
        final Spinner userSpinner = findViewById(R.id.sp_user);
        ArrayList<String> userArrayList = userManager.loadUserNames();
        ArrayAdapter<String> userAdapter = new ArrayAdapter<>(GlobalStatistic.this, R.layout.spinner_text, userArrayList);  // Adapter erstellen
        userAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);  // Dropdown Layout
        userSpinner.setAdapter(userAdapter);                // Spinner Adapter sezten
    }

    /**
     * Builds QR payloads from the selected user's parsed games and shows them in a dialog with one
     * spinner entry per payload part.
     */
    public void exportUser(){
        Spinner userSpinner = findViewById(R.id.sp_user);
        // Without a selected user, only the no-data warning is shown.
        if(userSpinner.getSelectedItem() == null) {
            messageDialog.showDialogMessage(GlobalStatistic.this, getString(R.string.mess_noDataAvailable),
                    getResources().getDrawable(R.mipmap.warn_dialog));
            return;
        }
        String selectedUser = userSpinner.getSelectedItem().toString();
        String statisticData = GameStatistic.loadFromFile(getApplicationContext(), userManager.indexOfUser(selectedUser));
        if(statisticData.equals("")) {
            messageDialog.showDialogMessage(GlobalStatistic.this, getString(R.string.mess_noDataAvailable),
                    getResources().getDrawable(R.mipmap.warn_dialog));
        } else {
            // Variablen deklarieren
            final int maxCharacters = 500;
            final int minCharacters = 40;

            String currentQRcodeData = "";
            ArrayList<String> QRcodeList = new ArrayList<>();
            byte partNumber = 0;

            final String splitRegExp = "\r\n|\r|\n";                    // Zeilen trennungs String
            String[] splitGameStatisticArray = statisticData.split(splitRegExp);    // Jede Zeile von Txt in ein Array slot
            GameStatistic[] gameStatistic = new GameStatistic[splitGameStatisticArray.length];          // Spiel-Datenliste
            int j = 0;
            // Parses the same way as refreshStatistics, skipping lines GameStatistic cannot read.
            for (int i = 0; i < splitGameStatisticArray.length; i++) {   // Daten Laden
                GameStatistic statistic = GameStatistic.fromString(splitGameStatisticArray[i]);
                if(statistic == null) continue;
                gameStatistic[j] = statistic;
                j++;
            }
            gameStatistic = Arrays.copyOf(gameStatistic, j);
            // Each payload starts with NLBP2-, the user name and its part number, then takes
            // serialized games until it exceeds 500 characters. A payload can therefore pass 500
            // by up to one game.
            boolean firstGame = true;
            for(GameStatistic gameData : gameStatistic){
                if(firstGame) {
                    currentQRcodeData = "NLBP2-" + selectedUser + "-" + partNumber + "-";
                    partNumber++;
                    firstGame = false;
                }
                currentQRcodeData += gameData.serialize();
                // After a payload is closed, firstGame makes the next game start a new header with
                // the next part number.
                if(currentQRcodeData.length() > maxCharacters) {
                    QRcodeList.add(currentQRcodeData);
                    currentQRcodeData = "";
                    firstGame = true;
                }
            }

            // A leftover payload is only kept above 40 characters, so one of exactly 40 is not
            // added.
            if(currentQRcodeData.length() > minCharacters){
                QRcodeList.add(currentQRcodeData);
            }

            // The last payload is replaced by a copy ending in END.
            String lastQrCode = QRcodeList.get(QRcodeList.size()-1);
            lastQrCode = lastQrCode + "END";
            QRcodeList.remove(QRcodeList.size()-1);
            QRcodeList.add(lastQrCode);


            QrCodeGenerator qrCodeGenerator = new QrCodeGenerator();

            // The dialog is built from qrcode_dialog without a title and with a transparent window
            // background.
            Dialog dialog = new OverlayDismissDialog(qrCodeGenerator, GlobalStatistic.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.qrcode_dialog);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView ivQR = dialog.findViewById(R.id.iV_QRcode);
            // The QR image starts invisible; the part spinner listener receives the generator, the
            // dialog and the payload list.
            ivQR.setVisibility(View.INVISIBLE);
            ivQR.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            ivQR.requestLayout();

            ((TextView)dialog.findViewById(R.id.tV_QRinfo)).setText(getResources().getString(R.string.mess_exportUser, selectedUser));
            ((TextView)dialog.findViewById(R.id.tV_QRselectedPlayer)).setVisibility(View.INVISIBLE);
            Spinner spQRselectedPlayer = dialog.findViewById(R.id.sp_QRselectedPlayer);
            ArrayList<String> partLabels = new ArrayList<>();
            // One label per payload, made of the part string and a number starting at 1.
            for (byte i = 0; i < QRcodeList.size(); i++) {
                partLabels.add(getResources().getString(R.string.part) + " " + (i+1));
            }
            ArrayAdapter adapter = new ArrayAdapter(dialog.getContext(), android.R.layout.simple_spinner_dropdown_item, partLabels);
            spQRselectedPlayer.setAdapter(adapter);

            spQRselectedPlayer.setOnItemSelectedListener(new QrCodeSpinnerListener(qrCodeGenerator, dialog, QRcodeList));

            // Copies the dialog's window attributes and widens them to full width with wrapped
            // height.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            dialog.show();
            // The copied attributes are applied right after show().
            dialog.getWindow().setAttributes(params);
        }
    }
}
