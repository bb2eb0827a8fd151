/*
 * Phone sign-up screen with a phone field, a rules checkbox and four code fields, laid out over
 * two page layouts. onCreate sets the initial grey or green look of both submit buttons. It routes
 * text edits to InputWatcher and clicks to ButtonClickListener, each by an integer tag.
 * requestVerificationCode sends the phone number in a ParamsRequest whose target text is the
 * decrypted and trimmed name1, and LoginResponseListener receives the outcome.
 */
package com.example.jazireh.login;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dispatch.DispatchTask;

import com.android.volley.DefaultRetryPolicy;

import androidx.core.content.ContextCompat;

import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.SDB;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.R;

import app.adapters.CheckChangeListener;
import app.adapters.UiHelper;

import app.listeners.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.android.volley.RequestQueue;

import app.ui.handlers.InputWatcher;
import app.ui.handlers.ButtonClickListener;
import app.ui.handlers.LoginResponseListener;
import app.ui.handlers.ParamsRequest;

import app.database.DatabaseHelper;
import app.network.SharedRequestQueue;

public class Sabtenammm extends BaseActivity {

    public EditText phoneInput;
    public TextView submitButton;
    public TextView submitButton2;
    public EditText code1Input;
    public EditText code2Input;
    public EditText code3Input;
    public EditText code4Input;
    public RelativeLayout page1Layout;
    public RelativeLayout page2Layout;
    public TextView matnTextView;
    public TextView backButton;
    public TextView resendButton;
    public TextView emailLoginButton;
    /**
     * These are Boolean objects with no initializer, so each stays null until onCreate or a
     * listener assigns it.
     */
    public Boolean phoneValid;
    public Boolean codeFilled;
    public ProgressBar submitProgress;
    public ProgressBar resendProgress;
    public DispatchTask backHelper;
    public int retryCount = 0;
    public CheckBox rulesCheckBox;
    public TextView rulesButton;
    public boolean requestSent = false;
    public WhichMyket marketHelper;
    public int timerSeconds = 0;
    public String name1 = "";
    public String name2 = "";


    /**
     * This is static and takes the activity explicitly. Both listener arguments are
     * LoginResponseListener with tag 0, so one kind of handler sees both outcomes. The request
     * goes on the app-wide queue from SharedRequestQueue.
     */
    public static void requestVerificationCode(Sabtenammm activity, String phoneNumber) {
        ParamsRequest request = new ParamsRequest(activity,
                activity.decryptText(activity.name1).trim(),
                new LoginResponseListener(activity, 0),
                new LoginResponseListener(activity, 0),
                phoneNumber, 0);
        RequestQueue queue = SharedRequestQueue.get(activity);
        // DefaultRetryPolicy(30000, 0, ...) gives one attempt that times out after 30 000 ms and
        // is never retried. With zero retries the backoff multiplier has no effect.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
    /**
     * The key is SDB.readLine on the "temp" file in the "db" folder of external storage, called
     * with argument 20, and Code.decrypt produces the result. requestVerificationCode calls this
     * on name1, so onCreate must have loaded name1 first.
     */
    public final String decryptText(String encryptedText) {
        SDB message = new SDB(Sabtenammm.this);
        File tempFile = new File(Environment.getExternalStorageDirectory() + "/db", "temp");
        String serializedKey = message.readLine(tempFile, 20);
        Code encryptor = new Code();
        return encryptor.decrypt(encryptedText, serializedKey);
    }

    public DatabaseHelper backupHelper;
    /**
     * Both Handlers use the no-argument constructor during activity construction, so they post to
     * the main thread's looper.
     */
    public final Handler uiHandler = new Handler();
    public final Handler timerHandler = new Handler();
    public List itemList = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sabtenammm);
        backupHelper = new DatabaseHelper(Sabtenammm.this, 1);
        marketHelper = new WhichMyket(Sabtenammm.this);

