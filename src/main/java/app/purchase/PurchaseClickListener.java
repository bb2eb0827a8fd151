/*
 * One click listener serves many views of the MyketBuy purchase screen, choosing its behaviour
 * from the action code fixed at construction. The plan cards (codes 2 to 5) write a plan key into
 * buttonState and highlight the card. The buy button (6) reads that key to request a product
 * check, or reloads when the key is "retry". The discount actions (0 and 9) use the label of
 * discountButtonText as a small state machine. All state they touch lives on the MyketBuy
 * activity.
 */
package app.purchase;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Main.Contact_Us;
import com.example.jazireh.Myket.MyketBuy;
import com.example.jazireh.R;

import format.DataFormatter;

import app.ui2.EditTextHelper;

import app.dialog.actions.LicenseChecker;

public final class PurchaseClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Codes outside 0 to 9 fall to the default branch, which only
     * hides the discount layout.
     */
    public final int action;
    public final MyketBuy myketBuy;

    public PurchaseClickListener(MyketBuy myketBuy, int action) {
        this.action = action;
        this.myketBuy = myketBuy;
    }

    @Override
    public final void onClick(View view) {
        MyketBuy myketBuy = this.myketBuy;
        switch (this.action) {
            case 0:
                // An empty discount input shows an error toast and stops before the label is
                // examined.
                if (EditTextHelper.textEquals(myketBuy.discountInput, "")) {
                    new CustomToast(myketBuy, "نمیتواند خالی باشد", "den");
                    return;
                }
                // "بزن بریم" and "باشه" close the panel. "تلاش دوباره" and "ثبت" send the typed
                // code to LicenseChecker with the true flag. Any other label makes the tap do
                // nothing.
                if (!myketBuy.discountButtonText.getText().toString().equals("بزن بریم") && !myketBuy.discountButtonText.getText().toString().equals("باشه")) {
                    if (myketBuy.discountButtonText.getText().toString().equals("تلاش دوباره") || myketBuy.discountButtonText.getText().toString().equals("ثبت")) {
                        new LicenseChecker(myketBuy, myketBuy.self, true, myketBuy.discountInput.getText().toString());
                        return;
                    }
                    return;
                }
                // 8 is View.GONE.
                myketBuy.offLayout.setVisibility(8);
                return;
            case 1:
                myketBuy.failDialog.dismiss();
                return;
            case 2:
                myketBuy.buyText.setText("خرید اشتراک ماهانه");
                // The key written here is what case 6 checks and what PurchaseListener later uses
                // to choose the subscription length.
                myketBuy.buttonState = "mahane";
                myketBuy.highlightSelected(myketBuy.cardMonthly);
                return;
            case 3:
                myketBuy.buyText.setText("خرید اشتراک سه ماهه");
                myketBuy.buttonState = "semahe";
                myketBuy.highlightSelected(myketBuy.cardThreeMonth);
                return;
            case 4:
                myketBuy.buyText.setText("خرید اشتراک شش ماهه");
                myketBuy.buttonState = "sishmahe";
                myketBuy.highlightSelected(myketBuy.cardSixMonth);
                return;
            case 5:
                myketBuy.buyText.setText("خرید اشتراک سالانه");
                myketBuy.buttonState = "salane";
                myketBuy.highlightSelected(myketBuy.cardYearly);
                return;
            case 6:
                // All four plan keys make the same "buy" request, so the chosen plan is carried
                // only by buttonState.
                if (myketBuy.buttonState.equals("mahane")) {
                    myketBuy.requestProductCheck("buy");
                    return;
                }
                if (myketBuy.buttonState.equals("semahe")) {
                    myketBuy.requestProductCheck("buy");
                    return;
                }
                if (myketBuy.buttonState.equals("sishmahe")) {
                    myketBuy.requestProductCheck("buy");
                    return;
                }
                if (myketBuy.buttonState.equals("salane")) {
                    myketBuy.requestProductCheck("buy");
                    return;
                } else {
                    // The reload runs only while loaded is false. Setting it to true before
                    // LicenseChecker starts means further taps in the "retry" state are ignored
                    // until something resets it. A value of 0 is View.VISIBLE: the progress views
                    // are shown and the buy text and failure message are hidden.
                    if (myketBuy.buttonState.equals("retry") && !myketBuy.loaded) {
                        myketBuy.progressBar.setVisibility(0);
                        myketBuy.loadInfoLayout.setVisibility(0);
                        myketBuy.buyText.setVisibility(8);
                        myketBuy.loadingFailedText.setVisibility(8);
                        myketBuy.loaded = true;
                        new LicenseChecker(myketBuy, myketBuy.self, false, "");
                        return;
                    }
                    return;
                }
            case 7:
                // DataFormatter is built only when filteredItems is non-empty; with an empty list
                // the tap has no effect.
                if (myketBuy.filteredItems.size() > 0) {
                    new DataFormatter(myketBuy, myketBuy.filteredItems);
                    return;
                }
                return;
            case 8:
                myketBuy.startActivity(new Intent(myketBuy, Contact_Us.class));
                return;
            case 9:
                // Opens the discount panel in submit mode. The "ثبت" label set here routes the
                // next code-0 tap to LicenseChecker.
                myketBuy.offLayout.setVisibility(0);
                myketBuy.discountMessage.setText("لطفا کد تخفیف را در کادر پایین بنویسید و دکمه ثبت را بزنید");
                myketBuy.discountButtonText.setText("ثبت");
                myketBuy.discountIcon.setImageDrawable(myketBuy.getResources().getDrawable(R.drawable.sun_img));
                return;
            default:
                myketBuy.offLayout.setVisibility(8);
                return;
        }
    }
}
