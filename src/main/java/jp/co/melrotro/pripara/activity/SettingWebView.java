/*
 * Shows a web page inside the app. onCreate reads the launching Intent once: its URL extra is
 * loaded into the WebView and its ID extra picks the title image. A click delivered to onClick
 * plays the back sound and closes the activity, and the menu key is swallowed.
 */
package jp.co.melrotro.pripara.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import jp.co.melrotro.pripara.R;

public class SettingWebView extends Activity implements View.OnClickListener {

    private WebView webView;

    /**
     * The WebViewClient keeps link navigation inside this WebView rather than handing it to
     * another app, and JavaScript is enabled for the loaded pages.
     */
    public void loadWebPage(Intent intent){
        String url = intent.getStringExtra("URL");
        webView = (WebView)this.findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    /**
     * The ID extra must be present as an Integer, because unboxing a missing extra throws. Ids
     * other than the two listed leave the title image unchanged.
     */
    public void showTitleImage(Intent intent){
        int id = (Integer) intent.getSerializableExtra("ID");
        ImageView titleImage = (ImageView) findViewById(R.id.webViewTitle);
        switch (id){
            case R.id.termPolicies:
                titleImage.setImageResource(R.drawable.g52_tp);
                break;
            case R.id.howToUse:
                titleImage.setImageResource(R.drawable.g52_htu);
                break;
        }
    }

    /**
     * The sound player releases itself when playback completes, so finish does not wait for it.
     */
    @Override
    public void onClick(View v) {
        MediaPlayer pageMovement = MediaPlayer.create(getApplicationContext(), R.raw.se_fe_back);
        pageMovement.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.stop();
                mp.release();
            }
        });
        try {
            pageMovement.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seting_web_view);

        Intent intent = getIntent();

        loadWebPage(intent);

        showTitleImage(intent);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_web_view, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
