/*
 * A small info screen. One button opens a fixed web page in whatever app handles the link, or
 * shows a warning dialog if no app can. Another button reopens the tutorial. A text view shows a
 * fixed version string.
 */
package com.BraraVo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.pelrorix.DialogHelper;

import androidx.appcompat.app.AppCompatActivity;

public class Home extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.home);
        ((Button) findViewById(R.id.bu_homePage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action string is the standard Intent.ACTION_VIEW, so Android picks the app
                // registered for this https link, usually a browser.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://partygame.example/home-page"));
                // resolveActivity returns null when no installed activity accepts the intent;
                // starting it anyway would throw ActivityNotFoundException. The return after
                // startActivity keeps the fallback dialog from showing when the link opens.
                if (intent.resolveActivity(Home.this.getPackageManager()) != null) {
                    Home.this.startActivity(intent);
                    return;
                }
                // No app can open the link, so tell the user instead
                DialogHelper dialogHelper = new DialogHelper();
                Home home = Home.this;
                dialogHelper.showDialogMessage(home, home.getString(R.string.mess_noBrowser), Home.this.getResources().getDrawable(R.mipmap.warn_dialog));
            }
        });
        ((Button) findViewById(R.id.bu_tutorial)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same tutorial that MainActivity starts on first launch, so users can
                // view it again at any time.
                Home.this.startActivity(new Intent(Home.this, MainIntroActivity.class));
            }
        });
        ((TextView) findViewById(R.id.versionInfo)).setText("1.1.7");
    }
}
