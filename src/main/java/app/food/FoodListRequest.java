/*
 * Volley POST request that fetches the food list, building its form parameters from either the
 * Food activity or FoodDatabaseSync. Both paths add the same key/value pair, made by passing
 * string resources name12 and name13 through decryptWithToken. The sync path also sends
 * data=getFood.
 */
package app.food;

import android.util.Log;

import com.example.jazireh.Food.Food;
import com.example.jazireh.R;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class FoodListRequest extends StringRequest {
    public final int mode;   // =0 Food | =1 FoodDatabaseSync
    public final Object source;
    
    public FoodListRequest( Object source, String url, Response.Listener response, Response.ErrorListener error, int mode ) {
        // Method 1 is Volley's POST, so the map returned by getParams is sent as the form body.
        super( 1, url, response, error );
        this.mode = mode;
        this.source = source;
        
    }
    
    @Override
    public final Map getParams() {
        switch (mode) {
            case 0: {
                HashMap<String, String> params = new HashMap<>();
                Food f = (Food) source;
                // A missing token is replaced with a placeholder and written back to the activity,
                // so this request and any later one reading authToken send the same value instead
                // of null.
                if ( f.authToken == null) {
                    Log.e("PARAMS", "tokenUser تهی است!");
                    f.authToken = "empty_token";
                }

                params.put("token", ( (Food) f ).authToken );

                params.put(
                        f.decryptWithToken(f.getResources().getString(R.string.name12)),
                        f.decryptWithToken(f.getResources().getString(R.string.name13))
                );

                return params;

                }
            
            default:{
                HashMap<String, String> params = new HashMap<>();
                FoodDatabaseSync s = (FoodDatabaseSync) source;
                // On the sync path the endpoint field is what gets sent under the "token" key.
                params.put("token", ( ( FoodDatabaseSync ) s ).endpoint);
                
                params.put(
                        FoodDatabaseSync.decryptWithToken(s, s.appContext.getResources().getString(R.string.name12) ),
                        FoodDatabaseSync.decryptWithToken(s, s.appContext.getResources().getString(R.string.name13))
                );
                
                params.put("data", "getFood");
                return params;
                
            }
            
            
        }
    }
}
