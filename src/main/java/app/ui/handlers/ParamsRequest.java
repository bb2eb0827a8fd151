/*
 * Builds a Volley POST request (method 1) whose form fields are read from the registration
 * activity's inputs when Volley calls getParams. The mode picks one of two field sets: mode 0
 * sends phone, code, a fixed pair and the market id with version appended, while any other mode
 * also sends the four code boxes joined as lastcode. Most field names come from string resources
 * passed through the activity's decryptText.
 */
package app.ui.handlers;

import com.android.volley.toolbox.StringRequest;
import com.example.jazireh.R;
import com.example.jazireh.login.Sabtenammm;

import java.util.HashMap;
import java.util.Map;

public final class ParamsRequest extends StringRequest {
    public final int mode;
    public final String code;
    public final HashMap params;
    public final Sabtenammm activity;

    public ParamsRequest(Sabtenammm activity, String url, LoginResponseListener listener, LoginResponseListener listener1, String preName, int mode) {

        super(1, url, listener, listener1);

        // The map is created once and refilled on each getParams call, so repeated calls overwrite
        // the same keys rather than adding new ones.
        params = new HashMap();
        this.mode = mode;

        if (mode == 1) {

            this.activity=activity;
            this.code=preName;

        } else {

            this.activity=activity;
            this.code=preName;

        }

    }

    @Override
    public final Map getParams() {

        switch (mode) {

            case 0:

                params.put(activity.decryptText(activity.getResources().getString(R.string.name16)).trim(), activity.phoneInput.getText().toString().trim());
                params.put(activity.decryptText(activity.getResources().getString(R.string.name17)).trim(), code);

                params.put(activity.decryptText(activity.getResources().getString(R.string.name24)).trim(), activity.decryptText(activity.getResources().getString(R.string.name25).trim()));
                params.put("whichmyket", activity.marketHelper.whichMyket + activity.marketHelper.version);

                break;

            default:

                // Unlike mode 0, decrypted keys are not trimmed here and whichmyket omits the
                // version.
                params.put(activity.decryptText(activity.getResources().getString(R.string.name16)), activity.phoneInput.getText().toString().trim());
                params.put(activity.decryptText(activity.getResources().getString(R.string.name17)), code);
                // Concatenates the four boxes in order, e.g. boxes holding 4, 7, 0, 2 give 4702.
                String header = activity.code1Input.getText().toString() + activity.code2Input.getText().toString() + activity.code3Input.getText().toString() + activity.code4Input.getText().toString();
                params.put("lastcode", header);
                params.put("whichmyket", activity.marketHelper.whichMyket);
                params.put(activity.decryptText(activity.getResources().getString(R.string.name24)), activity.decryptText(activity.getResources().getString(R.string.name25)));

        }

        return params;

    }

}
