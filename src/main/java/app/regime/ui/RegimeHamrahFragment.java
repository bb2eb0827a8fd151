/*
 * Lists, in a vertical RecyclerView, only the TrackerDbHelper entries whose meal is "ham".
 * onAttach keeps the host Context and casts it to OnSelectionListener. onCreateView then inflates
 * the layout, copies the static Regime_getdata.currentMeal and attaches a mode-5 TextChangeWatcher
 * to the text field. Finally it filters the rows and passes them, with the callback, to an
 * ItemListAdapter tagged "hamrah".
 */
package app.regime.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;

import app.adapter.ItemListAdapter;
import app.tordevik.handlers.TrackerDbHelper;
import app.ui2.TextChangeWatcher;

import java.util.ArrayList;

public class RegimeHamrahFragment
extends Fragment {
    public OnSelectionListener callback;
    public Context context;
    public EditText edt_fragmentRegim_vade;
    /**
     * Refilled on each onCreateView and cleared first, so recreating the view does not duplicate
     * rows.
     */
    public final ArrayList hamRegimes = new ArrayList();
    public final ArrayList list = new ArrayList();
    public RecyclerView recyclerView;
    public String regimeType = "sob";
    public ArrayList regimes;

    public RegimeHamrahFragment() {
        this.regimes = new ArrayList();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // If the host does not implement OnSelectionListener, the cast failure is only logged and
        // callback stays null, and that null is passed to the adapter.
        try {
            this.callback = (OnSelectionListener) context;
        } catch (Exception exception) {
            Log.i("regime_dev", "onAttach: " + exception.toString());
            exception.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.returnregimefragment_layout, viewGroup, false);
        this.edt_fragmentRegim_vade = (EditText) view.findViewById(R.id.edt_fragmentRegim_vade);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_fragmentRegim_vade);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        // Read when the view is created, so a later change to currentMeal is not seen until the
        // view is created again.
        this.regimeType = Regime_getdata.currentMeal;
        new PersianCalendar();
        this.edt_fragmentRegim_vade.addTextChangedListener(new TextChangeWatcher(5, this));
        this.regimes = new TrackerDbHelper(this.context, 1).getAllItems();
        // keep only the "ham" (companion) entries
        this.hamRegimes.clear();
        for (int i = 0; i < this.regimes.size(); i += 1) {
            // trim() lets meal values stored with surrounding spaces still match; a null meal
            // would throw here.
            if (((DietEntry) this.regimes.get(i)).meal.trim().equals("ham")) {
                this.hamRegimes.add((DietEntry) this.regimes.get(i));
            }
        }
        ItemListAdapter adapter = new ItemListAdapter(this.context, this.hamRegimes, this.regimeType, this.callback, "hamrah");
        this.recyclerView.setAdapter(adapter);
        return view;
    }
}
