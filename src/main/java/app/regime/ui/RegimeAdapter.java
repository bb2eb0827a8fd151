/*
 * Shows a list of ListItem food rows in a RecyclerView. The viewType given to the constructor
 * picks one of five holder classes and listener sets for every row; the per-row view type
 * RecyclerView passes in is not used. The constructor creates four database helpers and loads
 * detail rows through one of them. onCreateViewHolder inflates the same recy_regime layout for
 * every type and stores its views in the chosen holder. onBindViewHolder casts the holder back to
 * that class, fills the name, unit, gram and calorie text, and sets visibilities from mode and
 * gram. It then attaches click listeners that carry the adapter and the row position, and those
 * listeners reach the helpers, the navigator and the host through the adapter's public fields.
 */
package app.regime.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;

import app.actions.ItemClickHandler;
import app.database.AppDatabaseHelper;
import app.database.CalorieDbHelper;
import app.database.FoodDatabase;
import app.tordevik.handlers.TrackerDbHelper;
import model.DetailEntry;
import model.ListItem;
import regime.RegimeNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive as plain RecyclerView.ViewHolder and
 * each branch of onBindViewHolder has to cast them to the class its own viewType created.
 */
public final class RegimeAdapter extends RecyclerView.Adapter {
    /**
     * Set once in the constructor and never changed. It decides the holder class, the listener
     * class and the handler number for every row, so one adapter instance never mixes row kinds.
     * Values 0 to 3 have their own branch, and any other value goes to the default branch.
     */
    public final int viewType;
    public final Context context;
    /**
     * The same list object the caller passed in, not a copy, so the caller's later changes show up
     * here. Every access casts the element to ListItem, so a list holding anything else fails only
     * at bind or click time.
     */
    public final List<ListItem> items;
    /**
     * The constructor replaces this empty list with the result of dataHelper.getAllDetails().
     */
    public ArrayList<DetailEntry> rows = new ArrayList<>();
    public final AppDatabaseHelper calorieHelper;
    /**
     * Used by the delete listeners to look up diet entries by their string id and to delete them.
     */
    public final FoodDatabase mealHelper;
    /**
     * Used by the delete listeners to remove a calorie record by its int id.
     */
    public final CalorieDbHelper portionHelper;
    public int selectedIndex = 0;
    public float weight = 0;
    /**
     * The delete listeners cast this to Regime_getdata to refresh the screen after removing a row.
     * It must be that type whenever those listeners can fire, or the cast throws
     * ClassCastException.
     */
    public final RegimeNavigator navigator;
    public final TrackerDbHelper dataHelper;
    /**
     * The edit listeners cast this to Regime_getdata to open the edit sheet, so the same type rule
     * applies as for navigator.
     */
    public final RegimeHost callback;

