/*
 * Builds the game-rules settings screen from the "PelroRixShPrefs" preferences and keeps those
 * preferences in step with the controls. onCreate first puts each stored value, or its default,
 * into a picker or switch. Only then does it attach listeners; each one saves its own key and
 * unchecks the Bundesliga preset switch. Some switches govern whether others are shown:
 * MultipleBallsInCup governs RemoveNeighbours and MoreCupsThanHits, LastHitEndsGame hides
 * AlwaysLastChance, and NextLevel shows the item-settings button. Long clicks open help dialogs.
 * Four section buttons fold groups of controls open or shut, using each arrow's rotation as the
 * state.
 */
package com.BraraVo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.pelrorix.DialogHelper;

/**
 * Settings screen for game rules. Each control writes its own key in the "PelroRixShPrefs"
 * preferences as soon as it changes, so there is no save step; the screen is rebuilt from those
 * keys every time it opens.
 */
public class Settings_a extends AppCompatActivity {
	
	/**
	 * All wiring happens once, here. Stored values go into the controls before any listener is
	 * attached, so those first setChecked and setValue calls save nothing and leave the preset
	 * switch alone.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {

		// The layout must be set before any findViewById below, or every lookup would find
		// nothing.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_a);
		
		// Create an ad.
	    AdView mAdView = (AdView) findViewById(R.id.adViewSettings);
	    // A plain request with no extra parameters; the banner loads on its own while the rest of
	    // onCreate goes on.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
	    // Controls are held in final locals so the anonymous listeners below can reach them long
	    // after onCreate returns.
	    final Button expReRackButton = (Button) findViewById(R.id.bu_expReRack);
	    final Button expGameStartButton = (Button) findViewById(R.id.bu_expGameStart);
	    final Button expGameEndButton = (Button) findViewById(R.id.bu_expGameEnd);
	    final Button expCupHitButton = (Button) findViewById(R.id.bu_expCupHit);
	    final ImageButton helpButton = (ImageButton) findViewById(R.id.bu_help);
	    final ImageButton itemSettingsButton = (ImageButton) findViewById(R.id.bu_itemSettings);
	    // Three pickers: cups by index into cupCountValues, balls and re-racks by their actual
	    // counts.
	    final NumberPicker numOfCupsPicker = (NumberPicker) findViewById(R.id.nP_numOfCups);
	    final NumberPicker numOfBallsPicker = (NumberPicker) findViewById(R.id.nP_numOfBalls);
	    final NumberPicker numOfReRacksPicker = (NumberPicker) findViewById(R.id.nP_numOfReRacks);
	    // Each rule switch stores its state under a preference key of the same name, such as
	    // "MultipleBallsInCup", except that the key for moreCupsThanHitsSwitch begins with a
	    // capital letter.
	    final SwitchCompat multipleBallsInCupSwitch = (SwitchCompat) findViewById(R.id.sw_MultipleBallsInCup);
	    final SwitchCompat moreCupsThanHitsSwitch = (SwitchCompat) findViewById(R.id.sw_moreCupsThanHits);
	    final SwitchCompat removeNeighboursSwitch = (SwitchCompat) findViewById(R.id.sw_RemoveNeighbours);
	    final SwitchCompat nextLevelSwitch = (SwitchCompat) findViewById(R.id.sw_NextLevel);
	    final SwitchCompat onlyOneBallBackSwitch = (SwitchCompat) findViewById(R.id.sw_OnlyOneBallBack);
	    final SwitchCompat alwaysAllowReRackSwitch = (SwitchCompat) findViewById(R.id.sw_AlwaysAllowReRack);
	    final SwitchCompat freeReRackSwitch = (SwitchCompat) findViewById(R.id.sw_FreeReRack);
	    final SwitchCompat onFireBonusSwitch = (SwitchCompat) findViewById(R.id.sw_OnFireBonus);
	    final SwitchCompat overtimeCupsSwitch = (SwitchCompat) findViewById(R.id.sw_OvertimeCups);
	    final SwitchCompat singleBallStartTeamSwitch = (SwitchCompat) findViewById(R.id.sw_SingleBallStartTeam);
	    final SwitchCompat bounceShotBonusSwitch = (SwitchCompat) findViewById(R.id.sw_BounceShotBonus);
	    final SwitchCompat lastHitEndsGameSwitch = (SwitchCompat) findViewById(R.id.sw_LastHitEndsGame);
	    final SwitchCompat alwaysLastChanceSwitch = (SwitchCompat) findViewById(R.id.sw_AlwaysLastChance);
	    final SwitchCompat timeLimitSwitch = (SwitchCompat) findViewById(R.id.sw_TimeLimit);
	    final SwitchCompat bundesligaRulesSwitch = (SwitchCompat) findViewById(R.id.sw_BundesligaRules);

	    // The cup picker works on indices 0 to 3 into cupCountValues, not on cup counts. The ball
	    // picker holds the count itself, 1 to 6, and the re-rack picker holds 0 to 5.
	    numOfCupsPicker.setMinValue(0);
	    numOfCupsPicker.setMaxValue(3);
	    numOfBallsPicker.setMinValue(1);
	    numOfBallsPicker.setMaxValue(6);
	    numOfReRacksPicker.setMinValue(0);
	    numOfReRacksPicker.setMaxValue(5);
	    
	    // Index-to-count table for the cup picker; index 2 shows and stands for 10 cups. The
	    // loader, the cup listener, the NextLevel check and the preset all translate through it,
	    // and the preset relies on "10" sitting at length-2.
	    final String[] cupCountValues = {"3","6","10","15"};
	    numOfCupsPicker.setDisplayedValues(cupCountValues);

	    // Defaults apply when a key is absent: 10 cups, 2 balls, 2 re-racks. The same file name
	    // and mode are used by every listener below.
	    SharedPreferences shPref = getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
		final int numOfCups = shPref.getInt("NumOfCups",10);
		final int numOfBalls = shPref.getInt("NumOfBalls",2);
		final int numOfReRacks = shPref.getInt("NumOfReRacks",2);
		
		// Maps the stored cup count back to a picker index by comparing strings; for a stored 10
		// the loop stops at i = 2. A stored count not in the table leaves the picker at the value
		// it already holds.
		for (byte i=0; i<cupCountValues.length; i++) {
			if (cupCountValues[i].equals(Integer.toString(numOfCups))) {
				numOfCupsPicker.setValue(i);
				break;
			}
		}
		
		// Ball and re-rack counts go straight into their pickers, because for these two the picker
		// value is the count.
		numOfBallsPicker.setValue(numOfBalls);
		numOfReRacksPicker.setValue(numOfReRacks);
	    
	    // Each switch gets its stored state or default. Defaults are on for MoreCupsThanHits,
	    // OnFireBonus and BounceShotBonus, and off for the rest.
	    multipleBallsInCupSwitch.setChecked(shPref.getBoolean("MultipleBallsInCup",false));
	    moreCupsThanHitsSwitch.setChecked(shPref.getBoolean("MoreCupsThanHits",true));
	    nextLevelSwitch.setChecked(shPref.getBoolean("NextLevel",false));
	    onlyOneBallBackSwitch.setChecked(shPref.getBoolean("OnlyOneBallBack",false));
	    removeNeighboursSwitch.setChecked(shPref.getBoolean("RemoveNeighbours",false));
	    alwaysAllowReRackSwitch.setChecked(shPref.getBoolean("AlwaysAllowReRack",false));
	    final boolean freeReRack = shPref.getBoolean("FreeReRack",false);
	    freeReRackSwitch.setChecked(freeReRack);
		final boolean onFireBonus = shPref.getBoolean("OnFireBonus",true);
		onFireBonusSwitch.setChecked(onFireBonus);
		final boolean overtimeCups = shPref.getBoolean("OvertimeCups",false);
		overtimeCupsSwitch.setChecked(overtimeCups);
		final boolean singleBallStartTeam = shPref.getBoolean("SingleBallStartTeam",false);
		singleBallStartTeamSwitch.setChecked(singleBallStartTeam);
		final boolean bounceShotBonus = shPref.getBoolean("BounceShotBonus",true);
		bounceShotBonusSwitch.setChecked(bounceShotBonus);
	    lastHitEndsGameSwitch.setChecked(shPref.getBoolean("LastHitEndsGame",false));
		final boolean alwaysLastChance = shPref.getBoolean("AlwaysLastChance",false);
	    alwaysLastChanceSwitch.setChecked(alwaysLastChance);
	    timeLimitSwitch.setChecked(shPref.getBoolean("TimeLimit",false));
	    final boolean bundesligaRules = shPref.getBoolean("BundesligaRules",false);
	    bundesligaRulesSwitch.setChecked(bundesligaRules);
	    
	    // INVISIBLE keeps the button's space in the layout. Lines at the end of onCreate later set
	    // it to GONE.
	    if (nextLevelSwitch.isChecked()) {
			itemSettingsButton.setVisibility(View.VISIBLE);
		} else {
			itemSettingsButton.setVisibility(View.INVISIBLE);
		}
		
	    // RemoveNeighbours is shown only with MultipleBallsInCup on, and MoreCupsThanHits only
	    // when RemoveNeighbours is also off. The two switch listeners and the cup-hit section
	    // button repeat this rule.
	    if (multipleBallsInCupSwitch.isChecked()) {
	    	removeNeighboursSwitch.setVisibility(View.VISIBLE);
	    	if (!removeNeighboursSwitch.isChecked()) {
	    		moreCupsThanHitsSwitch.setVisibility(View.VISIBLE);
			}
	    } else {
	    	removeNeighboursSwitch.setVisibility(View.GONE);
			moreCupsThanHitsSwitch.setVisibility(View.GONE);
	    }
	    
		// AlwaysLastChance is hidden while LastHitEndsGame is on. The LastHitEndsGame listener and
		// the game-end section button keep the same rule.
		if (lastHitEndsGameSwitch.isChecked()) {
			alwaysLastChanceSwitch.setVisibility(View.GONE);
		} else {
			alwaysLastChanceSwitch.setVisibility(View.VISIBLE);
		}
	    
	    nextLevelSwitch.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {     
	    	
             @Override     
             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            	 
            	// NextLevel is refused while the cup picker shows 3; index 0 maps through
            	// cupCountValues to "3". The warning dialog opens and the switch is set back,
            	// which calls this listener again with false. That nested call takes the else
            	// branch, saves false and hides the item button.
            	if (isChecked && (Integer.parseInt(cupCountValues[ numOfCupsPicker.getValue() ]) == 3)) {
            		DialogHelper dialogHelper = new DialogHelper();
            		dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.mess_itemsWith3Cups), ResourcesCompat.getDrawable(getResources(), R.mipmap.warn_dialog, null));
            		buttonView.setChecked(false);
        		} else {
        			// Accepted change: the state is saved with apply, which writes in the
        			// background, and the item-settings button follows it.
        			SharedPreferences shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
        			SharedPreferences.Editor editor = shPref.edit();
        			editor.putBoolean("NextLevel", isChecked);
        			editor.apply();
        			if (isChecked) {
        				itemSettingsButton.setVisibility(View.VISIBLE);
        			} else {
        				itemSettingsButton.setVisibility(View.INVISIBLE);
        			}
				}
                // This runs on both branches, so even a refused change unchecks the preset switch.
                bundesligaRulesSwitch.setChecked(false);
    	    }     
         });		
		
		multipleBallsInCupSwitch.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {     
	             @Override     
	             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	            	// Saves the key first, then reapplies the show/hide rule for the two dependent
	            	// switches from their current states.
	            	SharedPreferences shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = shPref.edit();
					editor.putBoolean("MultipleBallsInCup", isChecked);
					editor.apply();
					if (isChecked) {
						removeNeighboursSwitch.setVisibility(View.VISIBLE);
						// MoreCupsThanHits reappears only when RemoveNeighbours is off. When it is
						// on, the hidden switch keeps its stored state.
						if (!removeNeighboursSwitch.isChecked()) {
							moreCupsThanHitsSwitch.setVisibility(View.VISIBLE);
						}
					} else {
						removeNeighboursSwitch.setVisibility(View.GONE);
						moreCupsThanHitsSwitch.setVisibility(View.GONE);
					}
	                // The dependent switches are only hidden, not unchecked, so their stored
	                // states survive turning MultipleBallsInCup off.
	                bundesligaRulesSwitch.setChecked(false);
	    	    }
		});
		
		moreCupsThanHitsSwitch.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {     
			@Override     
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Saves the key and clears the preset; no other control depends on this switch.
				SharedPreferences shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = shPref.edit();
				editor.putBoolean("MoreCupsThanHits", isChecked);
				editor.apply();
				bundesligaRulesSwitch.setChecked(false);
			}
		});

		removeNeighboursSwitch.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {     
	             @Override     
	             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	            	// Turning RemoveNeighbours on hides MoreCupsThanHits, and turning it off shows
	            	// it. MultipleBallsInCup is not tested here; RemoveNeighbours is only visible
	            	// while that switch is on.
	            	SharedPreferences shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = shPref.edit();
					editor.putBoolean("RemoveNeighbours", isChecked);
					editor.apply();
					if (isChecked) {
						moreCupsThanHitsSwitch.setVisibility(View.GONE);
					} else {
						moreCupsThanHitsSwitch.setVisibility(View.VISIBLE);
					}
	                bundesligaRulesSwitch.setChecked(false);
	    	    }
		});
		
		onlyOneBallBackSwitch.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {     
            @Override     
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
           	// This listener and the similar ones below follow one pattern: save the switch's own
           	// key with apply, then uncheck the preset switch. Any hand-made change to a rule
           	// therefore turns the preset off.
           	SharedPreferences shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = shPref.edit();
				editor.putBoolean("OnlyOneBallBack", isChecked);
				editor.apply();
	                bundesligaRulesSwitch.setChecked(false);
   	    }
		});		

		alwaysAllowReRackSwitch.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {     
            @Override     
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
           	// Re-rack group: saves AlwaysAllowReRack, the rule the preset turns on.
           	SharedPreferences shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = shPref.edit();
				editor.putBoolean("AlwaysAllowReRack", isChecked);
				editor.apply();
                bundesligaRulesSwitch.setChecked(false);
	    }
		});
		
		freeReRackSwitch.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {     
	             @Override     
	             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	            	// Saves FreeReRack, which the preset turns off.
	            	SharedPreferences shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = shPref.edit();
					editor.putBoolean("FreeReRack", isChecked);
					editor.apply();
	                bundesligaRulesSwitch.setChecked(false);
	    	    }
		});
		
		onFireBonusSwitch.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {     
            @Override     
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
           	// Saves OnFireBonus. The preset sets it off, and this listener then clears the preset
           	// switch again, which the preset's last steps undo.
           	SharedPreferences shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = shPref.edit();
				editor.putBoolean("OnFireBonus", isChecked);
				editor.apply();
                bundesligaRulesSwitch.setChecked(false);
	    }
		});
		
		overtimeCupsSwitch.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {     
            @Override     
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
           	// Saves OvertimeCups; the preset turns it on.
           	SharedPreferences shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = shPref.edit();
				editor.putBoolean("OvertimeCups", isChecked);
				editor.apply();
                bundesligaRulesSwitch.setChecked(false);
	    }
		});
		
		singleBallStartTeamSwitch.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {     
            @Override     
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
           	// Saves SingleBallStartTeam; the preset turns it on.
           	SharedPreferences shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = shPref.edit();
				editor.putBoolean("SingleBallStartTeam", isChecked);
				editor.apply();
                bundesligaRulesSwitch.setChecked(false);
	    }
		});
		
		bounceShotBonusSwitch.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {     
            @Override     
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
           	// Saves BounceShotBonus; the preset turns it off.
           	SharedPreferences shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = shPref.edit();
				editor.putBoolean("BounceShotBonus", isChecked);
				editor.apply();
                bundesligaRulesSwitch.setChecked(false);
	    }
		});
		
		// After saving and clearing the preset, this hides AlwaysLastChance while this rule is on
		// and shows it again when it is off.
		final CompoundButton.OnCheckedChangeListener lastHitEndsGameListener = new CompoundButton.OnCheckedChangeListener() {     
            @Override     
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = shPref.edit();
				editor.putBoolean("LastHitEndsGame", isChecked);
				editor.apply();
                bundesligaRulesSwitch.setChecked(false);
            	if (isChecked) {
					alwaysLastChanceSwitch.setVisibility(View.GONE);
				} else {
					alwaysLastChanceSwitch.setVisibility(View.VISIBLE);
				}
	    }
		};
		
		// Attached by variable, like the other named listeners, so the same object stays on the
		// switch.
		lastHitEndsGameSwitch.setOnCheckedChangeListener(lastHitEndsGameListener);
		
		alwaysLastChanceSwitch.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {     
	            @Override     
	            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	           	// Saves AlwaysLastChance. The switch can still be set by the preset while it is
	           	// hidden.
	           	SharedPreferences shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = shPref.edit();
					editor.putBoolean("AlwaysLastChance", isChecked);
					editor.apply();
	                bundesligaRulesSwitch.setChecked(false);
	    	    }
		});
		
		timeLimitSwitch.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {     
            @Override     
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
           	// Saves TimeLimit; the preset turns it off.
           	SharedPreferences shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = shPref.edit();
				editor.putBoolean("TimeLimit", isChecked);
				editor.apply();
                bundesligaRulesSwitch.setChecked(false);
	    }
		});
		
		// For balls the picker value is the count itself, so a user move to 3 stores NumOfBalls =
		// 3.
		final NumberPicker.OnValueChangeListener numOfBallsListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal){
        	   SharedPreferences shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = shPref.edit();
				editor.putInt("NumOfBalls", newVal);
				editor.apply();
				bundesligaRulesSwitch.setChecked(false);
            }
		};
      
		// NumberPicker calls this only for user changes; the preset's setValue does not reach it.
		numOfBallsPicker.setOnValueChangedListener(numOfBallsListener);
		
		// Same pattern as for balls: newVal 4 stores NumOfReRacks = 4.
		final NumberPicker.OnValueChangeListener numOfReRacksListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal){
        	   SharedPreferences shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = shPref.edit();
				editor.putInt("NumOfReRacks", newVal);
				editor.apply();
				bundesligaRulesSwitch.setChecked(false);
            }
		};  
      
		numOfReRacksPicker.setOnValueChangedListener(numOfReRacksListener);
		
		// Here newVal is an index, so newVal 3 stores NumOfCups 15. With NextLevel on, index 0 (3
		// cups) is refused by putting the picker back to oldVal. NumberPicker.setValue does not
		// notify listeners, so there is no second call. Nothing is saved in that case, yet the
		// preset is still cleared.
		NumberPicker.OnValueChangeListener numOfCupsListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal){ 
        		 if (nextLevelSwitch.isChecked() && (Integer.parseInt(cupCountValues[newVal]) == 3)) {
        			 picker.setValue(oldVal);
				} else {  
					SharedPreferences shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = shPref.edit();
					editor.putInt("NumOfCups", Integer.parseInt(cupCountValues[newVal]));
					editor.apply();
				}
        		bundesligaRulesSwitch.setChecked(false);
            }
		};
		// The cup picker stays on index values; only its listener and loader convert to and from
		// counts.
		numOfCupsPicker.setOnValueChangedListener(numOfCupsListener);
		
		// Checking applies the preset, and unchecking only saves false. Each setChecked below that
		// changes a switch runs that switch's listener, which saves its key and unchecks this
		// switch, so this listener is re-entered with false.
		final CompoundButton.OnCheckedChangeListener bundesligaListener = new CompoundButton.OnCheckedChangeListener() {     
            @Override     
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            	SharedPreferences shPref;
				SharedPreferences.Editor editor;
			 	shPref = Settings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
				editor = shPref.edit();
				editor.putBoolean("BundesligaRules", isChecked);
				editor.apply();
       		 	if (isChecked) {
       		 		// Index length-2 is 2, which is "10" in cupCountValues, so NumOfCups becomes
       		 		// 10. The picker's setValue does not run its listener, so the count is written
       		 		// here by hand; the same goes for balls and re-racks below.
       		 		numOfCupsPicker.setValue(cupCountValues.length-2); // 10 cups
       		 		editor.putInt("NumOfCups", Integer.parseInt(cupCountValues[cupCountValues.length-2]));
       		 		editor.apply();
       		 		
       		 		numOfBallsPicker.setValue(2); // 2 balls
	       		 	editor.putInt("NumOfBalls", 2);
		       		editor.apply();
 		 			// Only switches whose state actually changes fire their listeners and save
 		 			// their keys. A switch already in the preset state keeps its stored value
 		 			// unchanged.
 		 			singleBallStartTeamSwitch.setChecked(true);
				 	nextLevelSwitch.setChecked(false);
				 	multipleBallsInCupSwitch.setChecked(false);
				 	onlyOneBallBackSwitch.setChecked(true);
				 	onFireBonusSwitch.setChecked(false);
				 	bounceShotBonusSwitch.setChecked(false);

				 	// Three re-racks by picker value, stored directly because setValue does not
				 	// save on its own.
				 	numOfReRacksPicker.setValue(3); // 3 re-racks
	       		 	editor.putInt("NumOfReRacks", 3);
		       		editor.apply();
	 		 		alwaysAllowReRackSwitch.setChecked(true);
	 		 		freeReRackSwitch.setChecked(false);

       		 		// If LastHitEndsGame was on, its listener makes AlwaysLastChance visible again
       		 		// before that switch is checked.
       		 		lastHitEndsGameSwitch.setChecked(false);
       		 		alwaysLastChanceSwitch.setChecked(true);
       		 		overtimeCupsSwitch.setChecked(true);
       		 		timeLimitSwitch.setChecked(false);
       		 		
       		 		// The nested listeners may have unchecked this switch by now. Detaching this
       		 		// listener, rechecking and reattaching it shows the switch on without running
       		 		// the preset again; "this" is the anonymous listener itself.
       		 		bundesligaRulesSwitch.setOnCheckedChangeListener(null);
       		 		bundesligaRulesSwitch.setChecked(true);
       		 		bundesligaRulesSwitch.setOnCheckedChangeListener(this);
				}
            }
		};
		// Attached after every other control listener so the preset can drive them all.
		bundesligaRulesSwitch.setOnCheckedChangeListener(bundesligaListener);
		
		// Opens the item settings screen. Every place that shows this button checks that NextLevel
		// is on.
		itemSettingsButton.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            // Start a new activity
            startActivity(new Intent(Settings_a.this, ItemSettings_a.class));
            }
        });
	    
	    // The help button and the long clicks below each open a dialog with their own string and
	    // the info icon.
	    helpButton.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        	// display help information
        	DialogHelper dialogHelper = new DialogHelper();
			dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.mess_helpSettings), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
        }});
	    
	    final TextView numOfCupsLabel = findViewById(R.id.tv_numOfCups);
	    numOfCupsLabel.setOnLongClickListener(new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.help_numOfCups), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            // Returning false leaves the long click unconsumed, so any further handling the
	            // platform does for it still runs.
	            return false;
	        }
	    });
	    
	    // The label, not the picker, carries the long click for balls, as for cups and re-racks.
	    final TextView numOfBallsLabel = findViewById(R.id.tv_numOfBalls);
	    numOfBallsLabel.setOnLongClickListener(new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.help_numOfBalls), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            return false;
	        }
	    });
	    
	    final TextView numOfReRacksLabel = findViewById(R.id.tv_numOfReRacks);
	    numOfReRacksLabel.setOnLongClickListener(new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.help_numOfReRacks), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            return false;
	        }
	    });
	    
	    // On switches, a long click opens help, while a normal tap still toggles the switch and
	    // runs its change listener.
	    multipleBallsInCupSwitch.setOnLongClickListener(new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.help_multipleBallsInOneCup), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            return false;
	        }
	    });
	    
	    removeNeighboursSwitch.setOnLongClickListener(new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.help_removeNeighbours), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            return false;
	        }
	    });
	    
	    moreCupsThanHitsSwitch.setOnLongClickListener(new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.help_moreCupsThanHits), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            return false;
	        }
	    });
	    
	    onlyOneBallBackSwitch.setOnLongClickListener(new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.help_OnlyOneBallBack), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            return false;
	        }
	    });
	    
	    nextLevelSwitch.setOnLongClickListener(new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.help_nextLevel), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            return false;
	        }
	    });
	    
	    alwaysAllowReRackSwitch.setOnLongClickListener(new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.help_alwaysAllowReRack), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            return false;
	        }
	    });
	    
	    // Kept in a variable and attached on the next statement; it works like the inline help
	    // listeners.
	    final View.OnLongClickListener freeReRackHelpListener = new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.help_freeReRacks), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            return false;
	        }
	    };

		    
	    freeReRackSwitch.setOnLongClickListener(freeReRackHelpListener);
	    
	    onFireBonusSwitch.setOnLongClickListener(new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.help_onFireBonus), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            return false;
	        }
	    });
	    
	    overtimeCupsSwitch.setOnLongClickListener(new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.help_OvertimeCups), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            return false;
	        }
	    });
	    
	    singleBallStartTeamSwitch.setOnLongClickListener(new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.help_SingleBallStartTeam), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            return false;
	        }
	    });
	    
	    bounceShotBonusSwitch.setOnLongClickListener(new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.help_BounceShotBonus), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            return false;
	        }
	    });
	    
	    // Also attached by variable. The help is reachable only while the switch is visible.
	    final View.OnLongClickListener alwaysLastChanceHelpListener = new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.help_AlwaysLastChance), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            return false;
	        }
	    };
	    
	    alwaysLastChanceSwitch.setOnLongClickListener(alwaysLastChanceHelpListener);
	    
	    lastHitEndsGameSwitch.setOnLongClickListener(new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.help_LastHitEndsGame), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            return false;
	        }
	    });
	    
	    timeLimitSwitch.setOnLongClickListener(new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showDialogMessage(Settings_a.this, getString(R.string.help_TimeLimit), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            return false;
	        }
	    });
	    
	    // The preset's help text holds HTML, so it is parsed with Html.fromHtml and shown through
	    // the spanned-message variant.
	    bundesligaRulesSwitch.setOnLongClickListener(new View.OnLongClickListener() {
	        public boolean onLongClick(View v) {
	        	// display help information
	        	DialogHelper dialogHelper = new DialogHelper();
				dialogHelper.showSpannedMessage(Settings_a.this, Html.fromHtml(getString(R.string.help_BundesligaRules)), ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
	            return false;
	        }
	    });
		// Each section button toggles its group. The arrow's rotation is the only record of open
		// or shut: 180 means shut, and the arrow is flipped after the group changes.
		expReRackButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Views are looked up again on each click rather than taken from the finals above;
				// freeReRackSwitch comes from the captured local.
				ImageView arrowIV = (ImageView) findViewById(R.id.iv_expReRack);
				TextView numOfReRacksTV = (TextView) findViewById(R.id.tv_numOfReRacks);
				NumberPicker numOfReRacksNP = (NumberPicker) findViewById(R.id.nP_numOfReRacks);
				SwitchCompat alwaysAllowReRackSW = (SwitchCompat) findViewById(R.id.sw_AlwaysAllowReRack);

				// Opening shows the re-rack label, picker and both switches. Closing removes them
				// from the layout with GONE.
				if (arrowIV.getRotation() == 180) {
					numOfReRacksTV.setVisibility(View.VISIBLE);
					numOfReRacksNP.setVisibility(View.VISIBLE);
					alwaysAllowReRackSW.setVisibility(View.VISIBLE);
					freeReRackSwitch.setVisibility(View.VISIBLE);
					arrowIV.setRotation(0);
				} else {
					numOfReRacksTV.setVisibility(View.GONE);
					numOfReRacksNP.setVisibility(View.GONE);
					alwaysAllowReRackSW.setVisibility(View.GONE);
					freeReRackSwitch.setVisibility(View.GONE);
					arrowIV.setRotation(180);
				}
			}
		});
		expGameStartButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Game-start group: cup and ball pickers with their labels, two switches and the
				// item button.
				ImageView arrowIV = (ImageView) findViewById(R.id.iv_expGameStart);
				SwitchCompat singleBallStartTeamSW = (SwitchCompat) findViewById(R.id.sw_SingleBallStartTeam);
				SwitchCompat nextLevelSW = (SwitchCompat) findViewById(R.id.sw_NextLevel);
				ImageButton itemSettingsBU = (ImageButton) findViewById(R.id.bu_itemSettings);
				NumberPicker numOfCupsNP = (NumberPicker) findViewById(R.id.nP_numOfCups);
				NumberPicker numOfBallsNP = (NumberPicker) findViewById(R.id.nP_numOfBalls);
				TextView numOfCupsTV = (TextView) findViewById(R.id.tv_numOfCups);
				TextView numOfBallsTV = (TextView) findViewById(R.id.tv_numOfBalls);

				if (arrowIV.getRotation() == 180) {
					numOfCupsTV.setVisibility(View.VISIBLE);
					numOfBallsTV.setVisibility(View.VISIBLE);
					numOfBallsNP.setVisibility(View.VISIBLE);
					numOfCupsNP.setVisibility(View.VISIBLE);
					singleBallStartTeamSW.setVisibility(View.VISIBLE);
					nextLevelSW.setVisibility(View.VISIBLE);
					// Opening shows the item-settings button only with NextLevel on, while closing
					// hides it in any case.
					if (nextLevelSW.isChecked()) {
						itemSettingsBU.setVisibility(View.VISIBLE);
					}
					arrowIV.setRotation(0);
				} else {
					numOfCupsTV.setVisibility(View.GONE);
					numOfBallsTV.setVisibility(View.GONE);
					numOfBallsNP.setVisibility(View.GONE);
					numOfCupsNP.setVisibility(View.GONE);
					singleBallStartTeamSW.setVisibility(View.GONE);
					nextLevelSW.setVisibility(View.GONE);
					itemSettingsBU.setVisibility(View.GONE);
					arrowIV.setRotation(180);
				}
			}
		});
		expGameEndButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Game-end group: four switches, one of which depends on another.
				ImageView arrowIV = (ImageView) findViewById(R.id.iv_expGameEnd);
				SwitchCompat overtimeCupsSW = (SwitchCompat) findViewById(R.id.sw_OvertimeCups);
				SwitchCompat alwaysLastChanceSW = (SwitchCompat) findViewById(R.id.sw_AlwaysLastChance);
				SwitchCompat lastHitEndsGameSW = (SwitchCompat) findViewById(R.id.sw_LastHitEndsGame);
				SwitchCompat timeLimitSW = (SwitchCompat) findViewById(R.id.sw_TimeLimit);

				if (arrowIV.getRotation() == 180) {
					overtimeCupsSW.setVisibility(View.VISIBLE);
					lastHitEndsGameSW.setVisibility(View.VISIBLE);
					timeLimitSW.setVisibility(View.VISIBLE);
					// Opening repeats the LastHitEndsGame rule, so AlwaysLastChance stays hidden
					// while that rule is on.
					if (lastHitEndsGameSW.isChecked()) {
						alwaysLastChanceSW.setVisibility(View.GONE);
					} else {
						alwaysLastChanceSW.setVisibility(View.VISIBLE);
					}
					arrowIV.setRotation(0);
				} else {
					overtimeCupsSW.setVisibility(View.GONE);
					lastHitEndsGameSW.setVisibility(View.GONE);
					alwaysLastChanceSW.setVisibility(View.GONE);
					timeLimitSW.setVisibility(View.GONE);
					arrowIV.setRotation(180);
				}
			}
		});
		expCupHitButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Cup-hit group: six switches, two of which depend on others.
				ImageView arrowIV = (ImageView) findViewById(R.id.iv_expCupHit);
				SwitchCompat multipleBallsInOneCupSW = (SwitchCompat) findViewById(R.id.sw_MultipleBallsInCup);
				SwitchCompat moreCupsThanHitsSW = (SwitchCompat) findViewById(R.id.sw_moreCupsThanHits);
				SwitchCompat removeNeighboursSW = (SwitchCompat) findViewById(R.id.sw_RemoveNeighbours);
				SwitchCompat onlyOneBallBackSW = (SwitchCompat) findViewById(R.id.sw_OnlyOneBallBack);
				SwitchCompat onFireBonusSW = (SwitchCompat) findViewById(R.id.sw_OnFireBonus);
				SwitchCompat bounceShotBonusSW = (SwitchCompat) findViewById(R.id.sw_BounceShotBonus);

				if (arrowIV.getRotation() == 180) {
					multipleBallsInOneCupSW.setVisibility(View.VISIBLE);
					// Opening restores the dependency rule, the same as at load time and in the
					// switch listeners. Closing hides all six without changing their states.
					if (multipleBallsInOneCupSW.isChecked()) {
						removeNeighboursSW.setVisibility(View.VISIBLE);
						if (!removeNeighboursSW.isChecked()) {
							moreCupsThanHitsSW.setVisibility(View.VISIBLE);
						}
					}
					onlyOneBallBackSW.setVisibility(View.VISIBLE);
					onFireBonusSW.setVisibility(View.VISIBLE);
					bounceShotBonusSW.setVisibility(View.VISIBLE);
					arrowIV.setRotation(0);
				} else {
					multipleBallsInOneCupSW.setVisibility(View.GONE);
					removeNeighboursSW.setVisibility(View.GONE);
					moreCupsThanHitsSW.setVisibility(View.GONE);
					onlyOneBallBackSW.setVisibility(View.GONE);
					onFireBonusSW.setVisibility(View.GONE);
					bounceShotBonusSW.setVisibility(View.GONE);
					arrowIV.setRotation(180);
				}
			}
		});

		// These run after the visibility choices above, so the item button and the three dependent
		// switches begin hidden whatever their stored states. Opening their section through its
		// button shows them again by the same rules.
		itemSettingsButton.setVisibility(Button.GONE);
		removeNeighboursSwitch.setVisibility(View.GONE);
		moreCupsThanHitsSwitch.setVisibility(View.GONE);
		alwaysLastChanceSwitch.setVisibility(View.GONE);

	}	
	
}
