/*
 * Routes Volley success and error callbacks to one of many handlers, chosen by an integer kind
 * fixed at construction, and casts the target object to the screen or task that kind expects. Most
 * kinds drive a multi-step backup sequence. Each reply is parsed as JSON, a local table may be
 * replaced with '#'-separated records, and the outcome goes to the activity's onTaskResult through
 * its shared retryCount and stepIndex fields. Other kinds fill the chat list, hand a food
 * catalogue to a background save, confirm login data, and sync purchase records into the local
 * purchase table with a lock flag in SharedPreferences. onResponse forwards to handleResponse,
 * while onErrorResponse handles failures for the food dialog and the regime loader.
 */
package app.network;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.Chat_with_user.Show_chat;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Food.Food;
import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;
import com.example.jazireh.login.Getdata;
import com.example.jazireh.login.SplashActivity;
import com.example.jazireh.login.SplashActivitySecend;

import app.chat.ChartAdapter;
import app.tordevik.handlers.BackupSummary;
import app.food.FoodDatabaseSync;
import backup.BackupTask;
import model.BackupFull;
import model.BuyRecord;
import model.ChatMessage;
import model.FoodEntry;
import model.GoalEntry;
import model.UserProfile;
import model.WaterRecord;
import model.WeightRecord;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;


/**
 * One instance is passed to Volley as both the success and the error listener. The kind chosen at
 * construction decides which branch runs, and target must be an instance of the class that branch
 * casts it to, or the cast throws ClassCastException.
 */
