/*
 * Keeps up to 16 user names in shared preferences under the keys "User0" to "User15", with an
 * empty string marking an unused slot. The lookup methods scan these slots one by one.
 * writeStatistics matches each stored name to a player in the game and saves one statistic file
 * per match, indexed by that user's slot.
 */
package app.pelrorix;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Adapter;
import android.widget.Spinner;

import com.BraraVo.R;

import java.io.IOException;
import java.util.ArrayList;

public class UserStore {

    /**
     * Bounds the slot keys User0 to User15 that every method here scans.
     */
    public final byte maxUsers = 16;
    public final DialogHelper dialogs = new DialogHelper();
    public final Context context;

    public UserStore(Context c){
        context = c;
    }

    public ArrayList<String> loadUserNames(){
        SharedPreferences settings = context.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
        ArrayList<String> users = new ArrayList<>();
        // Scans from slot 15 down, so names come back in reverse slot order; the byte counter ends
        // the loop when it reaches -1.
        for (byte i = (byte) (maxUsers - 1); i >= 0; i--){
            String userName = settings.getString("User" + i, "");
            if (!userName.equals(""))
                users.add(userName);
        }
        return users;
    }

    public ArrayList<String> getSpinnerNames(Spinner spinner){
        Adapter adapter = spinner.getAdapter();
        ArrayList<String> names = new ArrayList<>(adapter.getCount());
        // Each adapter item is cast to String, so the spinner must hold strings.
        for (int j = 0; j < adapter.getCount(); j++)
            names.add((String)adapter.getItem(j));
        return names;
    }

    public boolean addUser(String name){
        boolean added = false;
        SharedPreferences settings = context.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
        // Fills the first empty slot; with all 16 used it writes nothing and returns false.
        // Duplicates are not checked here.
        for (byte i = 0; i < maxUsers; i++) {
            if (settings.getString("User" + i, "").equals("")) {
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("User" + i, name);
                editor.apply();
                added = true;
                break;
            }
        }
        return added;
    }

    public boolean hasUser(String name){
        boolean has = false;
        SharedPreferences settings = context.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
        for (byte i = 0; i < maxUsers; i++)
            if (name.equals(settings.getString("User" + i, ""))) {
                has = true;
                break;
            }
        return has;
    }

    public int indexOfUser(String name){
        // A name that is not found yields 0, the same as slot 0.
        int index = 0;
        SharedPreferences settings = context.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
        for (byte i = 0; i < maxUsers; i++)
            if (settings.getString("User" + i, "").equals(name)) {
                index = i;
                break;
            }
        return index;
    }

    public void writeStatistics(Game game){
        ArrayList<String> userNames = loadUserNames();
        StringBuilder savedNames = new StringBuilder();
        boolean success = true;
        for (byte i = 0; i < userNames.size(); i++){
            PlayerStats player = game.findPlayer(userNames.get(i));
            if (player != null) {
                GameStatistic stat = new GameStatistic(game, player);
                try {
                    // The file index is the slot number, so a user's statistics stay tied to their
                    // slot.
                    stat.saveToFile(context, indexOfUser(userNames.get(i)));
                    savedNames.append(player.playerName).append("\n");
                } catch (IOException e) {
                    success = false;
                }
            }
        }
        // Names are appended only after a successful save, so if every save fails no dialog is
        // shown.
        if (savedNames.length() != 0)
            dialogs.showMessage(success ? context.getResources().getString(R.string.mess_GameAddedToStatistic, savedNames.toString()) :
                            context.getResources().getString(R.string.mess_ErrorWritingToInternalStorage),
                    success ? context.getResources().getDrawable(R.mipmap.info_dialog) : context.getResources().getDrawable(R.mipmap.warn_dialog));
        // Set whether or not anything was saved.
        game.waiting = true;
    }
}
