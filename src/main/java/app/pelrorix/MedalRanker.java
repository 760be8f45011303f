package app.pelrorix;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.BraraVo.R;

import java.util.Locale;

public class MedalRanker {

    public final int[] thresholds;

    public final String[] medalIcons;

    /**
     * Accept and store the thresholds
     *
     * @param medalThresholds the score thresholds of the bronze, silver and gold medal
     */
    public MedalRanker(int[] medalThresholds) {

        // Cloned so later changes to the caller's array do not shift the thresholds; thresholds
        // are expected in ascending order of bronze, silver, gold.
        thresholds = medalThresholds.clone();
        // Icon names line up with thresholds by index, so thresholds must not hold more than three
        // entries.
        medalIcons = new String[]{"R.mipmap.bronzemedal_icon", "R.mipmap.silvermedal_icon", "R.mipmap.goldmedal_icon"};

    }

    /**
     * Find highest medal the score deserves
     *
     * @param score the score to look up
     * @return a string naming the icon of the found medal, or an empty string if none
     */
    public final String medalFor(int score) {

        String medal = "";

        // Every threshold is checked and the last one reached wins, so with ascending thresholds
        // the highest medal is returned; for example, thresholds {10, 20, 30} and score 25 give
        // the silver icon.
        for (byte i = 0; i < thresholds.length; i++) {
            if (score >= thresholds[i])
                medal = medalIcons[i];
        }

        return medal;

    }

    public void showScore(Activity context, int score, int progressBarId, int textViewId, int imageViewId) {

        ProgressBar donut = context.findViewById(progressBarId);

        // The max becomes the smallest threshold at or above the score; above every threshold it
        // is 0.
        donut.setMax(findThreshold(score));
        donut.setProgress(score);

        ImageView medal = context.findViewById(imageViewId);

        String curIcon = medalFor(score);

        if (curIcon.equals("")) {
            medal.setVisibility(View.INVISIBLE);
        } else {

            medal.setVisibility(View.VISIBLE);

            // Maps the icon name back to its resource; a name not listed here leaves the
            // background as it was.
            switch (curIcon) {
                case "R.mipmap.bronzemedal_icon":
                    medal.setBackgroundResource(R.mipmap.bronzemedal_icon);
                    break;
                case "R.mipmap.silvermedal_icon":
                    medal.setBackgroundResource(R.mipmap.silvermedal_icon);
                    break;
                case "R.mipmap.goldmedal_icon":
                    medal.setBackgroundResource(R.mipmap.goldmedal_icon);
                    break;
            }

        }

        TextView scoreView = context.findViewById(textViewId);

        String scoreString = Integer.toString(score);

        // Walks downward so the smallest threshold not below the score is written last; for
        // example, thresholds {10, 20, 30} and score 15 give "15/20", while a score above every
        // threshold keeps the plain number.
        for (byte i = (byte) (thresholds.length - 1); i >= 0; i--) {

            if (score <= thresholds[i]) {
                scoreString = score + "/" + thresholds[i];
            }

        }

        scoreView.setText(scoreString);

    }

    public void showScoreWithDecimal(Activity context, double score, int progressBarId, int textViewId, int imageViewId) {

        ProgressBar donut = context.findViewById(progressBarId);

        // The interval is found for the score rounded up, as the text below finds it, while the
        // cast truncates, so 19.9 gets the medal of 19.
        donut.setMax(findThreshold((int) Math.ceil(score)));
        donut.setProgress((int) score);

        ImageView medal = context.findViewById(imageViewId);

        String curIcon = medalFor((int) score);

        if (curIcon.equals("")) {
            medal.setVisibility(View.INVISIBLE);
        } else {

            medal.setVisibility(View.VISIBLE);

            switch (curIcon) {
                case "R.mipmap.bronzemedal_icon":
                    medal.setBackgroundResource(R.mipmap.bronzemedal_icon);
                    break;
                case "R.mipmap.silvermedal_icon":
                    medal.setBackgroundResource(R.mipmap.silvermedal_icon);
                    break;
                case "R.mipmap.goldmedal_icon":
                    medal.setBackgroundResource(R.mipmap.goldmedal_icon);
                    break;
            }

        }

        TextView scoreView = context.findViewById(textViewId);

        // English locale keeps the decimal point a dot whatever the device language.
        String scoreString = String.format(Locale.ENGLISH, "%.1f", score);

        for (byte i = (byte) (thresholds.length - 1); i >= 0; i--) {

            if (score <= thresholds[i]) {
                scoreString = String.format(Locale.ENGLISH, "%.1f", score) + "/" + thresholds[i];
            }

        }

        scoreView.setText(scoreString);

    }

    /**
     * Find the upper limit of the score interval
     *
     * @param score the score in the interval
     * @return the upper limit of its interval
     */
    public final int findThreshold(int score) {

         int top = 0;

        // Searching downward leaves the smallest threshold that is greater than or equal to the
        // score; returns 0 when the score exceeds every threshold or the array is empty.
        for (byte i = (byte) (thresholds.length - 1); i >= 0; i--) {

            if (score <= thresholds[i]) {
               top = thresholds[i];
            }

        }

        return top;

    }

}
