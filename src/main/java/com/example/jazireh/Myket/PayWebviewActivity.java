/*
 * Opens a web view and posts a form-encoded request to a fixed payment address. The form pairs
 * decrypted field names with the decrypted request value, the stored "token" preference and the
 * "sku" intent extra. The image button is handed to ClickDispatcher with action 14, and
 * decryptWithToken works the same way as in the plan screen.
 */
package com.example.jazireh.Myket;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ImageView;

import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.SDB;
import com.example.jazireh.R;

import app.listeners.BaseActivity;
import app.listeners.ClickDispatcher;

import app.purchase.UrlWebViewClient;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PayWebviewActivity extends BaseActivity {

    public WebView webView;
    public ImageView playStoreButton;
    public final String requestUrl="https://pay.example/Taghziye/googleBuy/request.php";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_webview);
        playStoreButton = (ImageView) findViewById(R.id.img_buyPlayStore);
        webView = (WebView) findViewById(R.id.wb_playstore);
        SharedPreferences myPrefs = this.getSharedPreferences("token", MODE_PRIVATE);
        // Must be stored before this screen opens, because the value goes straight into
        // URLEncoder.encode.
        String token = myPrefs.getString("token",null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        String parameters=null;
        try {
            // Builds "name=value&name=value&sku1=value": the field names come decrypted and
            // unencoded, and each value is URL-encoded as UTF-8.
            parameters = decryptWithToken(getResources().getString(R.string.name12)) + "="+URLEncoder.encode(decryptWithToken(getResources().getString(R.string.name13)), "UTF-8")+"&"+decryptWithToken(getResources().getString(R.string.name14))+"="+URLEncoder.encode(token, "UTF-8")+"&sku1="+URLEncoder.encode(getIntent().getStringExtra("sku"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        webView.setWebViewClient(new UrlWebViewClient());
        // The form string is sent as the POST body; because its values are percent-encoded, the
        // bytes do not depend on the default charset.
        webView.postUrl(requestUrl, parameters.getBytes());
        playStoreButton.setOnClickListener(new ClickDispatcher(14, this));
    }

    // Decrypts the given text with the stored "tokenp" key, or returns "" when no key is stored
    public final String decryptWithToken(String key){
        File tempDirr=new File(Environment.getExternalStorageDirectory()+"/db","temp");
        SDB sdb3=new SDB(this);
        sdb3.readLine(tempDirr,20);
        SharedPreferences prefs=getSharedPreferences("token",MODE_PRIVATE);
        String tokenp = prefs.getString("tokenp","" );
        Code code1 = new Code();
        String keyDecrypted="";
        // With no stored "tokenp", every field name and value built from this method is an empty
        // string.
        if(!tokenp.equals("")){
            keyDecrypted=  code1.decrypt(key , tokenp);
        }
        return keyDecrypted;
    }
}
