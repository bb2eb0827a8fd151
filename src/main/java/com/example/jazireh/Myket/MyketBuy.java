/*
 * Shows four subscription plans (monthly, three-month, six-month, yearly) both as cards and as
 * pager pages, lets the user pick one, and buys it through the in-app billing helper. onCreate
 * binds the views, decrypts the request key and routes every tap to a PurchaseClickListener by
 * action number. The onResult callback fills in plan texts, image URLs, the billing payload and
 * the discount state. It then either resends the newest purchase the server has not yet received
 * (sendBuyToken) or asks the server to check products (requestProductCheck). onComplete runs
 * startPurchase, and onActivityResult turns the billing intent into an IabResult for
 * billingHelper.purchaseListener; payload must be filled by onResult before a purchase starts.
 */
package com.example.jazireh.Myket;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.MahaneFragment;
import com.example.jazireh.Class.SalaneFragment;
import com.example.jazireh.Class.SeMaheFragment;
import com.example.jazireh.Class.SheshMaheFragment;
import com.example.jazireh.Class.ViewPagerAdapterListener;
import com.example.jazireh.Class.SDB;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.R;

import app.listeners.BaseActivity;

import app.food.FoodSubmitRequest;

import app.click.ExpansionHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.purchase.PurchaseClickListener;
import app.purchase.PurchaseListener;
import app.purchase.ServerVerifyListener;

import org.json.JSONException;

import app.database.DatabaseHelper;

import backup.TokenRequest;

import billing.IabHelper;
import billing.IabResult;
import billing.Purchase;
import billing.Security;

import app.dialog.actions.LicenseChecker;
import app.dialog.actions.StatusListener;
import app.dialog.actions.ResultCallback;

import model.BuyRecord;

/**
 * The fields are public, and every listener and request object here is handed this activity, so
 * those objects can reach this state directly.
 */
public class MyketBuy extends BaseActivity implements ResultCallback,StatusListener,ViewPagerAdapterListener {

    /**
     * Both fields point at this activity once onCreate has run and are null before it; dialogs are
     * built on self.
     */
    public MyketBuy self;
    public MyketBuy selfCopy;
    public CardView subscriptionCard;
    public CardView noThanksCard;
    public TextView subscriptionShowText;
    public LinearLayout loadInfoLayout;
    public Dialog confirmDialog;
    /**
     * Plan cards tapped with actions 2 to 5 in plan order, plus the buy button card (action 6).
     */
    public FrameLayout cardMonthly,cardThreeMonth,cardSixMonth,cardYearly,cardButton;
    public TextView buyText,loadingFailedText;
    /**
     * Only its whichMyket value is read: when it equals "my", onResult keeps the id it receives in
     * myketId.
     */
    public WhichMyket market;
    public RelativeLayout offLayout;
    /**
     * Null until startPurchase first runs; onActivityResult returns at once while it is null, and
     * each purchase attempt replaces it with a fresh helper.
     */
    public IabHelper billingHelper;
    public Dialog loadingDialog,failDialog;
    /**
     * Starts empty and is replaced only by a non-null payload in onResult; startPurchase uses it
     * as the helper's base64 public key, so a purchase before a successful load uses an empty key.
     */
    public String payload="";
    public String monthlyInfo="";
    public String threeMonthInfo="";
    public String sixMonthInfo="";
    public String yearlyInfo="";
    /**
     * Image URLs start empty; PlanPagesAdapter reads them only when it creates a page, so pages
     * created before onResult show no image.
     */
    public String monthlyImageUrl="";
    public String threeMonthImageUrl="";
    public String sixMonthImageUrl="";
    public String yearlyImageUrl="";
    public String myketId="";
    /**
     * Set once in onCreate from the decrypted resource string and sent with both the product check
     * and the purchase verification requests; it stays empty when no "tokenp" value is stored.
     */
    public String key="";
    /**
     * "retry" after a failed load, "salane" after a successful one; the values are set here, and
     * whatever reads them is handed this activity.
     */
    public String buttonState="retry";
    /**
     * True only after an "ok" result and reset to false on any other status.
     */
    public boolean loaded=false;
    public ImageView imageMonthly,imageThreeMonth,imageSixMonth,imageYearly,saleOfferImage;
    public ViewPager2 plansPager;
    public ProgressBar progressBar;
    public EditText discountInput;
    public CardView discountCard;
    public ImageView discountIcon;
    public TextView discountText,discountButtonText,discountMessage;
    public Boolean flag=false;
    public final ArrayList entries = new ArrayList();
    /**
     * Replaced on every "ok" result by the records read from databaseHelper.
     */
    public ArrayList<BuyRecord> purchases=new ArrayList<BuyRecord>();
    public final ArrayList items = new ArrayList();
    public int pageIndex=0;
    public ArrayList filteredItems=new ArrayList();
    public String lastError="";
    public DatabaseHelper databaseHelper;
    public SharedPreferences prefs;

