/*
 * Routes a tap in a search suggestion list to one of four screens, and each branch reads the text
 * now in that screen's input field and matches it against the screen's loaded records or database.
 * Matches open a detail activity for sickness titles or drugs, a dialog for records of the damnosh
 * table, or a recipe screen after a title lookup in the Contents table. The handler keeps only the
 * branch number and the screen object fixed at construction. The clicked position and id are never
 * used, so every lookup goes by the typed text alone.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jazireh.Bimariha.Bimariha_Detail;
import com.example.jazireh.Bimariha.Bimariha_recy;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Damnosh_Aragh_Db1.Damnosh_Aragh_Db1;
import com.example.jazireh.DrugsDb1.Drugsdb1;
import com.example.jazireh.DrugsDb1.InDrugsdb1;
import com.example.jazireh.R;
import com.example.jazireh.cooking.Cook1;
import com.example.jazireh.cooking.Cook2;
import app.actions.FavoriteItem;
import app.actions.ItemClickHandler;
import app.drugs.ui.DrugRecord;
import app.ui.click.SicknessTitle;
import app.database.AppDatabaseHelper;

import contents.ContentItem;

import java.util.ArrayList;

/**
 * One listener serves several screens: type picks the branch and target must be what that branch
 * casts to. These are 1 Bimariha_recy, 2 Damnosh_Aragh_Db1, 3 a DispatchRunnable
 * whose target is a Drugsdb1 and 4 Cook1. A mismatched
 * pair throws ClassCastException on the first click.
 */
public final class ListClickHandler implements AdapterView.OnItemClickListener {

    /**
     * Branch selector from 1 to 4; any other value makes a tap do nothing because the switch has
     * no default.
     */
    public final int type;
    /**
     * Screen object whose fields the chosen branch reads and writes on each tap; it is cast afresh
     * at every use.
     */
    public final Object target;


    /**
     * Pairs the branch number with its screen without checking them, so a wrong pairing shows up
     * only when an item is tapped.
     */
    public ListClickHandler(int value, Object target) {
        this.type = value;
        this.target = target;
    }

