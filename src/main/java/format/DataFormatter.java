package format;

import android.app.AlertDialog;

import com.example.jazireh.Myket.MyketBuy;

import model.BuyRecord;

import java.util.ArrayList;

/**
 * The purchase screen's "my subscriptions" dialog: one line per active subscription with its
 * plan and the days left.
 */
public final class DataFormatter {

    public DataFormatter(MyketBuy myketBuy, ArrayList items) {
        String[] lines = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            BuyRecord record = (BuyRecord) items.get(i);
            lines[i] = record.sku + " : " + record.rozBagiMande + " روز باقی مانده";
        }
        new AlertDialog.Builder(myketBuy).setTitle("اشتراک های من").setItems(lines, null).show();
    }
}
