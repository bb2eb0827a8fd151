/*
 * Email and password registration screen. onCreate builds the backup DatabaseHelper and the
 * WhichMyket helper and loads the name3 and name4 string resources. It then sends clicks to
 * RegisterClickListener (0 create account, 1 phone login, 2 already registered) and text edits to
 * RegisterTextWatcher (0 password, 1 email). decryptText turns an encrypted string into plain text
 * with a key taken from a file on external storage.
 */
package com.example.jazireh.login;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.SDB;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.R;

import app.listeners.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.handlers.RegisterClickListener;
import app.ui.handlers.RegisterTextWatcher;

import app.database.DatabaseHelper;

public class Register extends BaseActivity {

    public TextView phoneLoginButton;

    public WhichMyket marketHelper;

    public List itemList = new ArrayList();
    public TextView createAccountButton;
    public TextView alreadyRegisteredButton;
    public EditText passwordInput;
    public EditText emailInput;
    public ProgressBar registerProgress;
    public CardView cardView1;
    public TextView textView1;
    public TextView textView2;
    public TextView textView3;
    public EditText dialogEditText;
    public ProgressBar dialogProgressBar;
    public Dialog loadingDialog;
    /**
     * These are Boolean objects that start false. Nothing in this class changes them, so any
     * update comes from code holding a reference to this activity.
     */
    public Boolean registerValid = false;
    public Boolean loginValid = false;
    public CardView createAccountCard;
    public DatabaseHelper backupHelper;
    public String name3 = "";
    public String name4 = "";

    /**
     * The key is the value SDB.readLine returns for the "temp" file in the "db" folder of external
     * storage, called with argument 20. It is passed along with the input to Code.decrypt, and
     * whatever Code returns is the result, so this depends on that file being readable.
     */
    public final String decryptText(String encryptedText) {
        SDB message = new SDB(Register.this);
        File tempFile = new File(Environment.getExternalStorageDirectory() + "/db", "temp");
        String serializedKey = message.readLine(tempFile, 20);
        Code encryptor = new Code();
        return encryptor.decrypt(encryptedText, serializedKey);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        backupHelper = new DatabaseHelper(Register.this, 1);

        marketHelper = new WhichMyket(Register.this);

        // The strings are resolved once per creation and kept in public fields. The listeners,
        // which receive this activity, can reach them there.
        name3 = getResources().getString(R.string.name3);
        name4 = getResources().getString(R.string.name4);


        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        passwordInput = (EditText) findViewById(R.id.edt_ramzeobor_register);
        emailInput = (EditText) findViewById(R.id.edt_email_register);
        registerProgress = (ProgressBar) findViewById(R.id.pb_register);
        phoneLoginButton = (TextView) findViewById(R.id.txt_vorod_ba_shomareh);
        createAccountButton = (TextView) findViewById(R.id.txt_eijadehesab_register);
        alreadyRegisteredButton =(TextView) findViewById(R.id.txt_ghablansabtenamkardeham_register);
        createAccountCard = (CardView) findViewById(R.id.cv_eijadehesab_register);


        createAccountButton.setOnClickListener(new RegisterClickListener(this, 0));
        // The integer is the only thing that tells these two watchers apart, so keep 0 on the
        // password field and 1 on the email field.
        passwordInput.addTextChangedListener(new RegisterTextWatcher(this, 0));
        emailInput.addTextChangedListener(new RegisterTextWatcher(this, 1));
        phoneLoginButton.setOnClickListener(new RegisterClickListener(this, 1));
        alreadyRegisteredButton.setOnClickListener(new RegisterClickListener(this, 2));

    }
}
