/*
 * Relays data-set events to one of three owners chosen by kind: a list popup, a cursor list
 * adapter or a tab layout. Each callback casts p to the owner type for its kind, so kind and p
 * must agree or a ClassCastException is thrown.
 */
package app.ui2;

import android.database.DataSetObserver;

import app.cursor.CursorListAdapter;

import com.google.android.material.tabs.TabLayout;

/**
 * Data set observer for a list popup (kind 0), a cursor adapter (kind 1)
 * or a tab layout (any other kind).
 */
public final class DataSetObserverAdapter extends DataSetObserver {

    public final int kind;
    public final Object p;

    public DataSetObserverAdapter(int kind, Object p) {
        super();
        this.kind = kind;
        this.p = p;
    }

    @Override
    public final void onInvalidated() {
        switch (kind) {
            case 0: {
                ((ListPopup) p).dismiss();
                break;
            }
            case 1: {
                CursorListAdapter adapter = (CursorListAdapter) p;
                // Validity is cleared before notifying, so listeners already see dataValid as
                // false when they react.
                adapter.dataValid = false;
                adapter.notifyDataSetInvalidated();
                break;
            }
            default: {
               ((TabLayout) p).g();
            }
        }
    }

    @Override
    public final void onChanged() {
        switch (kind) {
            case 0: {
                ListPopup presenter = (ListPopup) p;
                // Only a popup that is already showing is shown again to pick up the new data; a
                // hidden popup stays hidden.
                if (presenter.popupWindow.isShowing()) {
                    presenter.show();
                }
                break;
            }
            case 1: {
                CursorListAdapter adapter = (CursorListAdapter) p;
                adapter.dataValid = true;
                adapter.notifyDataSetChanged();
                break;
            }

            default: {
                ((TabLayout) p).g();
            }
        }
    }
}