        Window window =getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));


        phoneInput = (EditText) findViewById(R.id.edt_sabtenamm_phonenumber);
        submitButton = (TextView) findViewById(R.id.txt_sabtenamm_sabt);
        submitButton2 = (TextView) findViewById(R.id.txt_sabtenamm_sabt2);
        code1Input = (EditText) findViewById(R.id.edt_sabtenammm_cod1);
        code2Input = (EditText) findViewById(R.id.edt_sabtenammm_cod2);
        code3Input = (EditText) findViewById(R.id.edt_sabtenammm_cod3);
        code4Input = (EditText) findViewById(R.id.edt_sabtenammm_cod4);
        page1Layout = (RelativeLayout) findViewById(R.id.rl_sabtenammm_page1);
        page2Layout = (RelativeLayout) findViewById(R.id.rl_sabtenammm_page2);
        matnTextView = (TextView) findViewById(R.id.txt_matn_sabtenammmm);
        backButton = (TextView) findViewById(R.id.txt_sabtenamm_bargasht);
        resendButton = (TextView) findViewById(R.id.txt_sabtenamm_ersaldobareh);
        submitProgress = (ProgressBar) findViewById(R.id.pb_sabtenammm);
        emailLoginButton = (TextView) findViewById(R.id.txt_satenammm_vorod_email);
        resendProgress = (ProgressBar) findViewById(R.id.pb_sabtenammm2);

        // name1 stays "" until this line runs. requestVerificationCode reads activity.name1, so
        // that method relies on onCreate having completed.
        name1 = getResources().getString(R.string.name1);
        name2 = getResources().getString(R.string.name2);
        rulesCheckBox = (CheckBox) findViewById(R.id.cb_rules);
        rulesButton = (TextView) findViewById(R.id.txt_taeed_rules);
        // The checkbox changes go to CheckChangeListener with code 5. The same class serves
        // NotificationSettings with code 4, so the code selects the behavior.
        rulesCheckBox.setOnCheckedChangeListener(new CheckChangeListener(5, this));
        // The initial state comes from whatever the phone field holds at creation. For example, a
        // 4-character entry turns the button grey and sets phoneValid false. Exactly 11 characters
        // with the rules box ticked turns it green and sets phoneValid true.
        if (phoneInput.getText().length() < 11) {
            submitButton.setBackgroundColor(ContextCompat.getColor(this, R.color.new_grey_btn));
            phoneValid = false;
        }
        else if (phoneInput.getText().length() == 11 && rulesCheckBox.isChecked()) {
            submitButton.setBackgroundColor(ContextCompat.getColor(this, R.color.green_new));
            phoneValid = true;
        }

        rulesButton.setOnClickListener(new ButtonClickListener(this, 2));
        // The phone watcher uses tag 1. The code fields below use 2, 3, 4 and 0, so tags do not
        // follow field order.
        phoneInput.addTextChangedListener(new InputWatcher(this, 1));
        submitButton.setOnClickListener(new ButtonClickListener(this, 3));
        emailLoginButton.setOnClickListener(new ButtonClickListener(this, 4));
        backButton.setOnClickListener(new ButtonClickListener(this, 5));



        // If any of the four code fields is empty, submitButton2 turns grey and codeFilled becomes
        // false. When all four are filled, neither is touched here.
        if (UiHelper.textEquals(code1Input, "") || UiHelper.textEquals(code2Input,
                "") || UiHelper.textEquals(code3Input, "") || UiHelper.textEquals(code4Input, "")) {
            submitButton2.setBackgroundColor(ContextCompat.getColor(this, R.color.new_grey_btn));
            codeFilled = false;
        }

        // Fields 1 to 3 get watcher tags 2, 3 and 4, and field 4 gets tag 0. The integer is the
        // only thing that tells these watchers apart, so keep each pairing as it is.
        code1Input.addTextChangedListener(new InputWatcher(this, 2));
        code2Input.addTextChangedListener(new InputWatcher(this, 3));
        code3Input.addTextChangedListener(new InputWatcher(this, 4));
        code4Input.addTextChangedListener(new InputWatcher(this, 0));
        // ButtonClickListener tags on this screen are: 0 resend, 1 submit code, 2 rules, 3 submit
        // phone, 4 email login and 5 back.
        resendButton.setOnClickListener(new ButtonClickListener(this, 0));
        submitButton2.setOnClickListener(new ButtonClickListener(this, 1));
    }


}
