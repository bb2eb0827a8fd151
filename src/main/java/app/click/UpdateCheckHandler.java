package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.example.jazireh.login.Sabtenammm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves MainActivity in several callback roles: the update-check response and its error, plus an
 * activity result that reloads the profile image, and the bottom navigation that switches between
 * the dashboard page and the gym page.
 */
public final class UpdateCheckHandler implements Response.Listener, BubbleNavigationChangeListener, Response.ErrorListener, ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public UpdateCheckHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(Object obj) {
        MainActivity mainActivity = this.activity;
        try {
            JSONObject json = new JSONObject((String) obj);
            String status = json.getString("status");
            if (status.equals("ok")) {
                // Every key read just below must be present; a missing one throws JSONException
                // before any preference is written, and the block ends with only a stack trace.
                try {
                    String lastUpdateVersion = json.getString("lastUpdateVersion");
                    String forceStop = json.getString("forceStop");
                    String dialogMessage = json.getString("dialogpm");
                    final String completeMessage = json.getString("completepm");
                    String morabiyab = json.getString("morabiyab");
                    String newFoodsSize = json.getString("newFoodsSize");
                    String foodRegimeSize = json.getString("FoodRegimeSize");
                    String tell = json.getString("tell");
                    String imageClick = json.getString("imageClick");
                    String generalSale = json.getString("generalSale");
                    String saleLinkMain = json.getString("saleLinkMain");
                    Integer.parseInt(newFoodsSize);
                    // foodRegimeSize must be a decimal integer; NumberFormatException is not a
                    // JSONException, so it escapes both catch blocks.
                    MainActivity.counter = Integer.parseInt(foodRegimeSize);
                    // The "update" file also holds rememberTime and salecodeTimeShow, which are
                    // read further down.
                    mainActivity.prefs = mainActivity.getSharedPreferences("update", 0);
                    SharedPreferences.Editor editor = mainActivity.prefs.edit();
                    editor.putString("tell", tell);
                    editor.apply();
                    // When forceStop equals the installed Mainversion, this build is blocked: the
                    // notice shows and "stop" plus its text are saved. Any other value clears the
                    // saved flag.
                    if (forceStop.equals(mainActivity.marketHelper.Mainversion)) {
                        mainActivity.showNotice("force", completeMessage);
                        editor.putString("forceStop", "stop");
                        editor.putString("forceStopText", completeMessage);
                        editor.apply();
                    } else {
                        editor.putString("forceStop", "");
                        editor.apply();
                    }
                    // Only "1" and "0" are stored; any other value leaves the previously saved
                    // morabiyab unchanged.
                    if (morabiyab.equals("1")) {
                        editor.putString("morabiyab", "1");
                        editor.apply();
                    } else if (morabiyab.equals("0")) {
                        editor.putString("morabiyab", "0");
                        editor.apply();
                    }
                    int unreadCount;
                    // This read comes after preferences were applied, so a missing numRows aborts
                    // with the earlier settings already saved.
                    String numRows = json.getString("numRows");
                    mainActivity.chatNumRows = numRows;
                    // An empty string leaves the chat badge untouched and the unread total at 0.
                    if (!numRows.equals("")) {
                        int chatCount = Integer.parseInt(mainActivity.chatNumRows);
                        mainActivity.prefs = mainActivity.getSharedPreferences("number_sms", 0);
                        int savedChatCount = mainActivity.prefs.getInt("number_sms", 0);
                        int readChatCount = mainActivity.prefs.getInt("number_smsRead", 0);
                        unreadCount = 0;
                        // Unread is the server count minus the read count, e.g. 12 on the server
                        // and 9 read gives a badge of 3; the server count is then saved as
                        // number_sms.
                        if (chatCount > readChatCount) {
                            unreadCount = chatCount - readChatCount;
                            mainActivity.setMenuBadge(R.id.nav_shoe_chat, unreadCount);
                            SharedPreferences.Editor smsEditor = mainActivity.prefs.edit();
                            smsEditor.putInt("number_sms", chatCount);
                            smsEditor.apply();
                        } else if (chatCount == readChatCount) {
                            mainActivity.setMenuBadge(R.id.nav_shoe_chat, 0);
                        } else if (readChatCount > chatCount) {
                            mainActivity.setMenuBadge(R.id.nav_shoe_chat, chatCount);
                        }
                    } else {
                        unreadCount = 0;
                    }
                    // Support rows follow the same rule in the same "number_sms" file under the
                    // number_poshtibani keys. New support messages add to the chat total, e.g. 3
                    // chat plus 2 support gives 5.
                    String poshtibaniNumRows = json.getString("poshtibaniNumRows");
                    mainActivity.supportNumRows = poshtibaniNumRows;
                    if (!poshtibaniNumRows.equals("")) {
                        int supportCount = Integer.parseInt(mainActivity.supportNumRows);
                        mainActivity.prefs = mainActivity.getSharedPreferences("number_sms", 0);
                        int savedSupportCount = mainActivity.prefs.getInt("number_poshtibani", 0);
                        int readSupportCount = mainActivity.prefs.getInt("number_poshtibaniRead", 0);
                        if (supportCount > readSupportCount) {
                            int newSupportCount = supportCount - readSupportCount;
                            unreadCount += newSupportCount;
                            mainActivity.setMenuBadge(R.id.nav_callUs, newSupportCount);
                            SharedPreferences.Editor supportEditor = mainActivity.prefs.edit();
                            supportEditor.putInt("number_poshtibani", supportCount);
                            supportEditor.apply();
                        } else if (supportCount == readSupportCount) {
                            mainActivity.setMenuBadge(R.id.nav_callUs, 0);
                        } else if (readSupportCount > supportCount) {
                            mainActivity.setMenuBadge(R.id.nav_callUs, supportCount);
                        }
                    }
                    // Visibility 0 is VISIBLE and 8 is GONE. Only the two greater-than branches
                    // raise unreadCount, so badges set in the other branches leave this hidden.
                    if (unreadCount > 0) {
                        mainActivity.notificationNumsImage.setVisibility(0);
                    } else {
                        mainActivity.notificationNumsImage.setVisibility(8);
                    }
                    // On "main", the notice appears once rememberTime has passed and the server
                    // version differs from Mainversion. The return then skips the sale banner.
                    if (mainActivity.pendingScreen.equals("main")) {
                        mainActivity.prefs = mainActivity.getSharedPreferences("update", 0);
                        long currentTimeMillis = System.currentTimeMillis();
                        long rememberTime = mainActivity.prefs.getLong("rememberTime", 0L);
                        if (currentTimeMillis > rememberTime && !lastUpdateVersion.equals(mainActivity.marketHelper.Mainversion)) {
                            mainActivity.showNotice("normal", dialogMessage);
                            return;
                        }
                    } else if (mainActivity.pendingScreen.equals("nav")) {
                        // On "nav", a dialog always appears: a fixed message when already up to
                        // date, otherwise dialogMessage. Tags 0 to 3 tell
                        // UpdateDialogClickListener which button was pressed.
                        if (lastUpdateVersion.equals(mainActivity.marketHelper.Mainversion)) {
                            Dialog dialog = new Dialog(mainActivity);
                            // Feature 1 is FEATURE_NO_TITLE and must be requested before
                            // setContentView.
                            dialog.requestWindowFeature(1);
                            Window window = dialog.getWindow();
                            dialog.setContentView(R.layout.dialog_profile_delete);
                            // -2 is WRAP_CONTENT for both width and height.
                            window.setLayout(-2, -2);
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            ((TextView) dialog.findViewById(R.id.txt_dialogProfile_txt)).setText("\u0634\u0645\u0627 \u0622\u062e\u0631\u06cc\u0646 \u0648\u0631\u0698\u0646 \u062c\u0632\u06cc\u0631\u0647 \u0631\u0627 \u0646\u0635\u0628 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u0648 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u0622\u067e\u062f\u06cc\u062a \u0646\u062f\u0627\u0631\u062f");
                            Button okButton = (Button) dialog.findViewById(R.id.btn_dialog_profileyes);
                            okButton.setText("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645");
                            Button closeButton = (Button) dialog.findViewById(R.id.btn_dialog_profileno);
                            closeButton.setText("\u0628\u0633\u062a\u0646");
                            okButton.setOnClickListener(new UpdateDialogClickListener(this, dialog, 0));
                            closeButton.setOnClickListener(new UpdateDialogClickListener(this, dialog, 1));
                            dialog.show();
                        } else {
                            final Dialog updateDialog = new Dialog(mainActivity);
                            updateDialog.requestWindowFeature(1);
                            Window updateWindow = updateDialog.getWindow();
                            updateDialog.setContentView(R.layout.dialog_profile_delete);
                            updateWindow.setLayout(-2, -2);
                            updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            ((TextView) updateDialog.findViewById(R.id.txt_dialogProfile_txt)).setText(dialogMessage);
                            Button downloadButton = (Button) updateDialog.findViewById(R.id.btn_dialog_profileyes);
                            downloadButton.setText("\u062f\u0631\u06cc\u0627\u0641\u062a");
                            Button laterButton = (Button) updateDialog.findViewById(R.id.btn_dialog_profileno);
                            laterButton.setText("\u0641\u0639\u0644\u0627 \u0646\u0647");
                            downloadButton.setOnClickListener(new UpdateDialogClickListener(this, updateDialog, 2));
                            laterButton.setOnClickListener(new UpdateDialogClickListener(this, updateDialog, 3));
                            updateDialog.show();
                        }
                    }
                    String clickMode = imageClick;
                    // "no" ends handling with no banner; any other value continues to the sale
                    // section.
                    if (generalSale.equals("no")) {
                        return;
                    }
                    mainActivity.prefs = mainActivity.getSharedPreferences("update", 0);
                    long saleShowTime = mainActivity.prefs.getLong("salecodeTimeShow", 0L);
                    // Only "bale" makes the image clickable. The flag is set even when the banner
                    // is not shown this time, and it is never cleared here.
                    if (clickMode.equals("bale")) {
                        mainActivity.saleImageClickable = true;
                    }
                    // The sale banner is shown at most once a day
                    if (System.currentTimeMillis() > saleShowTime) {
                        mainActivity.saleOfferFrame.setVisibility(0);
                        Glide.with(mainActivity).load(saleLinkMain)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(mainActivity.saleOfferImage);
                        SharedPreferences.Editor saleEditor = mainActivity.prefs.edit();
                        // 86400000 ms is 24 hours.
                        saleEditor.putLong("salecodeTimeShow", System.currentTimeMillis() + 86400000);
                        saleEditor.apply();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (status.equals("nok")) {
                // "nok" clears the saved token and opens Sabtenammm. Finishing MainActivity keeps
                // Back from returning to it. Other statuses do nothing.
                mainActivity.prefs = mainActivity.getSharedPreferences("token", 0);
                SharedPreferences.Editor tokenEditor = mainActivity.prefs.edit();
                tokenEditor.putString("token", null);
                tokenEditor.apply();
                mainActivity.startActivity(new Intent(mainActivity, Sabtenammm.class));
                mainActivity.finish();
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MainActivity mainActivity = this.activity;
        // A network error hides the content and the loading bar, shows the empty text and marks
        // the screen as having no data.
        mainActivity.exercisesListLayout.setVisibility(8);
        mainActivity.loadingBar.setVisibility(8);
        mainActivity.emptyText.setVisibility(0);
        mainActivity.hasData = false;
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        // The profile image is reloaded only when the result code equals 10; other values are ignored.
        if (obj.getResultCode() == 10) {
            MainActivity mainActivity = MainActivity.instance;
            this.activity.loadProfileImage();
        }
    }

    /** Bottom navigation: item 0 shows the dashboard page, any other item the gym page. */
    @Override
    public void onNavigationChanged(View view, int position) {
        activity.defaultLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        activity.contentLayout2.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }
}
