// Stand-in for material-intro's IntroActivity: shows the added pages one at a time, with a Next button
// (Done on the last page) and a Skip button that finishes the tutorial.
package com.heinrichreimersoftware.materialintro.app;

import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends AppCompatActivity {
    public final List<SimpleSlide> pages = new ArrayList<>();
    public boolean fullscreen;
    public int index;
    public LinearLayout root;
    public TextView titleView, messageView;
    public ImageView imageView;
    public Button nextButton, doneButton;

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void addSlide(SimpleSlide page) {
        pages.add(page);
        show(index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        titleView = new TextView(this);
        titleView.setTextSize(24);
        titleView.setGravity(Gravity.CENTER);
        imageView = new ImageView(this);
        messageView = new TextView(this);
        messageView.setGravity(Gravity.CENTER);
        doneButton = new Button(this);
        doneButton.setText("Skip");
        doneButton.setOnClickListener(v -> finish());
        nextButton = new Button(this);
        // Pages change only through these two buttons; the material-intro library's IntroActivity
        // also moves between pages by swiping.
        nextButton.setOnClickListener(v -> {
            if (index < pages.size() - 1) {
                show(index + 1);
            } else {
                finish();
            }
        });
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(doneButton, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(nextButton, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(titleView);
        root.addView(imageView, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(messageView);
        root.addView(buttons);
        setContentView(root);
    }

    public void show(int i) {
        if (root == null || i >= pages.size()) {
            return;
        }
        index = i;
        SimpleSlide page = pages.get(i);
        titleView.setText(page.title);
        messageView.setText(page.message);
        imageView.setImageResource(page.image);
        if (page.background != 0) {
            root.setBackgroundColor(ContextCompat.getColor(this, page.background));
        }
        // Here the darker colour only tints the button text; material-intro uses it to colour the
        // status bar.
        if (page.backgroundDark != 0) {
            nextButton.setTextColor(ContextCompat.getColor(this, page.backgroundDark));
            doneButton.setTextColor(ContextCompat.getColor(this, page.backgroundDark));
        }
        nextButton.setText(i == pages.size() - 1 ? "Done" : "Next");
    }
}