    /**
     * itemList is a raw ArrayList stored into a List<ListItem> without a check. The helpers are
     * built before rows is loaded because that load goes through dataHelper.
     */
    public RegimeAdapter(Context ctx, ArrayList itemList, RegimeNavigator nav, RegimeHost host, int sel, float w, int type) {
        this.viewType = type;
        this.context = ctx;
        this.items = itemList;
        this.dataHelper = new TrackerDbHelper(ctx, 1);
        this.calorieHelper = new AppDatabaseHelper(ctx, 0);
        this.mealHelper = new FoodDatabase(ctx, 0);
        this.portionHelper = new CalorieDbHelper(ctx, 1);
        this.callback = host;
        this.navigator = nav;
        // This depends on dataHelper being assigned above. Moving the line earlier would call
        // getAllDetails on a null field.
        this.rows = this.dataHelper.getAllDetails();
        this.selectedIndex = sel;
        this.weight = w;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns items.size(), so the row count does not depend on viewType. An
        // empty list shows no rows, and onBindViewHolder is never called.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the field, not on holder.getItemViewType(). onCreateViewHolder switches on
        // the same field, so the cast in each branch matches the holder that branch created. All
        // five branches follow one pattern: name, unit label, gram text with visibility, truncated
        // calories, then listeners.
        switch (this.viewType) {
            case 0: {
                RegimeViewHolder regimeViewHolder = (RegimeViewHolder) holder;
                regimeViewHolder.titleView.setText(((ListItem) this.items.get(position)).name);
                // A unit of "0" marks a row without a unit; any other unit is shown as it is. For
                // example, unit "2" shows "2", while unit "0" with source "user" shows the
                // user-source label.
                if (((ListItem) this.items.get(position)).unit.equals("0")) {
                    // In this holder the unit goes into timeView, which onCreateViewHolder binds
                    // to txt_recy_regime_vahed.
                    TextView unitView = regimeViewHolder.timeView;
                    String unitLabel = "بدون واحد";
                    // Parsed before the source check, so every unit-"0" row, user rows included,
                    // needs a numeric foodId. Otherwise bind throws NumberFormatException.
                    int foodId = Integer.parseInt(((ListItem) this.items.get(position)).foodId);
                    if (((ListItem) this.items.get(position)).source.equals("user")) {
                        unitLabel = "خارج از رژیم";
                    } else {
                        // Scans the ids of unitless foods; the index found is not used.
                        int[] allShid = {244, 997, 1357, 1358, 2128, 2129, 107};
                        int i = 0;
                        while (true) {
                            if (i >= 7) {
                                break;
                            } else if (allShid[i] == foodId) {
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                    // The label has two possible outcomes: the no-unit default, or the user label
                    // when source is "user".
                    unitView.setText(unitLabel);
                } else {
                    // Appending the empty string leaves the text equal to unit. For example, unit
                    // "3" becomes "3".
                    StringBuilder sb = new StringBuilder();
                    sb.append(((ListItem) this.items.get(position)).unit);
                    sb.append("");
                    regimeViewHolder.timeView.setText(sb.toString());
                }
                String mode = ((ListItem) this.items.get(position)).mode;
                // mode may be null, so it is replaced by an empty string before equals is called.
                // gram, unit, source and name get no such guard and must be non-null.
                if (mode == null) {
                    mode = "";
                }
                // Mode "azad" clears the gram text and hides the status and right icons (8 is
                // View.GONE). rowLayout is not touched here, so a recycled holder keeps whatever
                // rowLayout visibility its previous bind set.
                if (mode.equals("azad")) {
                    regimeViewHolder.subtitleView.setText("");
                    regimeViewHolder.statusIcon.setVisibility(8);
                    regimeViewHolder.rightIcon.setVisibility(8);
                } else if (((ListItem) this.items.get(position)).gram.equals("0")) {
                    regimeViewHolder.rowLayout.setVisibility(8);
                    regimeViewHolder.rightIcon.setVisibility(8);
                    regimeViewHolder.statusIcon.setVisibility(0);
                    StringBuilder sb = new StringBuilder();
                    sb.append(((ListItem) this.items.get(position)).gram);
                    sb.append(" گرم ");
                    regimeViewHolder.subtitleView.setText(sb.toString());
                } else {
                    // Any other gram shows all three views (0 is View.VISIBLE). These explicit
                    // settings undo the hiding left by an earlier bind of a recycled holder. For
                    // example, gram "150" gives "150 گرم ".
                    regimeViewHolder.rowLayout.setVisibility(0);
                    regimeViewHolder.rightIcon.setVisibility(0);
                    regimeViewHolder.statusIcon.setVisibility(0);
                    regimeViewHolder.subtitleView.setText(((ListItem) this.items.get(position)).gram + " گرم ");
                }
                // The int cast truncates toward zero, so an energy of 152.7 shows as "152 کالری ".
                regimeViewHolder.dayView.setText(((int) ((ListItem) this.items.get(position)).energy) + " کالری ");
                // New listeners are created on every bind and keep the position as it was bound.
                // If items change, the rows must be rebound, or a stored position may index a
                // different or missing element. The last argument is 7 here and differs in each
                // branch, from 7 to 11.
                regimeViewHolder.detailLayout.setOnClickListener(new ItemClickHandler(this, position, regimeViewHolder, 7));
                // leftIcon is img_tvTrgim_delete and gets action 0; rightIcon is img_tvTrgim_edite
                // and gets action 1.
                regimeViewHolder.leftIcon.setOnClickListener(new RegimeClickListener(this, position, 0));
                regimeViewHolder.rightIcon.setOnClickListener(new RegimeClickListener(this, position, 1));
                return;
            }
            // Same steps as case 0, using RegimeDietViewHolder. Its buttons get
            // RegimeItemClickListener, whose delete path refreshes with "miyanvade2".
            case 1: {
                RegimeDietViewHolder regimeDietViewHolder = (RegimeDietViewHolder) holder;
                regimeDietViewHolder.nameText.setText(((ListItem) this.items.get(position)).name);
                if (((ListItem) this.items.get(position)).unit.equals("0")) {
                    // unitText holds txt_recy_regime_vahed, the same view that timeView holds in
                    // case 0.
                    TextView unitView = regimeDietViewHolder.unitText;
                    String unitLabel = "بدون واحد";
                    int foodId = Integer.parseInt(((ListItem) this.items.get(position)).foodId);
                    if (((ListItem) this.items.get(position)).source.equals("user")) {
                        unitLabel = "خارج از رژیم";
                    } else {
                        // Scans the ids of unitless foods; the index found is not used.
                        int[] allShid = {244, 997, 1357, 1358, 2128, 2129, 107};
                        int i = 0;
                        while (true) {
                            if (i >= 7) {
                                break;
                            } else if (allShid[i] == foodId) {
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                    unitView.setText(unitLabel);
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(((ListItem) this.items.get(position)).unit);
                    sb.append("");
                    regimeDietViewHolder.unitText.setText(sb.toString());
                }
                String mode = ((ListItem) this.items.get(position)).mode;
                if (mode == null) {
                    mode = "";
                }
                // The three outcomes match case 0. Here unitLayout is left unchanged for "azad",
                // and editButton is hidden for both "azad" and gram "0".
                if (mode.equals("azad")) {
                    regimeDietViewHolder.gramText.setText("");
                    regimeDietViewHolder.unitIcon.setVisibility(8);
                    regimeDietViewHolder.editButton.setVisibility(8);
                } else if (((ListItem) this.items.get(position)).gram.equals("0")) {
                    regimeDietViewHolder.unitLayout.setVisibility(8);
                    regimeDietViewHolder.editButton.setVisibility(8);
                    regimeDietViewHolder.unitIcon.setVisibility(0);
                    StringBuilder sb = new StringBuilder();
                    sb.append(((ListItem) this.items.get(position)).gram);
                    sb.append(" گرم ");
                    regimeDietViewHolder.gramText.setText(sb.toString());
                } else {
                    regimeDietViewHolder.unitLayout.setVisibility(0);
                    regimeDietViewHolder.editButton.setVisibility(0);
                    regimeDietViewHolder.unitIcon.setVisibility(0);
                    regimeDietViewHolder.gramText.setText(((ListItem) this.items.get(position)).gram + " گرم ");
                }
                regimeDietViewHolder.calorieText.setText(((int) ((ListItem) this.items.get(position)).energy) + " کالری ");
                // Handler number 8 for this branch.
                regimeDietViewHolder.mainLayout.setOnClickListener(new ItemClickHandler(this, position, regimeDietViewHolder, 8));
                // deleteButton gets action 0 and editButton action 1. RegimeItemClickListener
                // treats any action other than 0 as edit.
                regimeDietViewHolder.deleteButton.setOnClickListener(new RegimeItemClickListener(this, position, 0));
                regimeDietViewHolder.editButton.setOnClickListener(new RegimeItemClickListener(this, position, 1));
                return;
            }
            // Same steps as case 0, using RegimeMealViewHolder. Its buttons get
            // RegimeMealClickListener, whose delete path refreshes with "nahar".
            case 2: {
                RegimeMealViewHolder regimeMealViewHolder = (RegimeMealViewHolder) holder;
                regimeMealViewHolder.nameText.setText(((ListItem) this.items.get(position)).name);
                if (((ListItem) this.items.get(position)).unit.equals("0")) {
                    TextView unitView = regimeMealViewHolder.unitText;
                    String unitLabel = "بدون واحد";
                    // Parsed before the source check, as in case 0, so a non-numeric foodId throws
                    // even for user rows.
                    int foodId = Integer.parseInt(((ListItem) this.items.get(position)).foodId);
                    if (((ListItem) this.items.get(position)).source.equals("user")) {
                        unitLabel = "خارج از رژیم";
                    } else {
                        // Scans the ids of unitless foods; the index found is not used.
                        int[] allShid = {244, 997, 1357, 1358, 2128, 2129, 107};
                        int i = 0;
                        while (true) {
                            if (i >= 7) {
                                break;
                            } else if (allShid[i] == foodId) {
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                    unitView.setText(unitLabel);
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(((ListItem) this.items.get(position)).unit);
                    sb.append("");
                    regimeMealViewHolder.unitText.setText(sb.toString());
                }
                String mode = ((ListItem) this.items.get(position)).mode;
                if (mode == null) {
                    mode = "";
                }
                if (mode.equals("azad")) {
                    regimeMealViewHolder.gramText.setText("");
                    regimeMealViewHolder.unitIcon.setVisibility(8);
                    regimeMealViewHolder.editButton.setVisibility(8);
                } else if (((ListItem) this.items.get(position)).gram.equals("0")) {
                    regimeMealViewHolder.unitLayout.setVisibility(8);
                    regimeMealViewHolder.editButton.setVisibility(8);
                    regimeMealViewHolder.unitIcon.setVisibility(0);
                    StringBuilder sb = new StringBuilder();
                    sb.append(((ListItem) this.items.get(position)).gram);
                    sb.append(" گرم ");
                    regimeMealViewHolder.gramText.setText(sb.toString());
                } else {
                    regimeMealViewHolder.unitLayout.setVisibility(0);
                    regimeMealViewHolder.editButton.setVisibility(0);
                    regimeMealViewHolder.unitIcon.setVisibility(0);
                    regimeMealViewHolder.gramText.setText(((ListItem) this.items.get(position)).gram + " گرم ");
                }
                regimeMealViewHolder.calorieText.setText(((int) ((ListItem) this.items.get(position)).energy) + " کالری ");
                // Handler number 9 for this branch.
                regimeMealViewHolder.mainLayout.setOnClickListener(new ItemClickHandler(this, position, regimeMealViewHolder, 9));
                // Action 0 goes to deleteButton and action 1 to editButton, matching case 1 but
                // with the meal listener.
                regimeMealViewHolder.deleteButton.setOnClickListener(new RegimeMealClickListener(this, position, 0));
                regimeMealViewHolder.editButton.setOnClickListener(new RegimeMealClickListener(this, position, 1));
                return;
            }
            // The field names in RegimeItemViewHolder do not match their content. calorieText
            // receives the unit label, dayText the gram text and countText the calories.
            // thumbImage is the delete view and checkImage the edit view, per the ids set in
            // onCreateViewHolder.
            case 3: {
                RegimeItemViewHolder regimeItemViewHolder = (RegimeItemViewHolder) holder;
                regimeItemViewHolder.titleText.setText(((ListItem) this.items.get(position)).name);
                if (((ListItem) this.items.get(position)).unit.equals("0")) {
                    // The unit label goes into calorieText in this branch.
                    TextView unitView = regimeItemViewHolder.calorieText;
                    String unitLabel = "بدون واحد";
                    int foodId = Integer.parseInt(((ListItem) this.items.get(position)).foodId);
                    if (((ListItem) this.items.get(position)).source.equals("user")) {
                        unitLabel = "خارج از رژیم";
                    } else {
                        // Scans the ids of unitless foods; the index found is not used.
                        int[] allShid = {244, 997, 1357, 1358, 2128, 2129, 107};
                        int i = 0;
                        while (true) {
                            if (i >= 7) {
                                break;
                            } else if (allShid[i] == foodId) {
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                    unitView.setText(unitLabel);
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(((ListItem) this.items.get(position)).unit);
                    sb.append("");
                    regimeItemViewHolder.calorieText.setText(sb.toString());
                }
                String mode = ((ListItem) this.items.get(position)).mode;
                if (mode == null) {
                    mode = "";
                }
                // For "azad", dayText is cleared and iconImage and checkImage are hidden, while
                // leftLayout keeps its previous visibility.
                if (mode.equals("azad")) {
                    regimeItemViewHolder.dayText.setText("");
                    regimeItemViewHolder.iconImage.setVisibility(8);
                    regimeItemViewHolder.checkImage.setVisibility(8);
                } else if (((ListItem) this.items.get(position)).gram.equals("0")) {
                    regimeItemViewHolder.leftLayout.setVisibility(8);
                    regimeItemViewHolder.checkImage.setVisibility(8);
                    regimeItemViewHolder.iconImage.setVisibility(0);
                    StringBuilder sb = new StringBuilder();
                    sb.append(((ListItem) this.items.get(position)).gram);
                    sb.append(" گرم ");
                    regimeItemViewHolder.dayText.setText(sb.toString());
                } else {
                    regimeItemViewHolder.leftLayout.setVisibility(0);
                    regimeItemViewHolder.checkImage.setVisibility(0);
                    regimeItemViewHolder.iconImage.setVisibility(0);
                    regimeItemViewHolder.dayText.setText(((ListItem) this.items.get(position)).gram + " گرم ");
                }
                // countText, bound to txt_recy_regime_calorie, receives the truncated calories.
                regimeItemViewHolder.countText.setText(((int) ((ListItem) this.items.get(position)).energy) + " کالری ");
                // Handler number 10 for this branch; rightLayout is the whole-row view
                // ln_rv_regime_main.
                regimeItemViewHolder.rightLayout.setOnClickListener(new ItemClickHandler(this, position, regimeItemViewHolder, 10));
                // RegimeItemClickListener2 gets action 0 on the delete view (thumbImage) and
                // action 1 on the edit view (checkImage).
                regimeItemViewHolder.thumbImage.setOnClickListener(new RegimeItemClickListener2(this, position, 0));
                regimeItemViewHolder.checkImage.setOnClickListener(new RegimeItemClickListener2(this, position, 1));
                return;
            }
            // Any viewType other than 0 to 3 lands here with RegimeItemViewHolderAlt. Its fields
            // map to the same ids as in case 3, and it uses RegimeSobClickListener and handler
            // number 11.
            default: {
                RegimeItemViewHolderAlt regimeItemViewHolderAlt = (RegimeItemViewHolderAlt) holder;
                regimeItemViewHolderAlt.titleText.setText(((ListItem) this.items.get(position)).name);
                if (((ListItem) this.items.get(position)).unit.equals("0")) {
                    TextView unitView = regimeItemViewHolderAlt.calorieText;
                    String unitLabel = "بدون واحد";
                    // Needs a numeric foodId whenever unit is "0", as in every other branch.
                    int foodId = Integer.parseInt(((ListItem) this.items.get(position)).foodId);
                    if (((ListItem) this.items.get(position)).source.equals("user")) {
                        unitLabel = "خارج از رژیم";
                    } else {
                        // Scans the ids of unitless foods; the index found is not used.
                        int[] allShid = {244, 997, 1357, 1358, 2128, 2129, 107};
                        int i = 0;
                        while (true) {
                            if (i >= 7) {
                                break;
                            } else if (allShid[i] == foodId) {
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                    unitView.setText(unitLabel);
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(((ListItem) this.items.get(position)).unit);
                    sb.append("");
                    regimeItemViewHolderAlt.calorieText.setText(sb.toString());
                }
                String mode = ((ListItem) this.items.get(position)).mode;
                if (mode == null) {
                    mode = "";
                }
                if (mode.equals("azad")) {
                    regimeItemViewHolderAlt.dayText.setText("");
                    regimeItemViewHolderAlt.iconImage.setVisibility(8);
                    regimeItemViewHolderAlt.checkImage.setVisibility(8);
                } else if (((ListItem) this.items.get(position)).gram.equals("0")) {
                    regimeItemViewHolderAlt.leftLayout.setVisibility(8);
                    regimeItemViewHolderAlt.checkImage.setVisibility(8);
                    regimeItemViewHolderAlt.iconImage.setVisibility(0);
                    StringBuilder sb = new StringBuilder();
                    sb.append(((ListItem) this.items.get(position)).gram);
                    sb.append(" گرم ");
                    regimeItemViewHolderAlt.dayText.setText(sb.toString());
                } else {
                    regimeItemViewHolderAlt.leftLayout.setVisibility(0);
                    regimeItemViewHolderAlt.checkImage.setVisibility(0);
                    regimeItemViewHolderAlt.iconImage.setVisibility(0);
                    regimeItemViewHolderAlt.dayText.setText(((ListItem) this.items.get(position)).gram + " گرم ");
                }
                regimeItemViewHolderAlt.countText.setText(((int) ((ListItem) this.items.get(position)).energy) + " کالری ");
                regimeItemViewHolderAlt.rightLayout.setOnClickListener(new ItemClickHandler(this, position, regimeItemViewHolderAlt, 11));
                // Action 0 goes to the delete view and action 1 to the edit view, as in the other
                // branches.
                regimeItemViewHolderAlt.thumbImage.setOnClickListener(new RegimeSobClickListener(this, position, 0));
                regimeItemViewHolderAlt.checkImage.setOnClickListener(new RegimeSobClickListener(this, position, 1));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The int parameter, RecyclerView's view type, is not read. The field picks the branch,
        // which keeps this method in step with onBindViewHolder. Every branch looks up the same
        // nine ids in the same layout.
        switch (this.viewType) {
            case 0: {
                // attachToRoot is false because RecyclerView attaches the row view itself. The
                // parent is still passed so the layout params fit the list.
                View view = LayoutInflater.from(this.context).inflate(R.layout.recy_regime, parent, false);
                // The holder constructor only stores the view. Its fields stay null until the
                // lookups below fill them, and bind uses all nine of them.
                RegimeViewHolder regimeViewHolder = new RegimeViewHolder(view);
                regimeViewHolder.titleView = (TextView) view.findViewById(R.id.txt_recy_regime_name);
                regimeViewHolder.subtitleView = (TextView) view.findViewById(R.id.txt_recy_regime_gram);
                regimeViewHolder.timeView = (TextView) view.findViewById(R.id.txt_recy_regime_vahed);
                regimeViewHolder.dayView = (TextView) view.findViewById(R.id.txt_recy_regime_calorie);
                // statusIcon (img_tvTrgim_vaheds) and rowLayout (ln_rvRegim_vaheds) are the pair
                // that bind shows or hides based on mode and gram.
                regimeViewHolder.statusIcon = (ImageView) view.findViewById(R.id.img_tvTrgim_vaheds);
                regimeViewHolder.rowLayout = (LinearLayout) view.findViewById(R.id.ln_rvRegim_vaheds);
                // detailLayout (ln_rv_regime_main) is the whole-row click target that bind gives
                // to ItemClickHandler.
                regimeViewHolder.detailLayout = (LinearLayout) view.findViewById(R.id.ln_rv_regime_main);
                regimeViewHolder.leftIcon = (ImageView) view.findViewById(R.id.img_tvTrgim_delete);
                regimeViewHolder.rightIcon = (ImageView) view.findViewById(R.id.img_tvTrgim_edite);
                return regimeViewHolder;
            }
            // Same layout and ids as case 0; only the holder class and field names differ.
            case 1: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.recy_regime, parent, false);
                RegimeDietViewHolder regimeDietViewHolder = new RegimeDietViewHolder(view);
                regimeDietViewHolder.nameText = (TextView) view.findViewById(R.id.txt_recy_regime_name);
                regimeDietViewHolder.gramText = (TextView) view.findViewById(R.id.txt_recy_regime_gram);
                regimeDietViewHolder.unitText = (TextView) view.findViewById(R.id.txt_recy_regime_vahed);
                regimeDietViewHolder.calorieText = (TextView) view.findViewById(R.id.txt_recy_regime_calorie);
                regimeDietViewHolder.unitIcon = (ImageView) view.findViewById(R.id.img_tvTrgim_vaheds);
                regimeDietViewHolder.unitLayout = (LinearLayout) view.findViewById(R.id.ln_rvRegim_vaheds);
                regimeDietViewHolder.mainLayout = (LinearLayout) view.findViewById(R.id.ln_rv_regime_main);
                regimeDietViewHolder.deleteButton = (ImageView) view.findViewById(R.id.img_tvTrgim_delete);
                regimeDietViewHolder.editButton = (ImageView) view.findViewById(R.id.img_tvTrgim_edite);
                return regimeDietViewHolder;
            }
            case 2: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.recy_regime, parent, false);
                RegimeMealViewHolder regimeMealViewHolder = new RegimeMealViewHolder(view);
                regimeMealViewHolder.nameText = (TextView) view.findViewById(R.id.txt_recy_regime_name);
                regimeMealViewHolder.gramText = (TextView) view.findViewById(R.id.txt_recy_regime_gram);
                regimeMealViewHolder.unitText = (TextView) view.findViewById(R.id.txt_recy_regime_vahed);
                regimeMealViewHolder.calorieText = (TextView) view.findViewById(R.id.txt_recy_regime_calorie);
                regimeMealViewHolder.unitIcon = (ImageView) view.findViewById(R.id.img_tvTrgim_vaheds);
                regimeMealViewHolder.unitLayout = (LinearLayout) view.findViewById(R.id.ln_rvRegim_vaheds);
                regimeMealViewHolder.mainLayout = (LinearLayout) view.findViewById(R.id.ln_rv_regime_main);
                regimeMealViewHolder.deleteButton = (ImageView) view.findViewById(R.id.img_tvTrgim_delete);
                regimeMealViewHolder.editButton = (ImageView) view.findViewById(R.id.img_tvTrgim_edite);
                return regimeMealViewHolder;
            }
            case 3: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.recy_regime, parent, false);
                RegimeItemViewHolder regimeItemViewHolder = new RegimeItemViewHolder(view);
                regimeItemViewHolder.titleText = (TextView) view.findViewById(R.id.txt_recy_regime_name);
                regimeItemViewHolder.dayText = (TextView) view.findViewById(R.id.txt_recy_regime_gram);
                // calorieText is bound to the unit id and countText to the calorie id, and bind
                // for case 3 relies on this mapping.
                regimeItemViewHolder.calorieText = (TextView) view.findViewById(R.id.txt_recy_regime_vahed);
                regimeItemViewHolder.countText = (TextView) view.findViewById(R.id.txt_recy_regime_calorie);
                regimeItemViewHolder.iconImage = (ImageView) view.findViewById(R.id.img_tvTrgim_vaheds);
                regimeItemViewHolder.leftLayout = (LinearLayout) view.findViewById(R.id.ln_rvRegim_vaheds);
                regimeItemViewHolder.rightLayout = (LinearLayout) view.findViewById(R.id.ln_rv_regime_main);
                regimeItemViewHolder.thumbImage = (ImageView) view.findViewById(R.id.img_tvTrgim_delete);
                regimeItemViewHolder.checkImage = (ImageView) view.findViewById(R.id.img_tvTrgim_edite);
                return regimeItemViewHolder;
            }
            // Same mapping as case 3, in a different lookup order. The order does not matter
            // because each lookup is independent.
            default: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.recy_regime, parent, false);
                RegimeItemViewHolderAlt regimeItemViewHolderAlt = new RegimeItemViewHolderAlt(view);
                regimeItemViewHolderAlt.titleText = (TextView) view.findViewById(R.id.txt_recy_regime_name);
                regimeItemViewHolderAlt.dayText = (TextView) view.findViewById(R.id.txt_recy_regime_gram);
                regimeItemViewHolderAlt.calorieText = (TextView) view.findViewById(R.id.txt_recy_regime_vahed);
                regimeItemViewHolderAlt.countText = (TextView) view.findViewById(R.id.txt_recy_regime_calorie);
                regimeItemViewHolderAlt.iconImage = (ImageView) view.findViewById(R.id.img_tvTrgim_vaheds);
                regimeItemViewHolderAlt.thumbImage = (ImageView) view.findViewById(R.id.img_tvTrgim_delete);
                regimeItemViewHolderAlt.leftLayout = (LinearLayout) view.findViewById(R.id.ln_rvRegim_vaheds);
                regimeItemViewHolderAlt.rightLayout = (LinearLayout) view.findViewById(R.id.ln_rv_regime_main);
                regimeItemViewHolderAlt.checkImage = (ImageView) view.findViewById(R.id.img_tvTrgim_edite);
                return regimeItemViewHolderAlt;
            }
        }
    }

}
