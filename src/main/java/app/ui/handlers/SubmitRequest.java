/*
 * Builds a Volley string request sent as POST, whose form fields are assembled in getParams from
 * the screen that created it. The Getdata constructor sets mode 0. That mode sends two key-value
 * pairs read from string resources through decryptWithToken, the token, and the user's name,
 * gender, height, weight, age, activity level and market field. The Register constructor sets mode
 * 1, which sends the token, one decrypted pair, and the market name and version.
 */
package app.ui.handlers;

import app.adapters.UiHelper;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.network.ResponseHandler;
import backup.MultiCallback;
import com.example.jazireh.R;
import com.example.jazireh.login.Getdata;
import com.example.jazireh.login.Register;

import java.util.HashMap;
import java.util.Map;

public final class SubmitRequest extends StringRequest
{

    /**
     * Set only by the constructors, 0 for Getdata and 1 for Register, so the cast in getParams
     * always matches the stored activity.
     */
    public final int mode;
    public final app.listeners.BaseActivity activity;
    public final String token;
    /**
     * Created once per request and filled again on each getParams call; repeated calls put the
     * same keys and overwrite earlier values with current ones.
     */
    public final HashMap params;

    public SubmitRequest(Getdata getdata, String s, ResponseHandler listener,
                         MultiCallback errorListener, String token)
    {

        // Method 1 is Volley's Request.Method.POST, which is why the body comes from getParams.
        super(1, s, listener, errorListener);

        mode = 0;
        params = new HashMap();
        activity = getdata;
        this.token = token;
    }

    @Override
    public final Map getParams()
    {

        switch (mode) {

            case 0: {

                Getdata getdata = (Getdata) activity;

                String kk1 = getdata.getResources().getString(R.string.name12);
                String kk2 = getdata.getResources().getString(R.string.name13);

                params.put(Getdata.decryptWithToken(getdata, kk1), Getdata.decryptWithToken(getdata, kk2));
                params.put(Getdata.decryptWithToken(getdata, getdata.getResources().getString(R.string.name14)), token);
                params.put("name", getdata.nameInput.getText().toString());

                String gennnnn = "";
                UiHelper.appendToMap(new StringBuilder(), getdata.gender, gennnnn, params, "jensiyat");
                // Picker values are sent as decimal strings under the keys as written, including
                // "hate".
                params.put("hate", String.valueOf(getdata.heightPicker.getValue()));
                params.put("weight", String.valueOf(getdata.weightPicker.getValue()));
                params.put("age", String.valueOf(getdata.ageInput.getText().toString()));


                int actlev = getdata.activityLevel;
                String actlev2 = "";
                UiHelper.appendToMap(new StringBuilder(), actlev, actlev2, params, "activity");
                params.put("whichMyket", getdata.marketHelper.whichMyket);
                return params;
            }
            default: {

                Register register = (Register) activity;

                String g2 = register.getResources().getString(R.string.name18);
                String g22 = register.decryptText(g2).trim();
                params.put(g22, token);

                String ro = register.getResources().getString(R.string.name24);
                // this value is trimmed before decrypting, the key after
                String ro_ = register.getResources().getString(R.string.name25).trim();
                String ro2 = register.decryptText(ro).trim();
                String ro3 = register.decryptText(ro_);
                params.put(ro2, ro3);
                // The market key here is "whichmyket" in lower case, while mode 0 sends
                // "whichMyket".
                params.put("whichmyket", register.marketHelper.whichMyket);

                // No separator is added, so a whichMyket of "a" and a version of "7" give "a7".
                String joie = register.marketHelper.whichMyket +
                        register.marketHelper.version;
                params.put("version", joie);

                return params;
            }
        }
    }


    public SubmitRequest(Register register, String s, Response.Listener<String> listener,
                         Response.ErrorListener errorListener, String token)
    {

        super(1, s, listener, errorListener);

        mode = 1;
        params = new HashMap();
        activity = register;
        this.token = token;
    }
}
