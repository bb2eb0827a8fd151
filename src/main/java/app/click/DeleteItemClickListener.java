/*
 * Handles a button in a confirmation dialog for a list row. Mode 0 only closes the dialog. Any
 * other mode deletes the row's DayRecord through the adapter's helper, deletes the first diet
 * entry linked to that record's id, removes the row from the adapter's list and refreshes the
 * list. The wrapper must carry a MainChildAdapter in its data field and the row's position.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

import app.ui.click.ClickHandler;
import model.DayRecord;
import model.FoodEntry;

import java.util.ArrayList;

public final class DeleteItemClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int mode;
    public final ClickHandler wrapper;

    public DeleteItemClickListener(ClickHandler wrapper, Dialog dialog, int mode) {
        this.mode = mode;
        this.wrapper = wrapper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0:{
                dialog.dismiss();
                break;
            }
            default:{

                MainChildAdapter parent = (MainChildAdapter) wrapper.data;

                // The id is read from the list before the row is removed below, because removal
                // shifts the next item into this position.
                parent.helper.deletedCalori(((DayRecord) parent.items.get(wrapper.position)).id);

                // حذف اولین غذای مرتبط با این رکورد
                ArrayList<FoodEntry> TempDietList = new ArrayList<>();
                // The lookup takes the record id as text; an empty result skips the diet deletion,
                // and only the first match is deleted.
                TempDietList =  parent.store.getDietEntriesByCaloryId(
                        ((DayRecord) parent.items.get(wrapper.position)).id + "");

                if(TempDietList.size()>0){
                    parent.store.deleteDietEntry(TempDietList.get(0).id);
                }

                parent.items.remove(wrapper.position);

                // notifyItemRemoved is followed by notifyDataSetChanged, which rebinds every row
                // so later rows pick up their shifted positions.
                parent.notifyItemRemoved(wrapper.position);
                parent.notifyDataSetChanged();

                dialog.dismiss();
                break;
            }
        }
    }
}
