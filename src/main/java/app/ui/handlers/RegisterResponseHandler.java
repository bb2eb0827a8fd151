/*
 * Turns the server replies for the account request and the password reset request into screen
 * changes on Register, with the mode choosing which request an instance serves for each callback
 * kind. An account reply is parsed as JSON and its tokens are split and saved to the 'token'
 * preferences. The user is then sent to SplashActivitySecend, Auto_BackUp or Getdata, depending on
 * the stored records and the phonefa value, while failures bring back the create-account controls.
 * A reset reply or error either dismisses the dialog or restores the dialog views that
 * RegisterClickListener stored on Register.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.R;
import com.example.jazireh.login.Auto_BackUp;
import com.example.jazireh.login.Getdata;
import com.example.jazireh.login.Register;
import com.example.jazireh.login.SplashActivitySecend;

import model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Response and error callbacks for Register requests:
 * mode 0 = account response and password-reset error,
 * any other mode = password-reset response and account error.
 */
public final class RegisterResponseHandler implements Response.Listener<String>, Response.ErrorListener {

    public final int mode;
    public final Register register;

    public RegisterResponseHandler(Register register, int mode) {
        this.mode = mode;
        this.register = register;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        switch (mode) {

            case 0: {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // None of the JSON key names appear literally; each comes from
                    // register.decryptText applied to a string resource. getString throws
                    // JSONException when a key is absent, and that lands in the catch below.
                    String cypher1 = register.getResources().getString(R.string.name27);
                    String status = jsonObject.getString(register.decryptText(cypher1));
                    String phonefa = jsonObject.getString(register.decryptText(register.getResources().getString(R.string.name28)));
                    String token = jsonObject.getString(register.decryptText(register.getResources().getString(R.string.name29)));
                    String codeId = jsonObject.getString(register.decryptText(register.getResources().getString(R.string.name26)));

                    // A placeholder name is replaced with a default name
                    if (codeId.equals("khali")) {
                        codeId = "کاربر عزیز";
                    }

                    if (status.equals("ok")) {
                        // The token field packs three values separated by five semicolons, so
                        // 'a;;;;;b;;;;;c' stores token 'a', tokenp 'b' and tokenr 'c'. Parts after
                        // the third are ignored, and with fewer than three parts all three keys
                        // store empty strings.
                        String[] separated = token.split(";;;;;");
                        String all_khas;
                        String token_personal;
                        String token_moshtarak;
                        if (separated.length > 2) {
                            all_khas = separated[0];
                            token_personal = separated[1];
                            token_moshtarak = separated[2];
                        } else {
                            token_moshtarak = "";
                            all_khas = "";
                            token_personal = "";
                        }
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the next activity can already read the values.
                        SharedPreferences.Editor editor = register.getSharedPreferences("token", Context.MODE_PRIVATE).edit();
                        editor.putString("token", all_khas.trim());
                        editor.putString("tokenp", token_personal.trim());
                        editor.putString("tokenr", token_moshtarak.trim());
                        editor.apply();

                        // A stored record whose email equals the trimmed email input sets
                        // loginValid; this loop only ever sets it to true.
                        register.itemList = register.backupHelper.getUserRecords();
                        if (register.itemList.size() > 0) {
                            for (int i = 0; i < register.itemList.size(); i++) {
                                UserProfile model = (UserProfile) register.itemList.get(i);
                                if (model.email.equals(register.emailInput.getText().toString().trim()))
                                    register.loginValid = true;
                            }

                            // A matching local record skips registration and opens
                            // SplashActivitySecend with a welcome toast.
                            if (register.loginValid) {
                                Intent intent = new Intent(register, SplashActivitySecend.class);
                                register.startActivity(intent);
                                new CustomToast(register, "خوش امدید", "acc");
                            } else {
                                // With no matching record, phonefa decides the route. 'hast' opens
                                // Auto_BackUp with the email and a phone extra of 'khali', and
                                // 'nist' stores a new local user and opens Getdata. Any other
                                // value does nothing and leaves the progress visible.
                                if (phonefa.trim().equals("hast")) {
                                    Intent intent = new Intent(register, Auto_BackUp.class);
                                    intent.putExtra("email", register.emailInput.getText().toString());
                                    intent.putExtra("phone", "khali");
                                    register.startActivity(intent);
                                } else if (phonefa.trim().equals("nist")) {
                                    // insertUser gets codeId as the name plus fixed starting
                                    // values. A result of -1 counts as failure and only shows a
                                    // toast and relabels the button.
                                    long res = register.backupHelper.insertUser(codeId, "khali", register.emailInput.getText().toString(), 1, 20, 60f, 160, 0, 0, 0, 0, 0, 0, 1, 0);
                                    if (res != -1) {
                                        Intent intent = new Intent(register, Getdata.class);
                                        intent.putExtra("name", "" + codeId);
                                        register.startActivity(intent);
                                        new CustomToast(register, "ثبت نام با موفقیت انجام شد", "acc");
                                    } else {
                                        new CustomToast(register, "دوباره تلاش کنید", "den");
                                        register.createAccountButton.setText("تلاش مجدد");
                                    }
                                }
                            }
                        } else {
                            // With no stored records at all, the same phonefa routing runs as in
                            // the branch above.
                            if (phonefa.trim().equals("hast")) {
                                Intent intent = new Intent(register, Auto_BackUp.class);
                                intent.putExtra("email", register.emailInput.getText().toString());
                                intent.putExtra("phone", "khali");
                                register.startActivity(intent);
                            } else if (phonefa.trim().equals("nist")) {
                                long res = register.backupHelper.insertUser(codeId, "khali", register.emailInput.getText().toString(), 1, 20, 60f, 160, 0, 0, 0, 0, 0, 0, 1, 0);
                                if (res != -1) {
                                    Intent intent = new Intent(register, Getdata.class);
                                    intent.putExtra("name", "" + codeId);
                                    register.startActivity(intent);
                                    new CustomToast(register, "ثبت نام با موفقیت انجام شد", "acc");
                                } else {
                                    new CustomToast(register, "دوباره تلاش کنید", "den");
                                    register.createAccountButton.setText("تلاش مجدد");
                                }
                            }
                        }
                    } else if (status.equals("nok")) {
                        // 'nok' and 'ghalat' both hide the progress and bring back the card and
                        // the button labelled for retry; they differ only in the toast.
                        new CustomToast(register, "لطفا دوباره تلاش کنید", "den");
                        register.registerProgress.setVisibility(View.GONE);
                        register.createAccountCard.setVisibility(View.VISIBLE);
                        register.createAccountButton.setVisibility(View.VISIBLE);
                        register.createAccountButton.setText("تلاش مجدد");
                    } else if (status.equals("ghalat")) {
                        new CustomToast(register, "رمز عبور شما اشتباه است", "den");
                        register.registerProgress.setVisibility(View.GONE);
                        register.createAccountCard.setVisibility(View.VISIBLE);
                        register.createAccountButton.setVisibility(View.VISIBLE);
                        register.createAccountButton.setText("تلاش مجدد");
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key restores the same controls as a 'nok' reply.
                    new CustomToast(register, "اشکال در پردازش لطفا دوباره تلاش کنید", "den");
                    register.registerProgress.setVisibility(View.GONE);
                    register.createAccountCard.setVisibility(View.VISIBLE);
                    register.createAccountButton.setVisibility(View.VISIBLE);
                    register.createAccountButton.setText("تلاش مجدد");

                    e.printStackTrace();
                }
                break;
            }

            default: {
                try {
                    // The reset reply uses the literal key 'status'. A missing key throws and
                    // reaches the catch, while a status matching none of the branches leaves the
                    // progress bar showing and the card hidden.
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");

                    if (status.equals("ok")) {
                        new CustomToast(register, "رمز عبور به ایمیل شما ارسال شد", "acc");
                        // Success closes the dialog; its view fields on Register stay assigned
                        // until the dialog is built again.
                        register.loadingDialog.dismiss();
                    } else if (status.equals("NotOk") || status.equals("Error")) {
                        // On failure the progress bar is hidden and the submit card shown again,
                        // with textView3 relabelled, so the user can resend from the open dialog.
                        register.textView3.setVisibility(View.VISIBLE);
                        register.textView3.setText("تلاش مجدد");
                        register.dialogProgressBar.setVisibility(View.GONE);
                        register.cardView1.setVisibility(View.VISIBLE);
                        new CustomToast(register, "اشکال در پردازش لطفا دوباره تلاش کنید", "den");
                    } else if (status.equals("EmailNotExist")) {
                        register.textView3.setVisibility(View.VISIBLE);
                        register.textView3.setText("تلاش مجدد");
                        register.dialogProgressBar.setVisibility(View.GONE);
                        register.cardView1.setVisibility(View.VISIBLE);
                        new CustomToast(register, "این ایمیل قبلا ثبت نام نشده است", "den");
                    }
                } catch (JSONException e) {
                    register.textView3.setVisibility(View.VISIBLE);
                    register.textView3.setText("تلاش مجدد");
                    register.dialogProgressBar.setVisibility(View.GONE);
                    register.cardView1.setVisibility(View.VISIBLE);
                    new CustomToast(register, "اشکال در پردازش لطفا دوباره تلاش کنید", "den");

                    e.printStackTrace();
                }
                break;
            }

        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (mode) {

            case 0: {
                // Mode 0 serves as the error listener of the reset request, so a network failure
                // here restores the dialog controls rather than the account form.
                register.textView3.setVisibility(View.VISIBLE);
                register.textView3.setText("تلاش مجدد");
                register.dialogProgressBar.setVisibility(View.GONE);
                register.cardView1.setVisibility(View.VISIBLE);
                new CustomToast(register, "لطفا اتصال به اینترنت را بررسی کرده و دوباره تلاش کنید", "den");
                break;
            }

            default: {
                // Here the error belongs to the account request. It is logged under the tag
                // 'devuser', and the account controls are restored for a retry.
                Log.i("devuser", "onErrorResponse: " + error.toString());
                new CustomToast(register, "لطفا اتصال به اینترنت را بررسی کرده و دوباره تلاش کنید", "den");
                register.registerProgress.setVisibility(View.GONE);
                register.createAccountCard.setVisibility(View.VISIBLE);
                register.createAccountButton.setVisibility(View.VISIBLE);
                register.createAccountButton.setText("تلاش مجدد");
                break;
            }

        }
    }
}
