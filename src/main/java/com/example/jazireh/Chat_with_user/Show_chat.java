/*
 * Shows a chat list screen whose data comes from a network request made right after creation.
 * onCreate colours the status bar, finds the views, reads the subscription token and the stored
 * URL resource, then calls showChats. The retry text routes clicks through ClickDispatcher with
 * this activity. showChats stops early with an error view when no network is active. Otherwise it
 * decrypts the URL with a key kept in the "token" preferences and queues a TokenRequest on
 * SharedRequestQueue, whose responses go to ResponseHandler and MultiCallback.
 */
package com.example.jazireh.Chat_with_user;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.SDB;
import com.example.jazireh.R;

import app.listeners.ClickDispatcher;
import app.listeners.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import backup.TokenRequest;
import backup.MultiCallback;
import app.network.ResponseHandler;
import app.network.SharedRequestQueue;

public class Show_chat extends BaseActivity {
    public RecyclerView recyclerView;
    public CardView cvSms;
    public TextView txt;
    public TextView talash;
    public ProgressBar pb;
    public String token_eshterak="";
    public static final int DEFAULT_STATE = 0;
    public SharedPreferences sharedPreferences;
    public final ArrayList<Object> arrayList = new ArrayList<>();
    /**
     * Holds the resource text in its stored form. Decryption happens each time showChats runs, not
     * once here.
     */
    public String URL_cart = "";
    /**
     * Decrypts with the key stored under "tokenp" in the "token" preferences. When that key is
     * missing or empty, the result is "" rather than the input, so showChats then queues a request
     * with an empty URL. SDB.readLine on the "temp" file in a "db" folder of external storage runs
     * first on every call.
     */
    public final String  decrypt ( String string_decrypt ) {
        SDB sdb = new SDB(this);
        sdb.readLine(new File(Environment.getExternalStorageDirectory() + "/db", "temp"), 20);
        SharedPreferences sharedPreferences = getSharedPreferences(
                "token" , Context.MODE_PRIVATE);
        String token_decrypt = sharedPreferences.getString("tokenp","");
        Code code = new Code();
        if (!token_decrypt.equals("")) {
            string_decrypt = code.decrypt(string_decrypt,token_decrypt);
        }else {
            string_decrypt = "";
        }
        return string_decrypt;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_chat);
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.setStatusBarColor(getResources().getColor(R.color.orange_400));

        pb = findViewById(R.id.progressbar_show_chat);
        txt = findViewById(R.id.txt_show_chat_error);
        talash = findViewById(R.id.txt_show_chat_talash_mojadad);
        recyclerView = findViewById(R.id.recyclerview_show_chat);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cvSms = findViewById(R.id.cv_sms_button);


        // The key "token" here is distinct from "tokenp", which decrypt uses. A missing value
        // leaves the field empty.
        this.token_eshterak = getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", "");
        this.URL_cart = getResources().getString(R.string.name36);

        // Must run after every view is found, since showChats touches pb, txt and cvSms.
        showChats();
        talash.setOnClickListener(new ClickDispatcher(3, this));

    }

    public final void showChats() {
        ConnectivityManager manager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        // A null active network means offline: the progress bar is hidden, the error text and SMS
        // card are shown, and no request is queued.
        if (manager.getActiveNetworkInfo() == null) {
            pb.setVisibility(View.GONE);
            txt.setVisibility(View.VISIBLE);
            cvSms.setVisibility(View.VISIBLE);
            return;
        }

        // The URL is decrypted at this point, so the key read by decrypt must already be saved.
        TokenRequest stringRequest = new TokenRequest(this, decrypt(URL_cart),
                new ResponseHandler(17, this),
                new MultiCallback(11, this));
        SharedRequestQueue.get(this).add(stringRequest);

    }


}