    /**
     * Android calls this on the UI thread, so the SQLite queries in cases 2 and 4 run on that
     * thread.
     */
    @Override
    public final void onItemClick(AdapterView list, View val, int pos, long id) {
        switch(type) {




            case 1:
                // The text is compared untrimmed, so a trailing space matches neither the name nor
                // the nameEng of any title.
                String send = ((Bimariha_recy)target).autoCompleteTextView.getText().toString();

                try {
                    // The loop does not stop at a match, so every title whose name or nameEng
                    // equals the text starts its own detail activity.
                    for (int i = 0; i < ((Bimariha_recy)target).sicknessTitles.size(); i++) {
                        if (send.equals(((SicknessTitle) ((Bimariha_recy)target).sicknessTitles.get(i)).name) || send.equals(((SicknessTitle) ((Bimariha_recy)target).sicknessTitles.get(i)).nameEng)) {
                            Intent intent = new Intent(((Bimariha_recy)target), Bimariha_Detail.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The id is sent as a String extra built by concatenation, e.g. id 12
                            // becomes "12".
                            intent.putExtra("id", "" + ((SicknessTitle) ((Bimariha_recy)target).sicknessTitles.get(i)).id);
                            ((Bimariha_recy)target).startActivity(intent);
                        }
                    }


                } catch (Exception e) {
                    // Any failure, such as an element that is not a SicknessTitle, is printed and
                    // the tap then ends quietly; activities already started stay open.
                    e.printStackTrace();
                }

                break;


            case 2:

                // The untrimmed text is matched against each record's name only.
                String input_text = ((Damnosh_Aragh_Db1)target).searchField.getText().toString();
                // With no records loaded the branch does nothing.
                if (((Damnosh_Aragh_Db1)target).aragh_records.size() > 0) {
                    try {
                        for (int i = 0; i < ((Damnosh_Aragh_Db1)target).aragh_records.size(); i++) {

                            if (input_text.equals(((FavoriteItem) ((Damnosh_Aragh_Db1)target).aragh_records.get(i)).name)) {
                                // A match at index 0 opens a dialog with no favourite lookup, icon
                                // or like listener, and the loop keeps going, so later records
                                // with the same name are still checked.
                                if (i == 0) {
                                    Dialog dialog = new Dialog(((Damnosh_Aragh_Db1)target));
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.damnosh_aragh_dialog);
                                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for width and
                                    // height, the same sizing the other branch sets by name.
                                    dialog.getWindow().setLayout(-2, -2);
                                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    TextView name = (TextView) dialog.findViewById(R.id.txt_name);
                                    TextView text = (TextView) dialog.findViewById(R.id.txt_matn_damnosh_aragh);
                                    TextView bastanButton = (TextView) dialog.findViewById(R.id.txt_bastan);
                                    name.setText((((FavoriteItem) ((Damnosh_Aragh_Db1)target).aragh_records.get(0)).name));
                                    text.setText((((FavoriteItem) ((Damnosh_Aragh_Db1)target).aragh_records.get(0)).content));
                                    // The close view gets a MultiClickListener built from this
                                    // handler, code 8 and the dialog.
                                    bastanButton.setOnClickListener(new MultiClickListener(this, 8, dialog));
                                    dialog.show();
                                } else {
                                    Dialog dialog = new Dialog(((Damnosh_Aragh_Db1)target));

                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.damnosh_aragh_dialog);
                                    Window window = dialog.getWindow();

                                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                    ImageView like_image = (ImageView) dialog.findViewById(R.id.img_DamnoshAragh_like_Dialog);
                                    TextView name = (TextView) dialog.findViewById(R.id.txt_name);
                                    TextView text = (TextView) dialog.findViewById(R.id.txt_matn_damnosh_aragh);
                                    TextView bastanButton = (TextView) dialog.findViewById(R.id.txt_bastan);
                                    name.setText((((FavoriteItem) ((Damnosh_Aragh_Db1)target).aragh_records.get(i)).name));
                                    text.setText((((FavoriteItem) ((Damnosh_Aragh_Db1)target).aragh_records.get(i)).content));
                                    bastanButton.setOnClickListener(new MultiClickListener(this, 8, dialog));

                                    ((Damnosh_Aragh_Db1)target).u1c = (((FavoriteItem) ((Damnosh_Aragh_Db1)target).aragh_records.get(i)).id);
                                    AppDatabaseHelper db = ((Damnosh_Aragh_Db1)target).dbHelper;
                                    SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
                                    Cursor cursor = sqLiteDatabase.rawQuery("SELECT*FROM damnosh WHERE id =? ", new String[]{String.valueOf(((Damnosh_Aragh_Db1)target).u1c)});

                                    // If no row has this id the loop body never runs, and u1 keeps
                                    // whatever value an earlier tap left in it.
                                    cursor.moveToFirst();

                                    // column 3 holds the favourite flag of the record
                                    while (!cursor.isAfterLast()) {
                                        ((Damnosh_Aragh_Db1)target).u1 = cursor.getInt(3);
                                        cursor.moveToNext();
                                    }
                                    cursor.close();
                                    // Only 0 and 1 pick an icon; any other value leaves the image
                                    // view as the layout defines it.
                                    if (((Damnosh_Aragh_Db1)target).u1 == 0) {
                                        Glide.with(((Damnosh_Aragh_Db1)target)).load(R.drawable.ic_damnosh_nofav).into(like_image);
                                    } else if (((Damnosh_Aragh_Db1)target).u1 == 1) {
                                        Glide.with(((Damnosh_Aragh_Db1)target)).load(R.drawable.ic_damnosh_fav).into(like_image);
                                    }


                                    // The like view gets an ItemClickHandler built from this
                                    // handler, the record index i, the image and 0.
                                    like_image.setOnClickListener(new ItemClickHandler(this, i,like_image,0));

                                    dialog.show();
                                    // stop searching after the first match
                                    i = ((Damnosh_Aragh_Db1)target).aragh_records.size();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;


            case 3:

                // The input and both drug names are trimmed before comparing, unlike cases 1 and
                // 2.
                String first = ((Drugsdb1) ((DispatchRunnable)target).target).searchInput.getText().toString().trim();

                if (((Drugsdb1) ((DispatchRunnable)target).target).drugs.size() > 0) {
                    try {
                        // Every drug whose Farsi or English name matches opens an InDrugsdb1
                        // screen. Clearing the input inside the loop does not change later
                        // comparisons, because first was read before the loop.
                        for (int i = 0; i < ((Drugsdb1) ((DispatchRunnable)target).target).drugs.size(); i++) {
                            if (first.equals(((DrugRecord) ((Drugsdb1) ((DispatchRunnable)target).target).drugs.get(i)).nameFarsi.trim()) || first.equals(((DrugRecord) ((Drugsdb1) ((DispatchRunnable)target).target).drugs.get(i)).nameEnglish.trim())) {


                                Intent in = new Intent(((Drugsdb1) ((DispatchRunnable)target).target), InDrugsdb1.class);
                                // The id goes into the "Cod" extra as a String.
                                in.putExtra("Cod", "" + ((DrugRecord) ((Drugsdb1) ((DispatchRunnable)target).target).drugs.get(i)).id);
                                ((Drugsdb1) ((DispatchRunnable)target).target).searchInput.setText("");
                                ((Drugsdb1) ((DispatchRunnable)target).target).startActivity(in);
                            }

                        }
                    } catch (Exception e) {
                        // A failure part way through is printed, and screens already started stay
                        // open.
                        e.printStackTrace();
                    }
                }
                break;


            case 4:


                // The untrimmed text must equal a stored title exactly for the query to return
                // rows.
                String title = ((Cook1)target).searchView.getText().toString();
                // This query runs even when lock is false; its rows are then collected and never
                // opened.
                Cursor cursor = ((Cook1)target).dbHelper.getReadableDatabase().rawQuery(" SELECT*FROM Contents WHERE title =? ", new String[]{title});

                final ArrayList<ContentItem> contentItems = new ArrayList<>();

                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {

                    // Each row becomes a ContentItem filled from columns 0 to 3 and column 6.
                    ContentItem contentItem = new ContentItem();
                    contentItem.id = cursor.getInt(0);
                    contentItem.sub_id = cursor.getInt(1);
                    contentItem.name = cursor.getString(2);
                    contentItem.dastor = cursor.getString(3);
                    cursor.getString(4);
                    contentItem.favorite = cursor.getInt(6);
                    contentItems.add(contentItem);
                    cursor.moveToNext();

                }
                cursor.close();


                // Results open only while lock is true; otherwise a toast is shown and nothing
                // is opened.
                if (((Cook1)target).lock) {
                    // Only the first row is used when several contents share the title.
                    if (contentItems.size() > 0) {
                        Intent intent = new Intent(((Cook1)target), Cook2.class);
                        // idContent is an int extra, unlike the String ids sent in cases 1 and 3.
                        intent.putExtra("idContent", contentItems.get(0).id);
                        ((Cook1)target).startActivity(intent);
                        ((Cook1)target).loadContents(contentItems.get(0).sub_id);


                        // label of the category the found item belongs to
                        TextView button;
                        // The int category is turned into a String to pick the label, e.g. sub_id
                        // 5 becomes "5" and selects khoreshtText; any value outside 1 to 20 leaves
                        // null.
                        switch (contentItems.get(0).sub_id + "") {

                            case "1":
                                button = ((Cook1)target).ashText;
                                break;
                            case "2":
                                button = ((Cook1)target).sonatiText;
                                break;
                            case "3":
                                button = ((Cook1)target).poloText;
                                break;
                            case "4":
                                button = ((Cook1)target).kababText;
                                break;
                            case "5":
                                button = ((Cook1)target).khoreshtText;
                                break;
                            case "6":
                                button = ((Cook1)target).kokoText;
                                break;
                            case "7":
                                button = ((Cook1)target).makaraniText;
                                break;
                            case "8":
                                button = ((Cook1)target).pizzaText;
                                break;
                            case "9":
                                button = ((Cook1)target).goshtiText;
                                break;
                            case "10":
                                button = ((Cook1)target).gharchiText;
                                break;
                            case "11":
                                button = ((Cook1)target).saladText;
                                break;
                            case "12":
                                button = ((Cook1)target).noshidaniText;
                                break;
                            case "13":
                                button = ((Cook1)target).torshiText;
                                break;
                            case "14":
                                button = ((Cook1)target).bastaniText;
                                break;
                            case "15":
                                button = ((Cook1)target).keykText;
                                break;
                            case "16":
                                button = ((Cook1)target).desertText;
                                break;
                            case "17":
                                button = ((Cook1)target).damnooshText;
                                break;
                            case "18":
                                button = ((Cook1)target).daryayiText;
                                break;
                            case "19":
                                button = ((Cook1)target).morghText;
                                break;
                            case "20":
                                button = ((Cook1)target).ramezanText;
                                break;
                            default:
                                button = null;
                                break;

                        }
                        // The chosen label, or null, is passed to highlightCategory together with
                        // the screen.
                        Cook1.highlightCategory(((Cook1)target), button);
                        // Empties the local list; it is not read again after this.
                        contentItems.clear();

                    } else {
                        // No row had this exact title.
                        new CustomToast(((Cook1)target), "موردی یافت نشد", "den");
                    }

                } else {
                    new CustomToast(((Cook1)target), "شما اشتراک فعالی ندارید", "den");
                }


                break;

        }

    }
}
