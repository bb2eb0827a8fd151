/*
 * Each edit rebuilds the side-dish list. The trimmed text is matched against foodNames of each
 * item in fragment.hamRegimes, and a new ItemListAdapter marked "hamrah" with the matches replaces
 * the recycler's adapter.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapter.ItemListAdapter;
import app.regime.ui.DietEntry;
import app.regime.ui.RegimeHamrahFragment;

import java.util.ArrayList;

/** The search box of the side-dish list: shows the side dishes whose foods contain the text. */
public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final RegimeHamrahFragment fragment;

    public TextChangeWatcher(int kind, RegimeHamrahFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        ArrayList<DietEntry> found = new ArrayList<>();
        for (Object entry : fragment.hamRegimes) {
            // Each element is cast to DietEntry, so hamRegimes must hold only DietEntry items or
            // this throws ClassCastException. Empty text matches all of them.
            if (((DietEntry) entry).foodNames.contains(text)) {
                found.add((DietEntry) entry);
            }
        }
        fragment.recyclerView.setAdapter(new ItemListAdapter(fragment.context, found, fragment.regimeType, fragment.callback, "hamrah"));
    }
}