    public final PurchaseListener errorListener = new PurchaseListener(this);
    public final PurchaseListener startListener = new PurchaseListener(this);
    public final PurchaseListener finishListener = new PurchaseListener(this);



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_buy_myket);
        // Assigned before anything else that builds a dialog, because startPurchase and
        // sendBuyToken create their dialogs on self.
        this.self =this;
        selfCopy =this;
        // Source of the stored buy records that onResult scans for purchases not yet sent to the
        // server.
        databaseHelper=new DatabaseHelper(this, 0);
        market=new WhichMyket(self);
        String key1=getResources().getString(R.string.name46);
        // Decrypted through decryptWithToken; the result is an empty string when no "tokenp"
        // preference exists.
        key=decryptWithToken(key1);
        cardMonthly =  this.findViewById(R.id.cv_myketBuy_mahane);
        cardThreeMonth = this.findViewById(R.id.cv_myketBuy_semahe);
        cardSixMonth =  this.findViewById(R.id.cv_myketBuy_sishmahe);
        cardYearly =  this.findViewById(R.id.cv_myketBuy_salane);
        cardButton =  this.findViewById(R.id.cv_myketBuy_btn);
        buyText =  this.findViewById(R.id.txt_myketBuy_buy);
        subscriptionShowText =  this.findViewById(R.id.txt_myketBuy_eshterakShow);
        loadInfoLayout=this.findViewById(R.id.ln_myketBuy_loadInfo);
        loadingFailedText =  this.findViewById(R.id.txt_myketBuy_loadingFaild);
        discountText =  this.findViewById(R.id.txt_buMyket_takhfif);
        progressBar =  this.findViewById(R.id.pb_myketBuy);
        imageMonthly =  this.findViewById(R.id.img_myketBuy_mahane);
        imageThreeMonth =  this.findViewById(R.id.img_myketBuy_semahe);
        imageSixMonth =  this.findViewById(R.id.img_myketBuy_sishmahe);
        imageYearly =  this.findViewById(R.id.img_myketBuy_salane);
        plansPager = this.findViewById(R.id.vp_myketBuy_plans);
        // An adapter is set now with empty image URLs; onResult sets a new one once the URLs
        // arrive.
        plansPager.setAdapter(new PlanPagesAdapter());
        subscriptionCard =  this.findViewById(R.id.cv_myketBuy_eshterakShow);
        noThanksCard =  this.findViewById(R.id.cv_myketBuy_khairdNaMovafag);
        CardView titleCard =  this.findViewById(R.id.cv_myketBuy_title);
        offLayout =  this.findViewById(R.id.ln_buMyket_off);
        LinearLayout dialogLayout =  this.findViewById(R.id.ln_buMyket_dialog);
        discountInput =  this.findViewById(R.id.edt_buMyket_off);
        discountCard =  this.findViewById(R.id.cv_buMyket_off);
        discountIcon =  this.findViewById(R.id.img_dialogTakhfif_Top);
        saleOfferImage =  this.findViewById(R.id.img_butmyket_saleOffer);
        ProgressBar offProgressBar = this.findViewById(R.id.pb_myketBuy_off);
        discountButtonText =  this.findViewById(R.id.txt_myketBuy_cvClickText);
        discountMessage =  this.findViewById(R.id.txt_myketBuy_titleOff);
        SharedPreferences buyInfoPrefs=getSharedPreferences("buyInfo",MODE_PRIVATE);
        // The instance is not kept; this activity is passed as both of its listener arguments, so
        // its replies come back to this activity's callbacks.
        new LicenseChecker(this, this,false,"");
        // Action numbers: 2 to 5 pick the plans in order, 6 the buy button, 7 the subscription
        // card, 8 the decline card, 9 the discount text, 10 the discount layout and 0 the discount
        // card; action 1 is used for the failure dialog's OK button.
        cardMonthly.setOnClickListener(new PurchaseClickListener(this,2));
        cardThreeMonth.setOnClickListener(new PurchaseClickListener(this,3));
        cardSixMonth.setOnClickListener(new PurchaseClickListener(this,4));
        cardYearly.setOnClickListener(new PurchaseClickListener(this,5));
        cardButton.setOnClickListener(new PurchaseClickListener(this,6));
        subscriptionCard.setOnClickListener(new PurchaseClickListener(this,7));
        noThanksCard.setOnClickListener(new PurchaseClickListener(this,8));
        discountText.setOnClickListener(new PurchaseClickListener(this,9));
        offLayout.setOnClickListener(new PurchaseClickListener(this,10));
        discountCard.setOnClickListener(new PurchaseClickListener(this,0));

    }

    /**
     * Resets all four plan cards to the grey background and then marks the given card green, so
     * exactly one plan looks selected; onResult calls it with cardYearly after a successful load.
     */
    public final void highlightSelected(FrameLayout card){
        cardMonthly.setBackgroundResource(R.drawable.backgrouan_fm_grey);
        cardThreeMonth.setBackgroundResource(R.drawable.backgrouan_fm_grey);
        cardSixMonth.setBackgroundResource(R.drawable.backgrouan_fm_grey);
        cardYearly.setBackgroundResource(R.drawable.backgrouan_fm_grey);
        card.setBackgroundResource(R.drawable.backgrouan_fm_green);
    }

    /**
     * Builds a TokenRequest with the decrypted key, an ExpansionHolder carrying action 1 and the
     * given kind, and a PurchaseListener, then queues it on a new Volley request queue created for
     * this call; onResult sends the kind "first".
     */
    public final void requestProductCheck(String kind){
        TokenRequest request;
        request= new TokenRequest(this, key, new ExpansionHolder(this,1,kind), new PurchaseListener(this));
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Shows a non-cancelable wait dialog, then builds a fresh IabHelper with its state flags
     * reset, the application context and payload as its public key, and starts setup with a
     * PurchaseListener.
     */
    public final void startPurchase(){
        loadingDialog=new Dialog(self);
        loadingDialog.setContentView(R.layout.dialog_kharid);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        String stringPublicKey = payload;
        // A new helper for every attempt, so no setup or async state carries over from an earlier
        // purchase.
        billingHelper=new IabHelper();
        billingHelper.setupDone=false;
        billingHelper.disposed=false;
        billingHelper.asyncInProgress=false;
        billingHelper.asyncOperationName="";
        billingHelper.base64PublicKey=null;
        billingHelper.context=getApplicationContext();
        billingHelper.base64PublicKey=stringPublicKey;
        try {
            billingHelper.startSetup(new PurchaseListener(this));
        }catch (Exception e){
            loadingDialog.dismiss();
            Log.i("dev","Exception of kharid::"+e.toString());
            failDialog=new Dialog(self);
            failDialog.setContentView(R.layout.dialog_kharid_anjam_nashod);
            Button btnOk=failDialog.findViewById(R.id.btn_Dialog_kharidAnjam_nashod);
            btnOk.setOnClickListener(new PurchaseClickListener(this,1));
            failDialog.show();
        }
    }

    /**
     * Handles the loaded plan data: status "ok" fills the screen and starts the server sync, and
     * any other value shows the retry state; a null status throws a NullPointerException.
     */
    @Override
    public final void onResult(String status,String mmessage, String smessage, String shmessage, String salmessage, String monthlyUrl, String threeUrl, String sixUrl, String yearlyUrl, String myketIdd,String payloadd,String dStatus,String saleStatus,String saleUrl){
        if(status.equals("ok")){
            progressBar.setVisibility(View.GONE);
            loadingFailedText.setVisibility(View.GONE);
            buyText.setVisibility(View.VISIBLE);
            loadInfoLayout.setVisibility(View.VISIBLE);
            loaded=true;
            purchases.clear();
            // The list just cleared is replaced by a new one from the database.
            purchases = databaseHelper.getBuyRecords();
            int sizee=purchases.size();
            String bazarTime="";
            // Resend the latest unverified purchase, otherwise check the products
            accurate:{

                // Collects every record whose sendToServer is "0"; for example, with three records
                // marked "1", "0", "0", the second and third are collected and only the third, the
                // last one, is resent.
                ArrayList<BuyRecord> falseBRecords = new ArrayList<BuyRecord>();
                if(sizee>0) {
                    for (int j = 0; j < sizee; j++) {
                        if ((purchases.get(j).sendToServer).equals("0")){
                            falseBRecords.add(purchases.get(j));
                        }
                    }

                    if (falseBRecords.size() > 0) {
                        int Id = 0;
                        String buyToken = "";
                        String sku = "";
                        BuyRecord buyRecord = falseBRecords.get(falseBRecords.size() -1);
                        bazarTime = buyRecord.bazaarTime;
                        // A record without a time gets the current time in milliseconds, so the
                        // verification request always carries a time value.
                        if (bazarTime == null || bazarTime.equals("")) {
                            bazarTime = System.currentTimeMillis() + "";
                        }
                        Id=buyRecord.id;
                        buyToken=buyRecord.buyToken;
                        sku=buyRecord.sku;
                        sendBuyToken(Id,buyToken,sku,bazarTime);
                        // Leaving the block skips requestProductCheck, so at most one of the two
                        // server requests starts per result.
                        break accurate;
                    }
                }
                    // Reached when there are no records or every record is already marked as sent.
                    requestProductCheck("first");
            }

            // A null text or URL leaves the earlier value in place, which starts as an empty
            // string.
            if(mmessage!=null) {
                monthlyInfo = mmessage;
            }
            if(smessage!=null) {
                threeMonthInfo = smessage;
            }
            if(shmessage!=null) {
                sixMonthInfo = shmessage;
            }
            if(salmessage!=null) {
                yearlyInfo = salmessage;
            }
            if(monthlyUrl!=null){
                monthlyImageUrl = monthlyUrl;
                Glide.with(this).load(monthlyImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageMonthly);
            }
            if(threeUrl!=null) {
                threeMonthImageUrl = threeUrl;
                Glide.with(this).load(threeMonthImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageThreeMonth);
            }
            if(sixUrl!=null) {
                sixMonthImageUrl = sixUrl;
                Glide.with(this).load(sixMonthImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageSixMonth);
            }
            if(yearlyUrl!=null) {
                yearlyImageUrl = yearlyUrl;
                Glide.with(this).load(yearlyImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageYearly);
            }
            // The plan pages are built again so that they show the images just received.
            plansPager.setAdapter(new PlanPagesAdapter());
            // The sale image is touched only when a URL arrives: saleStatus "1" shows and loads
            // it, and any other value hides it; a non-null URL with a null saleStatus throws.
            if(saleUrl!=null){
                if(saleStatus.equals("1")) {
                    saleOfferImage.setVisibility(View.VISIBLE);
                    Glide.with(this).load(saleUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(saleOfferImage);
                }else {
                    saleOfferImage.setVisibility(View.GONE);
                }
            }
            if(payloadd!=null){
                payload=payloadd;
            }
            // An empty status leaves the discount views unchanged, and so does any value not
            // listed below; a null status throws. "ok" shows the success icon, and every other
            // listed status shows the failure icon.
            if(!dStatus.equals("")) {
                if(dStatus.equals("ok")){
                    discountMessage.setText("تبریک ، اشتراک یک ساله با اعمال کد تخفیف ویرایش شد میتوانید اقدام به خرید کنید.");
                    discountIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_taeed));
                    discountButtonText.setText("بزن بریم");
                }else if(dStatus.equals("retry")){
                    discountMessage.setText("ارتباط با سرور موفقیت آمیز نبود لطفا دوباره تلاش کنید");
                    discountIcon.setImageDrawable(getResources().getDrawable(R.drawable.vector_false));
                    discountButtonText.setText("تلاش دوباره");
                }else if(dStatus.equals("use")){
                    discountMessage.setText("این کد تخفیف یکبار استفاده شده است");
                    discountIcon.setImageDrawable(getResources().getDrawable(R.drawable.vector_false));
                    discountButtonText.setText("باشه");
                }else if(dStatus.equals("expire")){
                    discountMessage.setText("این کد تخفیف تاریخ مصرفش گذشته است");
                    discountIcon.setImageDrawable(getResources().getDrawable(R.drawable.vector_false));
                    discountButtonText.setText("باشه");
                }else if(dStatus.equals("nok")){
                    discountMessage.setText("ارتباط برقرار نشد ");
                    discountIcon.setImageDrawable(getResources().getDrawable(R.drawable.vector_false));
                    discountButtonText.setText("تلاش دوباره");
                }else if(dStatus.equals("notValid")){
                    discountMessage.setText("این کد تخفیف نامعتبر است");
                    discountIcon.setImageDrawable(getResources().getDrawable(R.drawable.vector_false));
                    discountButtonText.setText("باشه");
                }
            }
            // For any other market value, myketId keeps its earlier value.
            if(market.whichMyket.equals("my")) {
                myketId = myketIdd;
            }
           // After each successful load, the yearly plan is preselected and the buy text and
           // buttonState are set to match it.
           highlightSelected(cardYearly);
            buyText.setText("خرید اشتراک سالانه");
            buttonState="salane";
        }
        else {
            // Failure hides the plan info and turns the buy button into a retry button;
            // buttonState "retry" records this state.
            progressBar.setVisibility(View.GONE);
            loadingFailedText.setVisibility(View.VISIBLE);
            buyText.setVisibility(View.VISIBLE);
            buyText.setText(" تلاش دوباره ");
            buttonState="retry";
            loadInfoLayout.setVisibility(View.GONE);
            loaded=false;
        }
    }

    /**
     * Shows the failure dialog layout as a wait notice with its OK button hidden. It then queues a
     * FoodSubmitRequest with the key, sku, token and time, using two ServerVerifyListener
     * instances that carry the same token, sku, record id and time.
     */
    public final void sendBuyToken(int idForUpdate, final String buyToken, final String sku, final String bazarTime){
        Log.i("dev","sendInfo::sku::"+sku+"-idForUpdate::"+idForUpdate+"-bazarTime::"+bazarTime);
        failDialog=new Dialog(self);
        failDialog.setContentView(R.layout.dialog_kharid_anjam_nashod);
        Button btnOk=failDialog.findViewById(R.id.btn_Dialog_kharidAnjam_nashod);
        TextView txtMessage=failDialog.findViewById(R.id.txt_Dialog_MiyangiActivity);
        btnOk.setVisibility(View.GONE);
        txtMessage.setText("در حال تایید خرید شما هستیم لطفا صبر کنید و برنامه را نبندید.");
        failDialog.show();
        // idForUpdate is the database id of the record being resent, so the listeners can identify
        // which stored record the reply belongs to.
        FoodSubmitRequest validBuyRequest= new FoodSubmitRequest(this, key,new ServerVerifyListener(this,buyToken,sku,idForUpdate,bazarTime), new ServerVerifyListener(this,buyToken,sku,idForUpdate,bazarTime),sku,buyToken,bazarTime);
        Volley.newRequestQueue(this).add(validBuyRequest);
    }






    /**
     * The callback that starts the billing flow once the preceding check reports completion.
     */
    @Override
    public final void onComplete() {
        startPurchase();
    }

    /**
     * Handles the billing intent result only when its request code matches the helper's, reporting
     * each outcome to the helper's purchaseListener. The codes are 0 for success, -1002 for null
     * data or unparsable data, -1003 for a bad signature, -1008 for missing data or signature,
     * -1005 for a cancel and -1006 for any other result code.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IabHelper mHelper = billingHelper;
        // Without a helper no purchase was started, so nothing is handled here and the base class
        // has already seen the result.
        if (mHelper == null) return;
        if (requestCode != mHelper.requestCode) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        else {
            // The setup check and the end of the async operation come before any listener call, so
            // the helper is free again whatever the outcome is.
            mHelper.checkSetupDone("handleActivityResult");
            mHelper.flagEndAsync();
            if (data == null) {
                IabHelper.logError("Null data in IAB activity result.");
                IabResult result = new IabResult(-1002, "Null data in IAB result");
                if (mHelper.purchaseListener != null) {
                    mHelper.purchaseListener.onPurchaseResult(result, null);
                }
            }
            else {
                // The response code may come as an Integer or a Long and is narrowed to an int
                // (for example, a Long of 7 becomes 7). A missing code is treated as 0, and any
                // other type throws a RuntimeException.
                Object responseCodeObj = data.getExtras().get("RESPONSE_CODE");
                int responseCode;
                if (responseCodeObj == null) {
                    IabHelper.logError("Intent with no response code, assuming OK (known issue)");
                    responseCode = 0;
                }
                else if (responseCodeObj instanceof Integer) {
                    responseCode = (Integer) responseCodeObj;
                }
                else if (responseCodeObj instanceof Long) {
                    responseCode = (int)((Long)responseCodeObj).longValue();
                }
                else {
                    IabHelper.logError("Unexpected type for intent response code.");
                    IabHelper.logError(responseCodeObj.getClass().getName());
                    throw new RuntimeException("Unexpected type for intent response code: " + responseCodeObj.getClass().getName());
                }
                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                // Success needs both RESULT_OK from the activity and response code 0; RESULT_OK
                // with any other response code passes that code through unchanged.
                if (resultCode == RESULT_OK && responseCode == 0) {
                    Objects.toString(data.getExtras());
                    String purchaseType = mHelper.purchaseType;

                    if (purchaseData != null && dataSignature != null) {
                        Purchase purchase = null;
                        try {
                            purchase = new Purchase(purchaseType, purchaseData);
                            String sku = purchase.sku;
                            // The signature is checked against the helper's base64PublicKey, which
                            // startPurchase took from payload.
                            boolean verificationResult = Security.verifyPurchase(mHelper.base64PublicKey, purchaseData, dataSignature);
                            if (!verificationResult) {
                                IabHelper.logError("Purchase signature verification FAILED for sku " + sku);
                                IabResult result = new IabResult(-1003, "Signature verification failed for sku " + sku);
                                if (mHelper.purchaseListener != null) {
                                    mHelper.purchaseListener.onPurchaseResult(result, purchase);
                                }
                                // Returning here keeps the success result below from also being
                                // sent for a purchase that failed verification.
                                return;
                            }
                            IabResult result = new IabResult(0, "Success");
                            if (mHelper.purchaseListener != null) {
                                mHelper.purchaseListener.onPurchaseResult(result, purchase);
                            }
                        }
                        catch (JSONException e) {
                            IabHelper.logError("Failed to parse purchase data.");
                            e.printStackTrace();
                            IabResult result = new IabResult(-1002, "Failed to parse purchase data.");
                            if (mHelper.purchaseListener != null) {
                                mHelper.purchaseListener.onPurchaseResult(result, null);
                            }
                            return;
                        }
                    }
                    else {
                        IabHelper.logError("BUG: either purchaseData or dataSignature is null.");
                        data.getExtras().toString();
                        IabResult result = new IabResult(-1008, "IAB returned null purchaseData or dataSignature");
                        if (mHelper.purchaseListener != null) {
                            mHelper.purchaseListener.onPurchaseResult(result, null);
                        }
                    }
                }
                else if (resultCode == RESULT_OK) {
                    IabHelper.getResponseDescription(responseCode);
                    if (mHelper.purchaseListener != null) {
                        IabResult result = new IabResult(responseCode, "Problem purchashing item.");
                        mHelper.purchaseListener.onPurchaseResult(result, null);
                    }
                }
                else if (resultCode == RESULT_CANCELED) {
                    IabHelper.getResponseDescription(responseCode);
                    IabResult result = new IabResult(-1005, "User canceled.");
                    if (mHelper.purchaseListener != null) {
                        mHelper.purchaseListener.onPurchaseResult(result, null);
                    }
                }
                else {
                    IabHelper.logError("Purchase failed. Result code: " + Integer.toString(resultCode)
                            + ". Response: " + IabHelper.getResponseDescription(responseCode));
                    IabResult result = new IabResult(-1006, "Unknown purchase response.");
                    if (mHelper.purchaseListener != null) {
                        mHelper.purchaseListener.onPurchaseResult(result, null);
                    }
                }
            }
        }
    }

    // Decrypts the given text with the stored "tokenp" key, or returns "" when no key is stored
    public final String decryptWithToken(String key){
        // The parameter key shadows the field of the same name; the field changes only through the
        // assignment in onCreate.
        File tempDirr=new File(Environment.getExternalStorageDirectory()+"/db","temp");
        SDB sdb3=new SDB(this);
        sdb3.readLine(tempDirr,20);
        prefs=getSharedPreferences("token",MODE_PRIVATE);
        String tokenp = prefs.getString("tokenp","" );
        Code code1 = new Code();
        String keyDecrypted="";
        // With no stored "tokenp" the text is not decrypted and an empty string is returned.
        if(!tokenp.equals("")){
            keyDecrypted=  code1.decrypt(key , tokenp);
        }
        return keyDecrypted;
    }

    /** A tap on a plan page picks its plan, as a tap on the plan's card does. */
    @Override
    public void clicked(String whichFrg) {
        // Maps a page name to the same action number as its card: "mahane" gives 2, "semahe" 3 and
        // "sishmahe" 4; any other name, including "salane", gives 5, and a null name throws.
        int action = whichFrg.equals("mahane") ? 2 : whichFrg.equals("semahe") ? 3 : whichFrg.equals("sishmahe") ? 4 : 5;
        // The pager is passed as the tapped view because the tap came from a page inside it.
        new PurchaseClickListener(this, action).onClick(plansPager);
    }

    /** The plan pages: one page a plan, each showing the plan's image. */
    public final class PlanPagesAdapter extends FragmentStateAdapter {
        public PlanPagesAdapter() {
            super(MyketBuy.this);
        }

        @Override
        public int getItemCount() {
            // Fixed at four pages, matching the positions 0 to 3 handled in createFragment.
            return 4;
        }

        @Override
        public Fragment createFragment(int position) {
            // Each page reads its image URL when it is created, which is why onResult sets a new
            // adapter after the URLs change; position 3 and any other position give the yearly
            // page.
            switch (position) {
                case 0:
                    return new MahaneFragment(MyketBuy.this, MyketBuy.this, monthlyImageUrl);
                case 1:
                    return new SeMaheFragment(MyketBuy.this, MyketBuy.this, threeMonthImageUrl);
                case 2:
                    return new SheshMaheFragment(MyketBuy.this, MyketBuy.this, sixMonthImageUrl);
                default:
                    return new SalaneFragment(MyketBuy.this, MyketBuy.this, yearlyImageUrl);
            }
        }
    }
}
