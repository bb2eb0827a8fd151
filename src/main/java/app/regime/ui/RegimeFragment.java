/*
 * Shows a searchable list of stored diet items narrowed to the meal currently chosen in
 * Regime_getdata. onAttach captures the host as the selection listener. onCreateView then loads
 * every item from the tracker database, maps the meal code to a category and copies matching items
 * into filteredItems. It hands that list, the meal code and the host listener to an
 * ItemListAdapter. Typing in the search box goes to a SearchTextWatcher bound to this fragment.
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
import app.ui2.SearchTextWatcher;

import java.util.ArrayList;

public class RegimeFragment extends Fragment implements OnSelectionListener {
    public RecyclerView recyclerView;
    public Context context;
    public EditText edt_search;
    /**
     * The "sob" default is replaced in onCreateView by Regime_getdata.currentMeal.
     */
    public String regimetype = "sob";
    public OnSelectionListener listener;
    public ArrayList<DietEntry> items = new ArrayList<>();
    public final ArrayList<DietEntry> filteredItems = new ArrayList<>();
    public final ArrayList<DietEntry> useless_items = new ArrayList<>();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must implement OnSelectionListener. Otherwise the cast failure is only logged,
        // listener stays null, and that null is passed to the adapter.
        try {
            listener = (OnSelectionListener) context;
        } catch (Exception e) {
            Log.i("jdoe", "onAttach: " + e.toString());
            e.printStackTrace();
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.returnregimefragment_layout, container, false);
        edt_search = v.findViewById(R.id.edt_fragmentRegim_vade);
        recyclerView = v.findViewById(R.id.rv_fragmentRegim_vade);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        regimetype = Regime_getdata.currentMeal;
        PersianCalendar persianCalendar = new PersianCalendar();

        edt_search.addTextChangedListener(new SearchTextWatcher(6, this));
        TrackerDbHelper db = new TrackerDbHelper(context, 1);
        items = db.getAllItems();
        String fitahar;
        // Several meal codes share one category. For example, "nahar" and "sham" both become
        // "ghaza", and both snacks become "asr". An unknown code gives "", which matches only
        // items whose trimmed meal is empty.
        switch (regimetype){
            case "sob":
                fitahar = "sob";
                break;
            case "nahar":
            case "sham":
                fitahar = "ghaza";
                break;
            case "miyanvade2":
            case "miyanvade1":
                fitahar = "asr";
                break;
            default:
                fitahar = "";
                break;
        }


        // Clearing first keeps items from piling up when the view is recreated, because this final
        // list outlives each view.
        filteredItems.clear();
        for (int i = 0; i < items.size(); i++) {
            // Trimming ignores stray spaces around the stored meal; a null meal would throw here.
            if (items.get(i).meal.trim().equals(fitahar)) {
                filteredItems.add(items.get(i));
            }
        }

        ItemListAdapter adapter = new ItemListAdapter(context, filteredItems, regimetype, listener, "regime");
        recyclerView.setAdapter(adapter);
        return (v);
    }


    /**
     * Does nothing, because the adapter reports selections to the host listener captured in
     * onAttach, not to this fragment.
     */
    @Override
    public final void onSelected(int listNumber, String selectedItem) {

    }
}
