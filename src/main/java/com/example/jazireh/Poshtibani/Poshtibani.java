/*
 * Runs a support chat screen that shows messages in a RecyclerView, loads them over Volley and
 * reports connectivity status. onCreate decrypts the request query from a string resource, binds
 * the views and wires the listeners. onResume fetches the conversation in mode "get" and registers
 * a network callback, and onPause removes that callback. All requests pass through sendRequest,
 * which first checks for an active network. The messages list is shared with the adapter and holds
 * BillingServiceConnection entries, which sortMessages reorders by sortKey.
 */
package com.example.jazireh.Poshtibani;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;

import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.SDB;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.R;

import app.listeners.HandlerHolder;
import app.listeners.BaseActivity;

import app.click.ExpansionHolder;

import ui.InputTextWatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import messaging.DialogButtonListener;
import messaging.BillingServiceConnection;
import messaging.ApiRequest;

import app.chat.ChartAdapter;

import network.StatusCallback;

public class Poshtibani extends BaseActivity {
    //---------XML---------
    public RecyclerView messageList;
    public EditText messageInput;
    public ImageView sendButton, attachButton;
    public TextView networkStatusView;
    //---------Network issue---------
    public ConnectivityManager connectivityManager;
    /**
     * Null until the first onResume. Each resume replaces it with a new callback, and onPause
     * unregisters the current one.
     */
    public StatusCallback networkCallback;
    //---------Server issue---------
    public String query = "", token;
    //---------Storage---------
    public SharedPreferences prefs;
    //---------Class---------
    public final BillingServiceConnection responseHolder = new BillingServiceConnection();
    /**
     * Raw list that the adapter and sortMessages share by reference, and sortMessages casts every
     * element to BillingServiceConnection. Edit it in place rather than reassigning it, so that
     * every holder sees the same object.
     */
    public final ArrayList messages = new ArrayList();
    public ChartAdapter adapter;
    public WhichMyket marketChecker;
    //---------Other---------
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poshtibani);
        //---------Initialize checker---------
        marketChecker = new WhichMyket(this);
        //---------Change status bar color---------
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // status bar is not translucent, which is why the two flag changes come first.
        window.setStatusBarColor(getResources().getColor(R.color.green_new));
        //---------Decrypt query---------
        query = getResources().getString(R.string.name55);
        // With no key stored under "tokenp", decryptText returns an empty string, so query ends up
        // empty.
        query = decryptText(query);
        //---------Initialize XML---------
        messageList = findViewById(R.id.rc_poshtibani_message);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        messageInput = findViewById(R.id.edt_poshtibani_writemessage);
        sendButton = findViewById(R.id.img_poshtibani_send);
        attachButton = findViewById(R.id.img_poshtibani_attach);
        networkStatusView = findViewById(R.id.txt_network_status);
        //---------Network issue---------
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The adapter receives the same list object that sortMessages later rearranges in place.
        adapter = new ChartAdapter(this, messages, 1);
        //---------Set adapter---------
        messageList.setAdapter(adapter);
        //---------Listeners---------
        sendButton.setOnClickListener(new DialogButtonListener(this, 0));
        attachButton.setOnClickListener(new DialogButtonListener(this, 1));
        messageInput.addTextChangedListener(new InputTextWatcher(4, this));
    }

    @Override
    public final void onPause() {
        // Pairs with the registration in onResume. The null check covers the case where no
        // callback was ever registered.
        super.onPause();
        // Unregister network callback
        if (networkCallback != null)
            connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        //---------Send request---------
        sendRequest(query, responseHolder, "get");
        //---------Register NetworkCallback---------
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        // A new callback is registered on each resume, so onPause has to unregister it or
        // callbacks would pile up on the ConnectivityManager.
        networkCallback = new StatusCallback(1, this);
        connectivityManager.registerNetworkCallback(request, networkCallback);
        //---------Update the network status immediately---------
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active. This block only makes the
        // status view visible and never hides it.
        if (connectivityManager.getActiveNetworkInfo() == null) {
            networkStatusView.setVisibility(View.VISIBLE);
            networkStatusView.setText("در حال اتصال...");
            networkStatusView.setBackgroundColor(Color.parseColor("#FFA726"));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Reads the saved token into the token field, which is null when absent. It then either
     * enqueues an ApiRequest that carries s to the request and both handlers, or, when offline,
     * drops the call and shows a toast unless s is "get".
     */
    public final void sendRequest(String query, BillingServiceConnection cardElements, String s) {
        //---------Token---------
        prefs = getSharedPreferences("token", Context.MODE_PRIVATE);
        token = prefs.getString("token", null);
        //---------Check network availability---------
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() == null) {
            if (!s.equals("get"))
                Toast.makeText(this, "پیام ارسال نشد. لطفا اتصال به اینترنت را بررسی نمایید", Toast.LENGTH_SHORT).show();
        } else {
            //---------Server calling---------
            ApiRequest jsonArrayRequest = new ApiRequest(this, query, new HandlerHolder(this, s, cardElements, 21), new ExpansionHolder(this, 2, s), s, cardElements);
            // Creates a new RequestQueue on each call, built from the application context rather
            // than the activity.
            Volley.newRequestQueue(getApplicationContext()).add(jsonArrayRequest);
        }
    }


    /**
     * Runs the SDB readLine step on the external "db/temp" file before anything else. It then
     * decrypts text with Code.decrypt using the key stored under "tokenp". With no stored key it
     * skips decryption and returns an empty string.
     */
    public final String decryptText(String text) {
        SDB check = new SDB(this);
        File specificDirectory = new File(Environment.getExternalStorageDirectory() + "/db", "temp");
        check.readLine(specificDirectory, 20);
        //---------Token---------
        prefs = getSharedPreferences("token", Context.MODE_PRIVATE);
        String token = prefs.getString("tokenp", "");
        Code encryption = new Code();
        String message = "";
        if (!token.equals("")) {
            message = encryption.decrypt(text, token);
        }
        return message;
    }

    /**
     * Reorders the list in place by ascending sortKey, then scrolls to the last item. Keys 5, 2, 9
     * give the order 2, 5, 9. With an empty list, scrollToPosition receives -1.
     */
    public static void sortMessages(Poshtibani cha, ArrayList messages) {
        // Collects every sortKey and sorts the keys ascending, then matches each key back to a
        // message.
        ArrayList<Integer> alNodes = new ArrayList<Integer>();
        ArrayList<BillingServiceConnection> alMessage = new ArrayList<BillingServiceConnection>();
        for (int i = 0; i < messages.size(); i++)
            alNodes.add(((BillingServiceConnection) messages.get(i)).sortKey);
        Collections.sort(alNodes); //sort arraylist
        //---------set new list---------
        for (int i = 0; i < alNodes.size(); i++) {
            int t = alNodes.get(i);
            for (int j = 0; j < messages.size(); j++) {
                if (((BillingServiceConnection) messages.get(j)).sortKey == t) {
                    alMessage.add((BillingServiceConnection) messages.get(j));
                    // Setting j to the list size ends the inner scan at the first match, so each
                    // sorted key takes the earliest message in list order that carries it.
                    j = messages.size();
                }
            }
        }
        // Refills the original list object rather than replacing it, so the adapter, which holds
        // the same reference, sees the new order.
        messages.clear();
        messages.addAll(alMessage);
        alMessage.clear();
        cha.messageList.scrollToPosition(messages.size() - 1);
    }
}
