/*
 * Collects up to eight player names for two teams of four, prefilled from shared preferences and
 * offering saved user names as autocomplete suggestions. Tapping the start button first checks how
 * long ago the last game was. If more than three hours have passed, the names are checked and
 * saved, and the game activity starts. Otherwise the player is offered a bonus game for watching a
 * rewarded ad. A rewarded ad is loaded in onCreate and replaced after each use, so the
 * `rewardedAd` field is shared between setup and the button handlers.
 */
package com.BraraVo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;

import app.pelrorix.DialogHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.Objects;

public class NamePlayers extends AppCompatActivity {
    /**
     * Shared helper for every warning and error dialog this screen shows.
     */
    public final DialogHelper dialogHelper = new DialogHelper();
    /**
     * Reassigned whenever a new ad is needed: after the ad closes, or when the start button finds
     * it not yet loaded. The bonus dialog always reads the current one.
     */
    public RewardedAd rewardedAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AutoCompleteTextView[] playerET_Fields;
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_name_players);

        rewardedAd = new RewardedAd(this, "YOUR_REWARDED_AD_UNIT_ID");
        // Both callbacks are empty, so a load result is only seen later, when the bonus dialog
        // calls `isLoaded()`.
        RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), callback);

        View layout = findViewById(R.id.name_players_main_layout);
        // Touching the empty background hides the soft keyboard of whichever view has focus.
        // Returning true consumes the touch so nothing underneath reacts.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Calling `performClick` keeps the touch visible to accessibility services as a
                // click.
                v.performClick();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null && getCurrentFocus() != null)
                    inputManager.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                return true;
            }
        });

        SharedPreferences UserLocalData = getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);


        // Saved names are stored under PlayerName0 to PlayerName7, and a missing key gives "" (an
        // empty field).
        String[] players = new String[8];

        for (byte i = 0; i < 8; i++) {
            players[i] = UserLocalData.getString("PlayerName" + i, "");
        }

        // The order matters: indices 0 to 3 are counted as the first team and 4 to 7 as the second
        // in the save handler.
        playerET_Fields = new AutoCompleteTextView[]{
                findViewById(R.id.et_player1), findViewById(R.id.et_player2), findViewById(R.id.et_player3), findViewById(R.id.et_player4),
                findViewById(R.id.et_player5), findViewById(R.id.et_player6), findViewById(R.id.et_player7), findViewById(R.id.et_player8)};

        ArrayList<String> suggestions = new ArrayList<>();
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);

        // Post-decrement makes the loop read User15 down to User0, so `user` takes the values 15
        // to 0 inside the body.
        byte user = 16;
        while (user-- > 0) {
            String name = prefs.getString("User" + user, "");
            if (!name.equals(""))
                suggestions.add(prefs.getString("User" + user, ""));
        }
        // Removes one occurrence of the example user's name, so it is never suggested.
        suggestions.remove(getString(R.string.exampleUser));

        // One adapter serves all eight fields, so each field suggests the same list.
        ArrayAdapter<String> suggestionAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, suggestions);


        for (int i = 0; i < 8; i++) {
            playerET_Fields[i].setText(players[i]);
            // With threshold 1, filtering starts after the first typed character.
            playerET_Fields[i].setThreshold(1);
            playerET_Fields[i].setAdapter(suggestionAdapter);
            final int index = i;

            // On finger lift the full suggestion list drops down even before typing. Returning
            // false lets the field still take focus and place the cursor.
            playerET_Fields[i].setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP)
                        playerET_Fields[index].showDropDown();
                    return false;
                }
            });
        }

        //Starting team switch
        SwitchCompat switch_startingTeam = findViewById(R.id.sw_startingTeam);
        // Any stored value other than 0 checks the switch.
        if (UserLocalData.getInt("StartingTeam", 0) == 0)
            switch_startingTeam.setChecked(false);
        else
            switch_startingTeam.setChecked(true);

        //Save Button
        ImageButton buttonSave = findViewById(R.id.bu_startGame);
        buttonSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences UserLocalData = getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor useredit = UserLocalData.edit();

                // A missing TimeStampLastGame defaults to 0, which makes `diff` the whole current
                // epoch time and always passes the three-hour check.
                long diff = System.currentTimeMillis() - UserLocalData.getLong("TimeStampLastGame", 0);

                // The limit is 3 × 60 × 60 × 1000 = 10,800,000 ms.
                if (diff > 1000 * 60 * 60 * 3) {    //more than 3 hours since the last game: check names before allowing to start game
                    ArrayList<String> playernames = new ArrayList<>();
                    byte missing_first = 0;
                    byte missing_second = 0;
                    for (byte i = 0; i < 8; i++) {
                        String tempPlayer = playerET_Fields[i].getText().toString();

                        if (!tempPlayer.equals("")) { //if not empty
                            //compare to all previous names
                            for (byte j = 0; j < playernames.size(); j++) {
                                // The exact, case-sensitive match returns before `apply()`, so
                                // none of the names edited so far are saved.
                                if (playernames.get(j).equals(tempPlayer)) {   //if players have same names show error message
                                    dialogHelper.showDialogMessage(NamePlayers.this, getString(R.string.mess_SamePlayerName), getResources().getDrawable(R.mipmap.warn_dialog));
                                    return;
                                }
                            }
                            playernames.add(tempPlayer);
                        }

                        // An empty field in slots 0 to 3 counts against team one, and in slots 4
                        // to 7 against team two. A count of 4 means the team is empty.
                        if (i < 4 && tempPlayer.equals("")) {  //count empty fields of the first team
                            missing_first++;
                        }
                        if (i >= 4 && tempPlayer.equals("")) {  //count empty fields of the second team
                            missing_second++;
                        }
                        useredit.putString("PlayerName" + i, tempPlayer);
                    }
                    if (switch_startingTeam.isChecked()) {
                        useredit.putInt("StartingTeam", 1);
                    } else {
                        useredit.putInt("StartingTeam", 0);
                    }
                    // All eight names and the switch state are saved before the team and ball
                    // checks. A warning below therefore still keeps the entered names.
                    useredit.apply();
                    // The default is 2 balls when the setting was never stored.
                    byte NumOfBalls = (byte) UserLocalData.getInt("NumOfBalls", 2);

                    if (missing_first == 4) {
                        dialogHelper.showDialogMessage(NamePlayers.this, getString(R.string.mess_teamWithoutPlayers), ResourcesCompat.getDrawable(getResources(), R.mipmap.warn_dialog, null));
                    } else if (missing_second == 4 && UserLocalData.getBoolean("NextLevel", false)) {
                        dialogHelper.showDialogMessage(NamePlayers.this, getString(R.string.mess_oneTeamButItems), ResourcesCompat.getDrawable(getResources(), R.mipmap.warn_dialog, null));
                    } else {
                        // The players per team equal 4 minus the empty fields. For example, with 2
                        // balls and three names in team one, 4 − 1 = 3 is more than 2, so the
                        // confirmation dialog appears instead of starting directly.
                        if (NumOfBalls >= (4 - missing_first) && NumOfBalls >= (4 - missing_second)) {
                            startActivity(new Intent(NamePlayers.this, Attack.class));
                        } else {
                            new AlertDialog.Builder(NamePlayers.this, R.style.AlertDialogTheme)
                                    .setTitle(getString(R.string.title_MorePlayersThanBalls))
                                    .setMessage(getString(R.string.mess_MorePlayersThanBalls))
                                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) { //if yes start game
                                            startActivity(new Intent(NamePlayers.this, Attack.class));
                                        }
                                    })
                                    .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) { //if no stay in activity
                                            dialog.cancel();
                                        }
                                    })
                                    .show();
                        }
                    }
                } else { //otherwise offer a bonus game for watching an ad video
                    // The dialog is not cancelable, so it closes only through Watch Ad or Cancel.
                    new AlertDialog.Builder(NamePlayers.this, R.style.AlertDialogTheme)
                            .setCancelable(false)
                            .setTitle(getString(R.string.title_bonusGame))
                            .setMessage(getString(R.string.mess_bonusGame))
                            .setPositiveButton(getString(R.string.watchAd), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (rewardedAd.isLoaded()) {
                                        final Activity activityContext = NamePlayers.this;
                                        RewardedAdCallback callback = new RewardedAdCallback() {
                                            @Override
                                            public void onRewardedAdClosed() {
                                                // Once closed, the shown ad is replaced by a newly
                                                // loading one for the next offer.
                                                rewardedAd = createAdFor(NamePlayers.this);
                                            }

                                            @Override
                                            public void onRewardedAdFailedToShow(int errorCode) {

                                                dialogHelper.showDialogMessage(NamePlayers.this, getString(R.string.mess_showAdError), getResources().getDrawable(R.mipmap.warn_dialog));
                                            }

                                            @Override
                                            public void onRewardedAdOpened() {
                                            }

                                            @Override
                                            public void onUserEarnedReward(RewardItem reward) {
                                                SharedPreferences UserLocalData = getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor useredit = UserLocalData.edit();
                                                // Resetting the timestamp to 0 makes the next start
                                                // tap pass the three-hour check and go through the
                                                // name validation.
                                                useredit.putLong("TimeStampLastGame", 0L);
                                                useredit.apply();
                                            }
                                        };
                                        rewardedAd.show(activityContext, callback);
                                    } else {
                                        // Starts loading a new ad and also resets the timestamp to
                                        // 0. The next start tap therefore reaches the name check
                                        // without an ad having been shown.
                                        rewardedAd = createRewardedAd();
                                        SharedPreferences.Editor useredit = UserLocalData.edit();
                                        useredit.putLong("TimeStampLastGame", 0L);  //if ad wasn't loaded yet, set timestamp 0
                                        useredit.apply();
                                        dialogHelper.showDialogMessage(NamePlayers.this, getString(R.string.mess_loadAdError), getResources().getDrawable(R.mipmap.warn_dialog));
                                        Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                                    }
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Builds a rewarded ad and starts loading it at once with empty load callbacks, then returns
     * it without waiting for the load to finish.
     */
    public final RewardedAd createRewardedAd() {
        RewardedAd rewardedAd = new RewardedAd(this, "ca-app-pub-3940256099942544/5224354917");
        RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), callback);
        return rewardedAd;
    }

    /**
     * Static wrapper so the anonymous ad callback can ask this activity for a fresh ad.
     */
    public static RewardedAd createAdFor(final NamePlayers namePlayers) {
        return namePlayers.createRewardedAd();
    }
}
