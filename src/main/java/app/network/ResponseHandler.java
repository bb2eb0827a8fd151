package app.network;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.Chat_with_user.Show_chat;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Food.Food;
import com.example.jazireh.Main.About_Us;
import com.example.jazireh.Main.Contact_Us;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;
import com.example.jazireh.login.Getdata;
import com.example.jazireh.login.Learning;
import com.example.jazireh.login.Profile;
import com.example.jazireh.login.SplashActivity;
import com.example.jazireh.login.SplashActivitySecend;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.adapters.UiHelper;
import app.chat.ChartAdapter;
import app.click.DialogActionListener;
import app.click.MainMenuClickListener;
import app.click.WorkoutDataHandler;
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

import l0.b2_2;
import l0.e0_2;
import l0.t_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;

import t2.q_2;
import t2.r_2;

public final class ResponseHandler implements RegimeEditHolder,
                                 r_2, q_2, t_2, i.m_2 {
    private void handleBackupUploadStatus(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String status = object.getString("status");
            if (status.equals("ok")) {
                btThis.activity.retryCount = 0;
                btThis.activity.stepRunner.onStepResult(true);
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 5;
            btThis.activity.stepRunner.onStepResult(false);
            e.printStackTrace();
        }
    }

    private void handleBackupRestoreStatus(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String status = object.getString("status");
            if (status.equals("ok")) {
                btThis.activity.retryCount = 0;
                btThis.activity.stepRunner.onStepResult(true);
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 5;
            btThis.activity.stepRunner.onStepResult(false);
            e.printStackTrace();
        }
    }

    private void handleBankStatusRead(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String result = object.getString("status");
            Log.i("applog", "status 22 : " + result);
            if (result.equals("hast")) {
                if (btThis.activity.mode.equals("read")) {
                    btThis.activity.subMode = "hast";
                    btThis.activity.onTaskResult(true);
                }
                btThis.activity.statusText.setText("شما یک بک آپ در سرور جزیره دارید");
            } else {
                if (btThis.activity.mode.equals("read")) {
                    btThis.activity.subMode = "nist";
                    btThis.activity.loadingLayout.setVisibility(View.GONE);
                    btThis.activity.readButton.setBackgroundColor(b0.c_2.a(btThis.activity, R.color.new_grey_btn));
                    btThis.activity.readButton.setClickable(false);
                    btThis.activity.statusText.setText("شما بک آپ ندارید");
                    btThis.activity.onTaskResult(true);
                }
                btThis.activity.statusText.setText("شما هیچ بک آپی ندارید");
            }
        } catch (JSONException e) {
            Log.i("applog", "e 23 : " + e);
            if (btThis.activity.mode.equals("read")) {
                btThis.activity.onTaskResult(false);
            }
            e.printStackTrace();
        }
    }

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
                btThis.readButton.setBackgroundColor(b0.c_2.a(btThis, R.color.new_grey_btn));
                btThis.readButton.setClickable(false);
                btThis.writeButton.setBackgroundColor(Color.parseColor("#59eb83"));
                btThis.writeButton.setClickable(true);
                btThis.statusText.setText("شما بک آپ ندارید");
            }
        } catch (JSONException e) {
            Log.i("applog", "e 3 : " + e);
            btThis.subMode = "nist";
            btThis.loadingBar.setVisibility(View.GONE);
            btThis.statusText.setVisibility(View.GONE);
            btThis.writeButton.setBackgroundColor(Color.parseColor("#59eb83"));
            btThis.writeButton.setClickable(true);
            btThis.readButton.setBackgroundColor(b0.c_2.a(btThis, R.color.new_grey_btn));
            btThis.readButton.setClickable(false);
            e.printStackTrace();
        }
    }

    private void handleBackupPreferenceItems(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String strRecord = object.getString("str");
            if (strRecord.equals("khali")) {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex = 0;
                btThis.activity.stepRunner.onStepResult(false);
            } else {
                btThis.activity.prefs = btThis.activity.getSharedPreferences("backup", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = btThis.activity.prefs.edit();
                editor.putString("value", "nashod");
                btThis.activity.syncing = true;
                editor.apply();
                btThis.activity.backupCounter.deleteAll();
                if (strRecord.length() > 0) {
                    int countRecord = 0;
                    for (int k = 0; k < strRecord.split("#").length; k++)
                        countRecord = countRecord + 1;
                    String[] parts2;
                    parts2 = strRecord.split("#");
                    for (int k = 0; k < countRecord; k++) {
                        UserProfile userProfile = BackupActivity.parseProfile(btThis.activity, parts2[k].trim());
                        if (userProfile != null)
                            btThis.activity.backupCounter.insert(userProfile);
                    }
                    btThis.activity.stepIndex++;
                    btThis.activity.stepRunner.onStepResult(true);
                } else {
                    btThis.activity.retryCount++;
                    btThis.activity.stepIndex = 0;
                    btThis.activity.stepRunner.onStepResult(false);
                }
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 0;
            btThis.activity.stepRunner.onStepResult(false);
            e.printStackTrace();
        }
    }

    private void handleBackupListItemsL(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String strRecord = object.getString("str");
            if (strRecord.equals("khali")) {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex++;
                btThis.activity.stepRunner.onStepResult(true);
            } else {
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
                            btThis.activity.backupWriter.insert(backupFull);
                    }
                    btThis.activity.stepIndex++;
                    btThis.activity.stepRunner.onStepResult(true);
                } else {
                    btThis.activity.retryCount++;
                    btThis.activity.stepIndex = 1;
                    btThis.activity.stepRunner.onStepResult(false);
                }
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 1;
            btThis.activity.stepRunner.onStepResult(false);
            e.printStackTrace();
        }
    }

    private void handleBackupListItemsM(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String strRecord = object.getString("str");
            if (strRecord.equals("khali")) {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex++;
                btThis.activity.stepRunner.onStepResult(true);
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
                            btThis.activity.backupReader.insert(waterRecord);
                    }
                    btThis.activity.stepIndex++;
                    btThis.activity.stepRunner.onStepResult(true);
                } else {
                    btThis.activity.retryCount++;
                    btThis.activity.stepIndex = 2;
                    btThis.activity.stepRunner.onStepResult(false);
                }
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 2;
            btThis.activity.stepRunner.onStepResult(false);
            e.printStackTrace();
        }
    }

    private void handleBackupListItemsN(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String strRecord = object.getString("str");
            if (strRecord.equals("khali")) {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex++;
                btThis.activity.stepRunner.onStepResult(true);
            } else {
                btThis.activity.hastRequest.deleteAll();
                if (strRecord.length() > 0) {
                    int countRecord = 0;
                    for (int k = 0; k < strRecord.split("#").length; k++)
                        countRecord = countRecord + 1;
                    String[] parts2;
                    parts2 = strRecord.split("#");
                    for (int k = 0; k < countRecord; k++) {
                        BackupSummary backupSummary = BackupActivity.parseSummary(btThis.activity, parts2[k].trim());
                        if (backupSummary != null)
                            btThis.activity.hastRequest.insert(backupSummary);
                    }
                    btThis.activity.stepIndex++;
                    btThis.activity.stepRunner.onStepResult(true);
                } else {
                    btThis.activity.retryCount++;
                    btThis.activity.stepIndex = 3;
                    btThis.activity.stepRunner.onStepResult(false);
                }
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 3;
            btThis.activity.stepRunner.onStepResult(false);
            e.printStackTrace();
        }
    }

    private void handleBackupListItemsO(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String strRecord = object.getString("str");
            if (strRecord.equals("khali")) {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex++;
                btThis.activity.stepRunner.onStepResult(true);
            } else {
                btThis.activity.prefs = btThis.activity.getSharedPreferences("backup", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = btThis.activity.prefs.edit();
                editor.putString("value", "nashod");
                btThis.activity.syncing = true;
                editor.apply();
                btThis.activity.tokenRequest.deleteAll();
                if (strRecord.length() > 0) {
                    int countRecord = 0;
                    for (int k = 0; k < strRecord.split("#").length; k++)
                        countRecord = countRecord + 1;
                    String[] parts2;
                    parts2 = strRecord.split("#");
                    for (int k = 0; k < countRecord; k++) {
                        WeightRecord weightRecord = BackupActivity.parseSettings(btThis.activity, parts2[k].trim());
                        if (weightRecord != null)
                            btThis.activity.tokenRequest.insert(weightRecord);
                    }
                    btThis.activity.stepIndex++;
                    btThis.activity.stepRunner.onStepResult(true);
                } else {
                    btThis.activity.retryCount++;
                    btThis.activity.stepIndex = 4;
                    btThis.activity.stepRunner.onStepResult(false);
                }
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 4;
            btThis.activity.stepRunner.onStepResult(false);
            e.printStackTrace();
        }
    }

    private void handleBackupListItemsQ(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String strRecord = object.getString("str");
            if (strRecord.equals("khali")) {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex++;
                btThis.activity.stepRunner.onStepResult(true);
            } else {
                btThis.activity.prefs = btThis.activity.getSharedPreferences("backup", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = btThis.activity.prefs.edit();
                editor.putString("value", "nashod");
                btThis.activity.syncing = true;
                editor.apply();
                SQLiteDatabase db = btThis.activity.dataRequest.getWritableDatabase();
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
                            btThis.activity.dataRequest.insert(goalEntry);
                    }
                    btThis.activity.stepIndex++;
                    btThis.activity.stepRunner.onStepResult(true);
                } else {
                    btThis.activity.retryCount++;
                    btThis.activity.stepIndex = 5;
                    btThis.activity.stepRunner.onStepResult(false);
                }
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 5;
            btThis.activity.stepRunner.onStepResult(false);
            e.printStackTrace();
        }
    }

    private void handleBackupListItemsP(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String strRecord = object.getString("str");
            if (strRecord.equals("khali")) {
                btThis.activity.retryCount++;
                btThis.activity.stepIndex++;
                btThis.activity.stepRunner.onStepResult(true);
            } else {
                btThis.activity.prefs = btThis.activity.getSharedPreferences("backup", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = btThis.activity.prefs.edit();
                editor.putString("value", "nashod");
                btThis.activity.syncing = true;
                editor.apply();
                btThis.activity.uploadTask.deleteAll();
                if (strRecord.length() > 0) {
                    int countRecord = 0;
                    for (int k = 0; k < strRecord.split("#").length; k++)
                        countRecord = countRecord + 1;
                    String[] parts2;
                    parts2 = strRecord.split("#");
                    for (int k = 0; k < countRecord; k++) {
                        FoodEntry foodEntry = BackupActivity.parseItem(btThis.activity, parts2[k].trim());
                        if (foodEntry != null)
                            btThis.activity.uploadTask.insert(foodEntry);
                    }
                    btThis.activity.stepIndex++;
                    btThis.activity.stepRunner.onStepResult(true);
                } else {
                    btThis.activity.retryCount++;
                    btThis.activity.stepIndex = 6;
                    btThis.activity.stepRunner.onStepResult(false);
                }
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 6;
            btThis.activity.stepRunner.onStepResult(false);
            e.printStackTrace();
        }
    }

    private void handleBackupStatusReset(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String status = object.getString("status");
            if (status.equals("ok")) {
                btThis.activity.retryCount = 0;
                btThis.activity.stepRunner.onStepResult(true);
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 0;
            btThis.activity.stepRunner.onStepResult(false);
            e.printStackTrace();
        }
    }

    private void handleBackupStatusDelete(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String status = object.getString("status");
            if (status.equals("ok")) {
                btThis.activity.retryCount = 0;
                btThis.activity.stepRunner.onStepResult(true);
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 1;
            btThis.activity.stepRunner.onStepResult(false);
            e.printStackTrace();
        }
    }

    private void handleBackupStatusInsert(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String status = object.getString("status");
            if (status.equals("ok")) {
                btThis.activity.retryCount = 0;
                btThis.activity.stepRunner.onStepResult(true);
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 2;
            btThis.activity.stepRunner.onStepResult(false);
            e.printStackTrace();
        }
    }

    private void handleBackupStatusUpdate(String serverResp) {
        BackupTask btThis = (BackupTask) this.target;
        try {
            JSONObject object = new JSONObject(serverResp);
            String status = object.getString("status");
            if (status.equals("ok")) {
                btThis.activity.retryCount = 0;
                btThis.activity.stepRunner.onStepResult(true);
            }
        } catch (JSONException e) {
            btThis.activity.retryCount++;
            btThis.activity.stepIndex = 3;
            btThis.activity.stepRunner.onStepResult(false);
            e.printStackTrace();
        }
    }

    private void handleChatMessages(String serverResp) {
        Show_chat btThis = (Show_chat) this.target;
        try {
            JSONArray jsonArray = new JSONArray(serverResp);
            btThis.smsButtonCard.setVisibility(View.GONE);
            btThis.chatItems.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                ChatMessage chat = new ChatMessage();
                // "id" and "token" are read only to require them in every message
                o.getInt("id");
                chat.sms = o.getString("sms");
                chat.privateOrPublic = o.getInt("privateOrpublic");
                o.getString("token");
                btThis.chatItems.add(chat);

            }
            btThis.progressBar.setVisibility(View.GONE);
            btThis.recyclerView.setVisibility(View.VISIBLE);
            Collections.reverse(btThis.chatItems);
            ChartAdapter chartAdapter = new ChartAdapter(btThis, btThis.chatItems);
            btThis.recyclerView.setAdapter(chartAdapter);
            btThis.tokenPreferences = btThis.getSharedPreferences("number_sms", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = btThis.tokenPreferences.edit();
            editor.putInt("number_sms", btThis.chatItems.size());
            editor.putInt("number_smsRead", btThis.chatItems.size());
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
            btThis.smsButtonCard.setVisibility(View.VISIBLE);
            btThis.progressBar.setVisibility(View.GONE);
            btThis.errorText.setVisibility(View.VISIBLE);
        }
    }

    // selects which of the merged callback behaviours this instance performs
    public final int kind;

    public final Object target;

    public ResponseHandler(int serverResp, Object btThis) {
        this.kind = serverResp;
        this.target = btThis;
    }

    public final int getSlideRange() {
        int currentOffset = getCurrentOffset();
        SideSheetBehavior sheetBehavior = (SideSheetBehavior) this.target;
        return Math.max(0, currentOffset - sheetBehavior.l - sheetBehavior.n);
    }

    public final int getCurrentOffset() {
        return ((SideSheetBehavior) this.target).m;
    }

    @Override // i.m_2
    public final void c(i.o_2 menu) {

    }

    public ResponseHandler(SideSheetBehavior sideSheetBehavior) {
        this.kind = 29;
        this.target = sideSheetBehavior;
    }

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
            case 16: {
                BackupTask btThis = (BackupTask) this.target;
                try {
                    JSONObject object = new JSONObject(serverResp);
                    String status = object.getString("status");
                    if (status.equals("ok")) {
                        btThis.activity.retryCount = 0;
                        btThis.activity.stepRunner.onStepResult(true);
                    }
                } catch (JSONException e) {
                    btThis.activity.retryCount++;
                    btThis.activity.stepIndex = 4;
                    btThis.activity.stepRunner.onStepResult(false);
                    e.printStackTrace();
                }
                break;
            }
            case 17: handleChatMessages(serverResp); break;
            case 19: {
                FoodDatabaseSync btThis = (FoodDatabaseSync) this.target;
                try {
                    JSONObject object = new JSONObject(serverResp);
                    String status = object.getString("status");
                    if (status.equals("ok")) {

                        JSONArray foods = object.getJSONArray("foods");
                        JSONArray units = object.getJSONArray("units");
                        JSONArray cats = object.getJSONArray("categories");
                        new Thread(new i.g_2(this, foods, units, cats, 3)).start();
                    } else {
                        btThis.dispatchResult(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new androidx.activity.b_2(7, this));
                }
                break;
            }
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
                }
                break;
            }
            case 22: {
                SplashActivity btThis = (SplashActivity) this.target;
                try {
                    JSONArray jsonArray = new JSONArray(serverResp);
                    btThis.unusedList1.clear();
                    btThis.unusedList2.clear();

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
                        btThis.unusedList1.add(buy);

                    }
                    boolean check = false;
                    for (int i = 0; i < btThis.unusedList1.size(); i++) {
                        if (btThis.unusedList1.get(i).vaziyat.equals("fayal")) {
                            btThis.unusedList2.add(btThis.unusedList1.get(i));
                            check = true;
                        }
                    }
                    if (check) {
                        btThis.dbHelper.deleteAll();
                        for (int i = 0; i < btThis.unusedList2.size(); i++) {
                            BuyRecord record = btThis.unusedList2.get(i);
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
                    btThis.startNextScreen();
                } catch (Exception e) {
                    btThis.routeAfterCheck("error");
                    e.printStackTrace();
                }
                break;
            }
            default: {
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


                        btThis.pendingList.add(buy);

                    }
                    ArrayList<BuyRecord> buys;
                    boolean check = false;
                    for (int i = 0; i < btThis.pendingList.size(); i++) {
                        if (btThis.pendingList.get(i).vaziyat.equals("fayal")) {
                            // look up an existing local record of this purchase
                            buys = new ArrayList<>();

                            buys = btThis.purchaseManager.findPurchases(btThis.pendingList.get(i).whichMyket, btThis.pendingList.get(i).buyToken, btThis.pendingList.get(i).buyTimeBazar);
                            if (buys.size() > 0) {
                                int days = btThis.pendingList.get(i).rozBagiMande;
                                long currentTimeMillis = System.currentTimeMillis();
                                long expireTime = days * 86400000L + System.currentTimeMillis();
                                btThis.purchaseManager.updatePurchase(buys.get(0).id,
                                        currentTimeMillis, expireTime, btThis.pendingList.get(i).buyTimeBazar);
                            } else {
                                BuyRecord record = btThis.pendingList.get(i);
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
                                btThis.purchaseManager.getWritableDatabase().insert("BuyDatabase", null, values);
                            }
                            check = true;
                        }
                    }
                    if (check) {
                        btThis.prefs = btThis.getSharedPreferences("buyInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = btThis.prefs.edit();
                        editor.putBoolean("lock", true);
                        editor.putInt("lastCheck", 0);
                        editor.apply();
                        Log.i("applog", "splash 2 : 1");
                    } else {
                        btThis.prefs = btThis.getSharedPreferences("buyInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = btThis.prefs.edit();
                        editor.putBoolean("lock", false);
                        editor.putInt("lastCheck", 0);
                        editor.apply();
                    }
                    btThis.openNextScreen();
                } catch (Exception e) {
                    btThis.handleOffline("error");
                    e.printStackTrace();
                }
                break;
            }
        }



    }

    @Override
    public final void onErrorResponse(t2.v_2 error) {
        switch (this.kind) {
            case 18: {
                Food btThis = (Food) this.target;
                if (!btThis.isFinishing() && !btThis.isDestroyed()) {
                    Log.e("VolleyError", "Error: " + error.toString());
                    t2.i_2 response = error.d;
                    if (response != null) {
                        Log.e("VolleyError", "Status code: " + response.a);
                        try {
                            String body = new String(response.b, "UTF-8");
                            Log.e("VolleyError", "Body: " + body);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    btThis.newFoodDialog.dismiss();
                    Toast.makeText(btThis, "خطا در ارتباط با سرور، لطفا اتصال اینترنت را بررسی کنید", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                Regime_getdata btThis = (Regime_getdata) this.target;
                btThis.showLoadError();
                error.printStackTrace();
            }
        }
    }

    @Override
    public final void onResponse(Object serverResp) {
        handleResponse((String) serverResp);
    }





    @Override
    public final b2_2 p(View view, b2_2 insets) {
        switch (this.kind) {
            case 24: {
                AppBarLayout btThis = (AppBarLayout) this.target;
                b2_2 displayCutout;
                if (e0_2.b(btThis)) {
                    displayCutout = insets;
                } else {
                    displayCutout = null;
                }
                if (!k0.b_2.a(btThis.j, displayCutout)) {
                    btThis.j = displayCutout;
                    boolean willNotDraw = false;
                    boolean z = btThis.x != null && btThis.getTopInset() > 0;
                    if (!z) {
                        willNotDraw = true;
                    }
                    btThis.setWillNotDraw(willNotDraw);
                    btThis.requestLayout();
                }
                return insets;
            }
            default: {
                t5.h_2 btThis = (t5.h_2) this.target;
                t5.g_2 previous = btThis.o;
                if (previous != null) {
                    btThis.h.W.remove(previous);
                }
                btThis.o = new t5.g_2(btThis.k, insets);
                btThis.o.e(btThis.getWindow());
                t5.g_2 listener = btThis.o;
                ArrayList callbacks = btThis.h.W;
                if (!callbacks.contains(listener)) {
                    callbacks.add(listener);
                }
                return insets;
            }
        }
    }

    @Override
    public final boolean q(i.o_2 form, MenuItem menuItem) {
        NavigationView btThis = (NavigationView) this.target;
        g6.a_2 sub_na_listener = btThis.m;
        if (sub_na_listener == null) {
            return false;
        }
        WorkoutDataHandler inst = (WorkoutDataHandler) sub_na_listener;

        if (menuItem.getItemId() == R.id.nav_profile) {
            if (!MainActivity.currentDate.equals(inst.activity.calendar.getCurrentShamsiShort())) {
                inst.activity.dateIndex = 0;
                inst.activity.dateLabel.setText("امروز");
                inst.activity.dateLabel.setTextColor(inst.activity.getResources().getColor(R.color.grey_500));
                MainActivity.currentDate = inst.activity.calendar.getCurrentShamsiShort();
                inst.activity.postUpdate(inst.activity.categoryId, MainActivity.currentDate);
                inst.activity.currentIndex = inst.activity.sumTodayWeight();
                inst.activity.setWaveProgress((int) (inst.activity.currentIndex * 6.25), MainActivity.getWaterAmountLabel(inst.activity.currentIndex));
                inst.activity.updateDailyGoal(inst.activity.calculateGoalBase(),
                        inst.activity.currentUser.height, inst.activity.currentUser.weight, inst.activity.currentUser.age, inst.activity.currentUser.gender,
                        inst.activity.currentUser, inst.activity.chartRenderer, inst.activity, "main", MainActivity.currentDate);
                inst.activity.updateStats();
                inst.activity.setContentVisibility("show");
            }
            inst.activity.permissionLauncher.a(new Intent(inst.activity, Profile.class));
        } else if (menuItem.getItemId() == R.id.nav_backup) {
            Intent intent = new Intent(inst.activity, BackupActivity.class);
            intent.putExtra("where", "main");
            inst.activity.startActivity(intent);
        } else if (menuItem.getItemId() == R.id.nav_aboutUs) {
            inst.activity.startActivity(new Intent(inst.activity, About_Us.class));
        } else if (menuItem.getItemId() == R.id.nav_check_update) {
            inst.activity.pendingScreen = "nav";
            if (inst.activity.isNetworkAvailable()) {
                inst.activity.requestServerData();
            } else {
                new CustomToast(inst.activity, "لطفا اتصال به اینترنت را بررسی کنید", "den");
            }
        } else if (menuItem.getItemId() == R.id.nav_callUs) {
            inst.activity.startActivity(new Intent(inst.activity, Contact_Us.class));
        } else if (menuItem.getItemId() == R.id.nav_buy) {
            inst.activity.marketHelper.intenttomarket();
        } else if (menuItem.getItemId() == R.id.nav_shoe_chat) {
            if (inst.activity.isNetworkAvailable()) {
                inst.activity.startActivity(new Intent(inst.activity, Show_chat.class));
            } else {
                new CustomToast(inst.activity, "لطفا اتصال به اینترنت را بررسی کنید", "den");
            }
        } else if (menuItem.getItemId() == R.id.nav_shoe_reset) {
            //reset

            Dialog mDialog = new Dialog(inst.activity);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            UiHelper.setupDialog(mDialog, R.layout.dialog_profile_delete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, android.R.color.transparent);
            Button okBtn = (Button) mDialog.findViewById(R.id.btn_dialog_profileyes);
            Button resetBtn = (Button) mDialog.findViewById(R.id.btn_dialog_profileno);
            Button backupBtn = (Button) mDialog.findViewById(R.id.btn_profile_backup);
            Button exitBtn = (Button) mDialog.findViewById(R.id.btn_profile_dialogexit);
            Button enserafButton = (Button) mDialog.findViewById(R.id.btn_profile_enseraf);
            LinearLayout lnProfileExit = mDialog.findViewById(R.id.ln_profile_exit);
            LinearLayout lnProfileDelete = mDialog.findViewById(R.id.ln_profile_delete);
            TextView dialogText = mDialog.findViewById(R.id.txt_dialogProfile_exit);
            dialogText.setText("تمام اطلاعات، تنظیمات، یادداشت ها و ... حذف خواهند شد و امکان بازگشت وجود ندارد لطفا حتما بک آپ بگیرید.");

            mDialog.setCancelable(true);
            exitBtn.setText("ریستارت");
            exitBtn.setOnClickListener(new DialogActionListener(inst.activity, mDialog, 1));

            lnProfileDelete.setVisibility(View.GONE);
            lnProfileExit.setVisibility(View.VISIBLE);
            resetBtn.setOnClickListener(new DialogActionListener(inst.activity, mDialog, 2));
            enserafButton.setOnClickListener(new DialogActionListener(inst.activity, mDialog, 3));

            backupBtn.setOnClickListener(new MainMenuClickListener(inst.activity, 1));
            mDialog.show();

        } else if (menuItem.getItemId() == R.id.nav_amozesh) {
            Intent intent = new Intent(inst.activity, Learning.class);
            inst.activity.startActivity(intent);
        }

        return true;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return super.toString() + "{fragment=" + ((CheckBoxListener) this.target) + "}";
            default:
                return super.toString();
        }
    }

}
