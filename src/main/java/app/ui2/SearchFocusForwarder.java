/*
 * Forwards every focus change to the SearchView's N through its onFocusChange, passing the
 * SearchView itself rather than the view that changed focus, and does nothing while N is null.
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchFocusForwarder implements View.OnFocusChangeListener {
    public SearchFocusForwarder(SearchView sv) {
        this.searchView = sv;
    }

    public final SearchView searchView;

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        final SearchView sv = this.searchView;
        if (sv.N != null) {
            sv.N.onFocusChange(sv, hasFocus);
        }
    }
}