public final class ResponseHandler implements Response.Listener, Response.ErrorListener {
    /**
     * Handles kind 1. A "status" of "ok" clears retryCount and reports success. Any other status,
     * a missing key or unparseable JSON adds one retry, pins stepIndex to 5 and reports failure.
     * The success path leaves stepIndex unchanged.
     */
    private void handleBackupUploadStatus(String serverResp) {
        // The BackupTask only carries the activity; all state these backup handlers share lives on
        // that activity.
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            // getString throws JSONException when "status" is absent, which lands in the catch
            // block with the same effect as a non-ok status.
            String status = object.getString("status");
            if (status.equals("ok")) {
                btThis.activity.retryCount = 0;
                btThis.activity.onTaskResult(true);
            } else {
                // retryCount grows by one per failed reply; no limit is checked here.
                btThis.activity.retryCount++;
                btThis.activity.stepIndex = 5;
                btThis.activity.onTaskResult(false);
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 5;
            btThis.activity.onTaskResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Handles kind 2 with the same rules as kind 1, including the stepIndex of 5 on failure.
     */
    private void handleBackupRestoreStatus(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String status = object.getString("status");
            if (status.equals("ok")) {
                btThis.activity.retryCount = 0;
                btThis.activity.onTaskResult(true);
            } else {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex = 5;
                btThis.activity.onTaskResult(false);
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 5;
            btThis.activity.onTaskResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Handles kind 3. The "status" value picks which message is shown, and onTaskResult is called
     * only when the activity's mode is "read". In any other mode this handler only updates
     * statusText.
     */
    private void handleBankStatusRead(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String result = object.getString("status");
            Log.i("applog", "status 22 : " + result);
            // Example: {"status":"hast"} in read mode sets subMode to "hast" and reports success;
            // the same reply in another mode only sets the text.
            if (result.equals("hast")) {
                if (btThis.activity.mode.equals("read")) {
                    btThis.activity.subMode = "hast";
                    btThis.activity.onTaskResult(true);
                }
                btThis.activity.statusText.setText("شما یک بک آپ در سرور جزیره دارید");
            } else {
                // Any status other than "hast", including an empty one, counts as having no
                // backup. In read mode the read button is greyed and made unclickable, yet the
                // result is still reported as success.
                if (btThis.activity.mode.equals("read")) {
                    btThis.activity.subMode = "nist";
                    btThis.activity.loadingLayout.setVisibility(View.GONE);
                    btThis.activity.readButton.setBackgroundColor(ContextCompat.getColor(btThis.activity, R.color.new_grey_btn));
                    btThis.activity.readButton.setClickable(false);
                    btThis.activity.statusText.setText("شما بک آپ ندارید");
                    btThis.activity.onTaskResult(true);
                }
                // This assignment follows the read-mode block, so its text replaces the one set
                // there.
                btThis.activity.statusText.setText("شما هیچ بک آپی ندارید");
            }
        } catch (JSONException e) {
            // A parse failure or a missing "status" reports failure only in read mode. retryCount
            // and stepIndex are not touched here, unlike the other BackupTask handlers.
            Log.i("applog", "e 23 : " + e);
            if (btThis.activity.mode.equals("read")) {
                btThis.activity.onTaskResult(false);
            }
            e.printStackTrace();
        }
    }

    /**
     * Handles kind 4, whose target is the BackupActivity itself rather than a BackupTask. It only
     * sets up the screen: with a stored backup both buttons are green and clickable; otherwise
     * only the write button is, and subMode becomes "nist".
     */
    private void handleBankStatusBackup(String serverResp) {
        BackupActivity btThis = (BackupActivity) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String result = object.getString("status");
            Log.i("applog", "status 2 : " + result);
            if (result.equals("hast")) {
                btThis.loadingBar.setVisibility(View.GONE);
                btThis.statusText.setVisibility(View.VISIBLE);
                btThis.readButton.setBackgroundColor(Color.parseColor("#59eb83"));
                btThis.readButton.setClickable(true);
                btThis.writeButton.setBackgroundColor(Color.parseColor("#59eb83"));
                btThis.writeButton.setClickable(true);
                btThis.statusText.setText("شما یک بک آپ در سرور جزیره دارید");
            } else {
                btThis.subMode = "nist";
                btThis.loadingBar.setVisibility(View.GONE);
                btThis.statusText.setVisibility(View.GONE);
                btThis.readButton.setBackgroundColor(ContextCompat.getColor(btThis, R.color.new_grey_btn));
                btThis.readButton.setClickable(false);
                btThis.writeButton.setBackgroundColor(Color.parseColor("#59eb83"));
                btThis.writeButton.setClickable(true);
                btThis.statusText.setText("شما بک آپ ندارید");
            }
        } catch (JSONException e) {
            // A bad reply is treated like having no backup, except that statusText keeps its
            // previous text while being hidden.
            Log.i("applog", "e 3 : " + e);
            btThis.subMode = "nist";
            btThis.loadingBar.setVisibility(View.GONE);
            btThis.statusText.setVisibility(View.GONE);
            btThis.writeButton.setBackgroundColor(Color.parseColor("#59eb83"));
            btThis.writeButton.setClickable(true);
            btThis.readButton.setBackgroundColor(ContextCompat.getColor(btThis, R.color.new_grey_btn));
            btThis.readButton.setClickable(false);
            e.printStackTrace();
        }
    }

    /**
     * Handles kind 5, the first list step. The "str" field holds records joined by '#'. Each
     * trimmed part is parsed into a UserProfile and inserted after the active table is cleared.
     * Unlike the later list steps, a "khali" reply here is a failure that pins stepIndex to 0.
     */
    private void handleBackupPreferenceItems(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String strRecord = object.getString("str");
            // The marker is matched by exact equality before any parsing; any other text goes on
            // to be split as records.
            if (strRecord.equals("khali")) {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex = 0;
                btThis.activity.onTaskResult(false);
            } else {
                // Before local data is touched, the "backup" preferences get "value" set to
                // "nashod" and syncing is raised. Kinds 9, 10 and 11 repeat the same marking.
                btThis.activity.prefs = btThis.activity.getSharedPreferences("backup", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = btThis.activity.prefs.edit();
                editor.putString("value", "nashod");
                btThis.activity.syncing = true;
                editor.apply();
                // The table is emptied before the length check, so an empty "str" leaves it empty
                // and still reports failure.
                btThis.activity.backupCounter.clearActiveTable();
                if (strRecord.length() > 0) {
                    // countRecord ends equal to the number of parts from split("#"). Example:
                    // "a#b#c" gives 3; "a#b#" gives 2 because String.split drops trailing empty
                    // strings; "a##b" gives 3, with an empty middle part handed to the parser.
                    int countRecord = 0;
                    for (int k = 0; k < strRecord.split("#").length; k++)
                        countRecord = countRecord + 1;
                    String[] parts2;
                    parts2 = strRecord.split("#");
                    for (int k = 0; k < countRecord; k++) {
                        UserProfile userProfile = BackupActivity.parseProfile(btThis.activity, parts2[k].trim());
                        // A part that parseProfile returns null for is skipped without failing the
                        // step.
                        if (userProfile != null)
                            btThis.activity.backupCounter.insertUserProfile(userProfile);
                    }
                    // Success advances stepIndex by one so the next list step follows, and
                    // retryCount is left as it was.
                    btThis.activity.stepIndex++;
                    btThis.activity.onTaskResult(true);
                } else {
                    btThis.activity.retryCount++;
                    btThis.activity.stepIndex = 0;
                    btThis.activity.onTaskResult(false);
                }
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 0;
            btThis.activity.onTaskResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Handles kind 6, shaped like kind 5 but for BackupFull records written through backupWriter.
     * Here "khali" counts as an empty list: it adds one retry, yet advances stepIndex and reports
     * success. Other failures pin stepIndex to 1.
     */
    private void handleBackupListItemsL(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String strRecord = object.getString("str");
            if (strRecord.equals("khali")) {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex++;
                btThis.activity.onTaskResult(true);
            } else {
                // All existing rows are removed before parsing, so the reply replaces the local
                // data rather than merging with it.
                btThis.activity.backupWriter.deleteAll();
                if (strRecord.length() > 0) {
                    int countRecord = 0;
                    for (int k = 0; k < strRecord.split("#").length; k++)
                        countRecord = countRecord + 1;
                    String[] parts2;
                    parts2 = strRecord.split("#");
                    for (int k = 0; k < countRecord; k++) {
                        BackupFull backupFull = BackupActivity.parseFullRecord(btThis.activity, parts2[k].trim());
                        if (backupFull != null)
                            btThis.activity.backupWriter.insertCalori(backupFull);
                    }
                    btThis.activity.stepIndex++;
                    btThis.activity.onTaskResult(true);
                } else {
                    btThis.activity.retryCount++;
                    btThis.activity.stepIndex = 1;
                    btThis.activity.onTaskResult(false);
                }
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 1;
            btThis.activity.onTaskResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Handles kind 7: WaterRecord parts are parsed by parseLink and written into backupReader,
     * with failures pinning stepIndex to 2 and "khali" treated as in kind 6.
     */
    private void handleBackupListItemsM(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String strRecord = object.getString("str");
            if (strRecord.equals("khali")) {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex++;
                btThis.activity.onTaskResult(true);
            } else {
                btThis.activity.backupReader.deleteAll();
                if (strRecord.length() > 0) {
                    int countRecord = 0;
                    for (int k = 0; k < strRecord.split("#").length; k++)
                        countRecord = countRecord + 1;
                    String[] parts2;
                    parts2 = strRecord.split("#");
                    for (int k = 0; k < countRecord; k++) {
                        WaterRecord waterRecord = BackupActivity.parseLink(btThis.activity, parts2[k].trim());
                        if (waterRecord != null)
                            btThis.activity.backupReader.insertWater(waterRecord);
                    }
                    btThis.activity.stepIndex++;
                    btThis.activity.onTaskResult(true);
                } else {
                    btThis.activity.retryCount++;
                    btThis.activity.stepIndex = 2;
                    btThis.activity.onTaskResult(false);
                }
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 2;
            btThis.activity.onTaskResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Handles kind 8: BackupSummary parts are parsed by parseSummary and written into hastRequest,
     * with failures pinning stepIndex to 3.
     */
    private void handleBackupListItemsN(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String strRecord = object.getString("str");
            if (strRecord.equals("khali")) {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex++;
                btThis.activity.onTaskResult(true);
            } else {
                btThis.activity.hastRequest.clearTable();
                if (strRecord.length() > 0) {
                    int countRecord = 0;
                    for (int k = 0; k < strRecord.split("#").length; k++)
                        countRecord = countRecord + 1;
                    String[] parts2;
                    parts2 = strRecord.split("#");
                    for (int k = 0; k < countRecord; k++) {
                        BackupSummary backupSummary = BackupActivity.parseSummary(btThis.activity, parts2[k].trim());
                        if (backupSummary != null)
                            btThis.activity.hastRequest.insertTordevikRecord(backupSummary);
                    }
                    btThis.activity.stepIndex++;
                    btThis.activity.onTaskResult(true);
                } else {
                    btThis.activity.retryCount++;
                    btThis.activity.stepIndex = 3;
                    btThis.activity.onTaskResult(false);
                }
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 3;
            btThis.activity.onTaskResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Handles kind 9: WeightRecord parts are parsed by parseSettings and written into
     * tokenRequest. It applies the preference marking of kind 5, and failures pin stepIndex to 4.
     */
    private void handleBackupListItemsO(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String strRecord = object.getString("str");
            if (strRecord.equals("khali")) {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex++;
                btThis.activity.onTaskResult(true);
            } else {
                btThis.activity.prefs = btThis.activity.getSharedPreferences("backup", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = btThis.activity.prefs.edit();
                editor.putString("value", "nashod");
                btThis.activity.syncing = true;
                editor.apply();
                btThis.activity.tokenRequest.clearTable();
                if (strRecord.length() > 0) {
                    int countRecord = 0;
                    for (int k = 0; k < strRecord.split("#").length; k++)
                        countRecord = countRecord + 1;
                    String[] parts2;
                    parts2 = strRecord.split("#");
                    for (int k = 0; k < countRecord; k++) {
                        WeightRecord weightRecord = BackupActivity.parseSettings(btThis.activity, parts2[k].trim());
                        if (weightRecord != null)
                            btThis.activity.tokenRequest.insertWeight(weightRecord);
                    }
                    btThis.activity.stepIndex++;
                    btThis.activity.onTaskResult(true);
                } else {
                    btThis.activity.retryCount++;
                    btThis.activity.stepIndex = 4;
                    btThis.activity.onTaskResult(false);
                }
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 4;
            btThis.activity.onTaskResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Handles kind 10, since the dispatch maps 10 to this handler and 11 to
     * handleBackupListItemsP. GoalEntry parts are parsed by parseDetail and written into
     * dataRequest, with failures pinning stepIndex to 5.
     */
    private void handleBackupListItemsQ(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String strRecord = object.getString("str");
            if (strRecord.equals("khali")) {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex++;
                btThis.activity.onTaskResult(true);
            } else {
                btThis.activity.prefs = btThis.activity.getSharedPreferences("backup", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = btThis.activity.prefs.edit();
                editor.putString("value", "nashod");
                btThis.activity.syncing = true;
                editor.apply();
                SQLiteDatabase db = btThis.activity.dataRequest.getWritableDatabase();
                // A delete with null where clause and arguments removes every row of the table
                // before the new goals go in.
                db.delete("hadaf_weight_calorie", null, null);
                if (strRecord.length() > 0) {
                    int countRecord = 0;
                    for (int k = 0; k < strRecord.split("#").length; k++)
                        countRecord = countRecord + 1;
                    String[] parts2;
                    parts2 = strRecord.split("#");
                    for (int k = 0; k < countRecord; k++) {
                        GoalEntry goalEntry = BackupActivity.parseDetail(btThis.activity, parts2[k].trim());
                        if (goalEntry != null)
                            btThis.activity.dataRequest.insertHadaf(goalEntry);
                    }
                    btThis.activity.stepIndex++;
                    btThis.activity.onTaskResult(true);
                } else {
                    btThis.activity.retryCount++;
                    btThis.activity.stepIndex = 5;
                    btThis.activity.onTaskResult(false);
                }
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 5;
            btThis.activity.onTaskResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Handles kind 11: FoodEntry parts are parsed by parseItem and written into uploadTask, with
     * failures pinning stepIndex to 6.
     */
    private void handleBackupListItemsP(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String strRecord = object.getString("str");
            if (strRecord.equals("khali")) {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex++;
                btThis.activity.onTaskResult(true);
            } else {
                btThis.activity.prefs = btThis.activity.getSharedPreferences("backup", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = btThis.activity.prefs.edit();
                editor.putString("value", "nashod");
                btThis.activity.syncing = true;
                editor.apply();
                btThis.activity.uploadTask.clearTables();
                if (strRecord.length() > 0) {
                    int countRecord = 0;
                    for (int k = 0; k < strRecord.split("#").length; k++)
                        countRecord = countRecord + 1;
                    String[] parts2;
                    parts2 = strRecord.split("#");
                    for (int k = 0; k < countRecord; k++) {
                        FoodEntry foodEntry = BackupActivity.parseItem(btThis.activity, parts2[k].trim());
                        if (foodEntry != null)
                            btThis.activity.uploadTask.insertDietEntry(foodEntry);
                    }
                    btThis.activity.stepIndex++;
                    btThis.activity.onTaskResult(true);
                } else {
                    btThis.activity.retryCount++;
                    btThis.activity.stepIndex = 6;
                    btThis.activity.onTaskResult(false);
                }
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 6;
            btThis.activity.onTaskResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Handles kind 12 with the "status" check of kind 1, but failure pins stepIndex to 0. Kinds 13
     * to 16 differ only in that value: 1, 2, 3 and 4.
     */
    private void handleBackupStatusReset(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String status = object.getString("status");
            if (status.equals("ok")) {
                btThis.activity.retryCount = 0;
                btThis.activity.onTaskResult(true);
            } else {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex = 0;
                btThis.activity.onTaskResult(false);
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 0;
            btThis.activity.onTaskResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Handles kind 13; a failed or unparseable reply pins stepIndex to 1.
     */
    private void handleBackupStatusDelete(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String status = object.getString("status");
            if (status.equals("ok")) {
                btThis.activity.retryCount = 0;
                btThis.activity.onTaskResult(true);
            } else {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex = 1;
                btThis.activity.onTaskResult(false);
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 1;
            btThis.activity.onTaskResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Handles kind 14; a failed or unparseable reply pins stepIndex to 2.
     */
    private void handleBackupStatusInsert(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String status = object.getString("status");
            if (status.equals("ok")) {
                btThis.activity.retryCount = 0;
                btThis.activity.onTaskResult(true);
            } else {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex = 2;
                btThis.activity.onTaskResult(false);
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 2;
            btThis.activity.onTaskResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Handles kind 15; a failed or unparseable reply pins stepIndex to 3.
     */
    private void handleBackupStatusUpdate(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String status = object.getString("status");
            if (status.equals("ok")) {
                btThis.activity.retryCount = 0;
                btThis.activity.onTaskResult(true);
            } else {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex = 3;
                btThis.activity.onTaskResult(false);
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 3;
            btThis.activity.onTaskResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Handles kind 17, where the reply is a JSON array of chat messages for the Show_chat screen.
     * One missing or mistyped field throws and sends the whole reply to the catch path, leaving
     * arrayList holding the messages parsed before it.
     */
    private void handleChatMessages(String serverResp) {
        Show_chat btThis = (Show_chat) this.target;
        try {
            JSONArray jsonArray = new JSONArray(serverResp);
            btThis.cvSms.setVisibility(View.GONE);
            // The list is cleared first so each reply replaces the shown conversation instead of
            // adding to it.
            btThis.arrayList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                ChatMessage chat = new ChatMessage();
                // "id" and "token" are read only to require them in every message
                o.getInt("id");
                chat.sms = o.getString("sms");
                chat.privateOrPublic = o.getInt("privateOrpublic");
                o.getString("token");
                btThis.arrayList.add(chat);

            }
            btThis.pb.setVisibility(View.GONE);
            btThis.recyclerView.setVisibility(View.VISIBLE);
            // The messages are reversed after collection, so the last element of the array is
            // shown first.
            Collections.reverse(btThis.arrayList);
            ChartAdapter chartAdapter = new ChartAdapter(btThis, btThis.arrayList);
            btThis.recyclerView.setAdapter(chartAdapter);
            // Both counters get the same size, so after a load every message counts as read.
            // Example: 12 messages store 12 under both number_sms and number_smsRead.
            btThis.sharedPreferences = btThis.getSharedPreferences("number_sms", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = btThis.sharedPreferences.edit();
            editor.putInt("number_sms", btThis.arrayList.size());
            editor.putInt("number_smsRead", btThis.arrayList.size());
            editor.apply();
        } catch (JSONException e) {
            // On failure cvSms and txt are shown and the progress bar is hidden; the recycler view
            // keeps whatever state it had.
            e.printStackTrace();
            btThis.cvSms.setVisibility(View.VISIBLE);
            btThis.pb.setVisibility(View.GONE);
            btThis.txt.setVisibility(View.VISIBLE);
        }
    }

    // selects which of the merged callback behaviours this instance performs
    public final int kind;

    /**
     * The object the handler acts on. Its class is set by kind: for example BackupTask for kinds 1
     * to 3 and 5 to 16, Show_chat for 17, FoodDatabaseSync for 19 and Food for errors of kind 18.
     */
    public final Object target;

    /**
     * The int argument becomes kind and the object becomes target. Nothing checks that they match,
     * so a mismatch fails only when a callback casts target.
     */
    public ResponseHandler(int serverResp, Object btThis) {
        this.kind = serverResp;
        this.target = btThis;
    }

    /**
     * Dispatches a reply body by kind. Kinds 1 to 15 and 17 go to the private handlers, while 16,
     * 19, 21 and 22 are handled inline. Any other value, 18 and 20 among them, falls to the
     * default branch, which expects a SplashActivitySecend target.
     */
    public void handleResponse(String serverResp) {
        switch(this.kind) {
            case 1: handleBackupUploadStatus(serverResp); break;
            case 2: handleBackupRestoreStatus(serverResp); break;
            case 3: handleBankStatusRead(serverResp); break;
            case 4: handleBankStatusBackup(serverResp); break;
            case 5: handleBackupPreferenceItems(serverResp); break;
            case 6: handleBackupListItemsL(serverResp); break;
            case 7: handleBackupListItemsM(serverResp); break;
            case 8: handleBackupListItemsN(serverResp); break;
            case 9: handleBackupListItemsO(serverResp); break;
            case 10: handleBackupListItemsQ(serverResp); break;
            case 11: handleBackupListItemsP(serverResp); break;
            case 12: handleBackupStatusReset(serverResp); break;
            case 13: handleBackupStatusDelete(serverResp); break;
            case 14: handleBackupStatusInsert(serverResp); break;
            case 15: handleBackupStatusUpdate(serverResp); break;
            // Kind 16 follows the status rules of kind 1, with failure pinning stepIndex to 4.
            case 16: {
                BackupTask btThis = (BackupTask) this.target;
                try {
                    JSONObject object = new JSONObject(serverResp);
                    String status = object.getString("status");
                    if (status.equals("ok")) {
                        btThis.activity.retryCount = 0;
                        btThis.activity.onTaskResult(true);
                    } else {
                        btThis.activity.retryCount++;
                        btThis.activity.stepIndex = 4;
                        btThis.activity.onTaskResult(false);
                    }
                } catch (JSONException e) {
                    btThis.activity.retryCount++;
                    btThis.activity.stepIndex = 4;
                    btThis.activity.onTaskResult(false);
                    e.printStackTrace();
                }
                break;
            }
            case 17: handleChatMessages(serverResp); break;
            // Kind 19: an "ok" reply must also carry "foods", "units" and "categories" arrays, or
            // getJSONArray throws and the catch path reports failure.
            case 19: {
                FoodDatabaseSync btThis = (FoodDatabaseSync) this.target;
                try {
                    JSONObject object = new JSONObject(serverResp);
                    String status = object.getString("status");
                    if (status.equals("ok")) {

                        JSONArray foods = object.getJSONArray("foods");
                        JSONArray units = object.getJSONArray("units");
                        JSONArray cats = object.getJSONArray("categories");
                        // saveFoods runs on a new plain thread, so the save happens off the thread
                        // that delivered the reply.
                        new Thread(() -> btThis.saveFoods(foods, units, cats)).start();
                    } else {
                        // A non-ok status reports failure directly on the delivering thread, while
                        // the catch path posts the same call to the main looper.
                        btThis.dispatchResult(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> btThis.dispatchResult(false));
                }
                break;
            }
            // Kind 21: an "ok" status saves the user data through Getdata.saveUserData and hides
            // the enter button. Any other status or bad JSON shows the button again along with a
            // CustomToast message.
            case 21: {
                Getdata btThis = (Getdata) this.target;

                try {
                    JSONObject object = new JSONObject(serverResp);
                    String status = object.getString("status");
                    if (status.equals("ok")) {
                        Getdata.saveUserData(btThis);
                        btThis.showEnterButton(false);

                    } else {
                        btThis.showEnterButton(true);
                        new CustomToast(btThis, "لطفا به اینترنت متصل شوید", "den");
                    }
                } catch (JSONException e) {
                    Log.i("apptrace", "onResponse: " + e);
                    btThis.showEnterButton(true);
                    new CustomToast(btThis, "لطفا به اینترنت متصل شوید", "den");
                }
                break;
            }
            // Kind 22: the reply is a JSON array of purchase records for SplashActivity. All nine
            // fields are required; a missing one throws, and the general catch calls
            // routeAfterCheck("error"). Records whose vaziyat is "fayal" are copied to
            // allFoodsList, and they decide the lock flag.
            case 22: {
                SplashActivity btThis = (SplashActivity) this.target;
                try {
                    JSONArray jsonArray = new JSONArray(serverResp);
                    // Both lists are cleared so repeated replies do not build up records.
                    btThis.imageList.clear();
                    btThis.allFoodsList.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject o = jsonArray.getJSONObject(i);
                        BuyRecord buy = new BuyRecord();
                        buy.id = o.getInt("id");
                        buy.buyToken = o.getString("buyToken");
                        buy.sku = o.getString("sku");
                        buy.buyDate = o.getLong("buyDate");
                        buy.expire = o.getLong("expire");
                        buy.whichMyket = o.getString("whichMyket");
                        buy.vaziyat = o.getString("vaziyat");
                        buy.rozBagiMande = o.getInt("rozBagiMande");
                        buy.buyTimeBazar = o.getString("buyTimeBazar");
                        btThis.imageList.add(buy);

                    }
                    boolean check = false;
                    for (int i = 0; i < btThis.imageList.size(); i++) {
                        if (btThis.imageList.get(i).vaziyat.equals("fayal")) {
                            btThis.allFoodsList.add(btThis.imageList.get(i));
                            check = true;
                        }
                    }
                    if (check) {
                        // The active table is cleared and refilled only when at least one record
                        // matched; with no matches the local table is left untouched.
                        btThis.dbHelper.clearActiveTable();
                        for (int i = 0; i < btThis.allFoodsList.size(); i++) {
                            BuyRecord record = btThis.allFoodsList.get(i);
                            // buytime is the current time, not the server's buyDate. expiretime
                            // adds the remaining days as milliseconds: for example, rozBagiMande
                            // of 30 gives 30 × 86400000 = 2,592,000,000 ms after now.
                            long currentTimeMillis = System.currentTimeMillis();
                            long currentTimeMillis1 = System.currentTimeMillis();
                            ContentValues values = new ContentValues();
                            values.put("buytoken", record.buyToken);
                            values.put("sku", record.sku);
                            values.put("sendtoserver", "1");
                            values.put("whichmyket", record.whichMyket);
                            values.put("buytime", currentTimeMillis);
                            values.put("expiretime", record.rozBagiMande * 86400000L + currentTimeMillis1);
                            values.put("bazartime", record.buyTimeBazar);
                            btThis.dbHelper.getWritableDatabase().insert("BuyDatabase", null, values);
                        }
                        // lock records whether a matching purchase was found, and lastCheck
                        // restarts at 0 in both branches.
                        btThis.buyInfoPrefs = btThis.getSharedPreferences("buyInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor3 = btThis.buyInfoPrefs.edit();
                        editor3.putBoolean("lock", true);
                        editor3.putInt("lastCheck", 0);
                        editor3.apply();
                        Log.i("applog", "splash 1 : 1");
                    } else {
                        btThis.buyInfoPrefs = btThis.getSharedPreferences("buyInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor3 = btThis.buyInfoPrefs.edit();
                        editor3.putBoolean("lock", false);
                        editor3.putInt("lastCheck", 0);
                        editor3.apply();
                    }
                    // startNextScreen runs inside the try, so an exception it throws also ends in
                    // routeAfterCheck("error").
                    btThis.startNextScreen();
                } catch (Exception e) {
                    btThis.routeAfterCheck("error");
                    e.printStackTrace();
                }
                break;
            }
            default: {
                // Default kind: parses purchase records for SplashActivitySecend and merges the
                // matching ones into the local table, instead of clearing and refilling it as kind
                // 22 does.
                SplashActivitySecend btThis = (SplashActivitySecend) this.target;
                try {
                    JSONArray jsonArray = new JSONArray(serverResp);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject o = jsonArray.getJSONObject(i);
                        BuyRecord buy = new BuyRecord();
                        buy.id = o.getInt("id");
                        buy.buyToken = o.getString("buyToken");
                        buy.sku = o.getString("sku");
                        buy.buyDate = o.getInt("buyDate");
                        buy.expire = o.getInt("expire");
                        buy.whichMyket = o.getString("whichMyket");
                        buy.vaziyat = o.getString("vaziyat");
                        buy.rozBagiMande = o.getInt("rozBagiMande");


                        // items is appended to without being cleared here, so it also keeps any
                        // records it held before this reply.
                        btThis.items.add(buy);

                    }
                    ArrayList<BuyRecord> buys;
                    boolean check = false;
                    for (int i = 0; i < btThis.items.size(); i++) {
                        if (btThis.items.get(i).vaziyat.equals("fayal")) {
                            // look up an existing local record of this purchase
                            buys = new ArrayList<>();

                            buys = btThis.myDB2.findBuyRecords(btThis.items.get(i).whichMyket, btThis.items.get(i).buyToken, btThis.items.get(i).buyTimeBazar);
                            // When a local record exists, only the first match has its times
                            // refreshed. Without a match, a new row is inserted with the same
                            // columns the kind 22 branch writes.
                            if (buys.size() > 0) {
                                int days = btThis.items.get(i).rozBagiMande;
                                long currentTimeMillis = System.currentTimeMillis();
                                // Example: 7 remaining days give an expiry 604,800,000 ms after
                                // the current time.
                                long expireTime = days * 86400000L + System.currentTimeMillis();
                                btThis.myDB2.updateBuyTimes(buys.get(0).id,
                                        currentTimeMillis, expireTime, btThis.items.get(i).buyTimeBazar);
                            } else {
                                BuyRecord record = btThis.items.get(i);
                                long currentTimeMillis = System.currentTimeMillis();
                                long currentTimeMillis1 = System.currentTimeMillis();
                                ContentValues values = new ContentValues();
                                values.put("buytoken", record.buyToken);
                                values.put("sku", record.sku);
                                values.put("sendtoserver", "1");
                                values.put("whichmyket", record.whichMyket);
                                values.put("buytime", currentTimeMillis);
                                values.put("expiretime", record.rozBagiMande * 86400000L + currentTimeMillis1);
                                values.put("bazartime", record.buyTimeBazar);
                                btThis.myDB2.getWritableDatabase().insert("BuyDatabase", null, values);
                            }
                            check = true;
                        }
                    }
                    // Same flag rules as kind 22: lock is true only when some item had vaziyat
                    // "fayal", and lastCheck is always reset to 0.
                    if (check) {
                        btThis.sp = btThis.getSharedPreferences("buyInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = btThis.sp.edit();
                        editor.putBoolean("lock", true);
                        editor.putInt("lastCheck", 0);
                        editor.apply();
                        Log.i("applog", "splash 2 : 1");
                    } else {
                        btThis.sp = btThis.getSharedPreferences("buyInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = btThis.sp.edit();
                        editor.putBoolean("lock", false);
                        editor.putInt("lastCheck", 0);
                        editor.apply();
                    }
                    // openNextScreen is inside the try, so its failures also route to
                    // netIsntConnect("error").
                    btThis.openNextScreen();
                } catch (Exception e) {
                    btThis.netIsntConnect("error");
                    e.printStackTrace();
                }
                break;
            }
        }



    }

    /**
     * Error callbacks dispatch on kind separately from replies. Kind 18 is the only explicit case,
     * and every other kind expects a Regime_getdata target.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 18: {
                Food btThis = (Food) this.target;
                // These checks keep a closing or destroyed Food screen from having its dialog
                // dismissed or a toast shown; in that case the error is not logged either.
                if (!btThis.isFinishing() && !btThis.isDestroyed()) {
                    Log.e("VolleyError", "Error: " + error.toString());
                    NetworkResponse response = error.networkResponse;
                    // Volley leaves networkResponse null when no HTTP reply arrived, such as on a
                    // timeout or with no connection, so then only the error text is logged.
                    if (response != null) {
                        Log.e("VolleyError", "Status code: " + response.statusCode);
                        try {
                            // UTF-8 is a charset every Java platform must support, so the catch
                            // below is not reached in practice.
                            String body = new String(response.data, "UTF-8");
                            Log.e("VolleyError", "Body: " + body);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    // The dialog is dismissed whether or not a status code was present.
                    btThis.newFoodDialog.dismiss();
                    Toast.makeText(btThis, "خطا در ارتباط با سرور، لطفا اتصال اینترنت را بررسی کنید", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                Regime_getdata btThis = (Regime_getdata) this.target;
                // showLoadError is called for every kind other than 18, without checking whether
                // the screen is still alive.
                btThis.showLoadError();
                error.printStackTrace();
            }
        }
    }

    /**
     * Volley passes the parsed reply as Object and it is cast to String, so this listener fits
     * only requests that deliver a String body; anything else throws ClassCastException.
     */
    @Override
    public final void onResponse(Object serverResp) {
        handleResponse((String) serverResp);
    }

}
