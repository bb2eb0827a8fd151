/*
 * Each edit rebuilds the diet plan list. The trimmed text is matched against every entry's
 * foodNames in fragment.filteredItems, and a new ItemListAdapter holding the matches replaces the
 * recycler's adapter, using the fragment's regime type and listener.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapter.ItemListAdapter;
import app.regime.ui.DietEntry;
import app.regime.ui.RegimeFragment;

import java.util.ArrayList;

/** The search box of the diet plan list: shows the plans of the meal whose foods contain the text. */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final RegimeFragment fragment;

    public SearchTextWatcher(int kind, RegimeFragment fragment) {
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
        for (DietEntry entry : fragment.filteredItems) {
            // The match is a case-sensitive substring test. An empty box, or one with only spaces,
            // matches every entry, since contains("") is true.
            if (entry.foodNames.contains(text)) {
                found.add(entry);
            }
        }
        fragment.recyclerView.setAdapter(new ItemListAdapter(fragment.context, found, fragment.regimetype, fragment.listener, "regime"));
    }
}
