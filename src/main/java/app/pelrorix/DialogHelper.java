/*
 * Builds and shows the app's untitled dialogs with a transparent window background. Most variants
 * inflate the same info layout with a text and an icon and close on any touch; they differ in the
 * context they attach to, whether links are clickable and whether a timer closes them. The share
 * variant adds a button that screenshots the dialog, writes it to the cache and sends it by
 * content URI, and the feedback variant hands the game to FeedbackDialog with a cup picker. The
 * helper keeps no state; each show method builds a new Dialog.
 */
package app.pelrorix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.BraraVo.Attack;
import com.BraraVo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class DialogHelper {

    /** Shows an info dialog on the current activity that closes when touched **/
    public void showMessage(String message, Drawable icon) {
        // Attaches to the static current activity held by Attack instead of a passed-in one, so
        // that field must refer to a running activity when this runs.
        final Dialog dialog = new Dialog(Attack.currentActivity) {
            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                // Touches not consumed by the dialog's child views reach this handler, and
                // returning true consumes them.
                this.dismiss(); // Dismiss the dialog upon touch
                return true;
            }
        };

        // Window features must be requested before content is set, so this call has to come before
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.info_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text = dialog.findViewById(R.id.text_infodialog);
        text.setText(message);
        ImageView image = dialog.findViewById(R.id.icon_infodialog);
        image.setImageDrawable(icon);
        dialog.show();
    }

    @NonNull
    public final Bitmap captureView(@NonNull View view) {
        // The bitmap takes the view's current laid-out size; an unmeasured view has zero size, and
        // createBitmap throws IllegalArgumentException for that. draw then paints the view into
        // the bitmap without touching the screen.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /** The Info Dialog is shown to show a spanned message with clickable links **/
    public void showSpannedMessage(Activity activity, Spanned message, Drawable icon) {
        final Dialog dialog = new Dialog(activity) {
            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                this.dismiss(); // Dismiss the dialog upon touch
                return true;
            }
        };

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.info_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text = dialog.findViewById(R.id.text_infodialog);
        // Set so that link spans in the message receive clicks; without it the links are drawn but
        // do nothing.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(message);
        ImageView image = dialog.findViewById(R.id.icon_infodialog);
        image.setImageDrawable(icon);
        dialog.show();
    }

    /** The Info Dialog is shown to ask for the remaining cups **/
    public void showFeedbackDialog(Activity activity, Game game) {
        // The activity serves both as the dialog's context and as the activity FeedbackDialog
        // hands to its UserStore.
        final FeedbackDialog dialog = new FeedbackDialog(this, activity, activity, game);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps cannot close it; the dialog's button,
        // handled by FeedbackButtonListener, records the result and dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.feedback_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        NumberPicker nP_numOfRemainingCups = dialog.findViewById(R.id.nP_numOfRemainingCups);
        nP_numOfRemainingCups.setMinValue(0);
        // The picker runs from 0 to the configured starting cup count, for example 0 to 10 with
        // the default of 10 cups.
        nP_numOfRemainingCups.setMaxValue(game.settings.cups);

        dialog.show();
    }

    /** The timed dialog dismisses itself after the given time, unless the time is 0 **/
    public void showTimedMessage(Activity activity, String message, final int timeInMs, Drawable icon) {
        final Dialog dialog = new Dialog(activity) {
            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                this.dismiss(); // Dismiss the dialog upon touch
                return true;
            }
        };

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.info_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text = dialog.findViewById(R.id.text_infodialog);
        text.setText(message);
        ImageView image = dialog.findViewById(R.id.icon_infodialog);
        image.setImageDrawable(icon);
        dialog.show();

        // With 0 no timer is made and the dialog stays until touched or cancelled; a negative time
        // makes Timer.schedule throw IllegalArgumentException.
        if (timeInMs != 0) { // Timed dialog, close automatically
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                // Runs on this Timer's own background thread; since each timed dialog creates its
                // own Timer, cancelling it afterwards ends that thread.
                public void run() {
                    dialog.dismiss(); // when the task active then close the dialog
                    timer.cancel();   // also stop the timer thread
                }
            }, timeInMs);
        }
    }

    /** Helper function used to show a message dialog **/
    public void showDialogMessage(Activity activity, String message, Drawable icon) {
        final Dialog dialog = new Dialog(activity) {
            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                this.dismiss(); // Dismiss the dialog upon touch
                return true;
            }
        };

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.info_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text = dialog.findViewById(R.id.text_infodialog);
        text.setText(message);
        ImageView image = dialog.findViewById(R.id.icon_infodialog);
        image.setImageDrawable(icon);
        dialog.show();
    }

    /** The Info Dialog offers a button to share a screenshot of it on Instagram **/
    public void showShareDialog(final Activity activity, String message, Drawable icon) {
        final Dialog dialog = new Dialog(activity) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                final Button button = this.findViewById(R.id.bu_infoDialog);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button's text is swapped for a fixed tag only around the capture of
                        // the whole window's root view, then restored from the string resource.
                        button.setText("#BraraVo");
                        Bitmap bitmap = captureView(v.getRootView()); // Take a screenshot
                        button.setText(activity.getResources().getString(R.string.bu_InfoDialog));

                        try {
                            // The image goes to images/image.png under the app cache directory; an
                            // already existing directory is fine, and a real failure shows up as
                            // an IOException when the stream is opened.
                            File cachePath = new File(activity.getApplicationContext().getCacheDir(), "images");
                            //noinspection ResultOfMethodCallIgnored
                            cachePath.mkdirs(); // make the directory
                            FileOutputStream stream = new FileOutputStream(cachePath + "/image.png"); // overwrites this image every time
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            stream.close();
                        } catch (IOException e) {
                            // On any write failure the stack trace is printed and no share is
                            // started.
                            e.printStackTrace();
                            return;
                        }

                        File imagePath = new File(activity.getApplicationContext().getCacheDir(), "images");
                        File newFile = new File(imagePath, "image.png");
                        // The authority must match a FileProvider the app declares with a path
                        // covering this cache folder; getUriForFile throws
                        // IllegalArgumentException otherwise.
                        Uri contentUri = FileProvider.getUriForFile(activity.getApplicationContext(), "com.BraraVo.fileprovider", newFile);

                        if (contentUri != null) {
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            // The send intent is limited to a single app package and grants it
                            // temporary read access to the URI; the type comes from the content
                            // resolver.
                            shareIntent.setPackage("com.instagram.android");
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
                            shareIntent.setDataAndType(contentUri, activity.getContentResolver().getType(contentUri));
                            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                            activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.select)));
                        }
                    }
                });
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Same window setup as the other variants, but with the layout that holds the share
        // button.
        dialog.setContentView(R.layout.info_dialog_with_button);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text = dialog.findViewById(R.id.text_infodialog);
        text.setText(message);
        ImageView image = dialog.findViewById(R.id.icon_infodialog);
        image.setImageDrawable(icon);
        dialog.show();
    }
}
