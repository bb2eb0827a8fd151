/*
 * Handles taps on the food screen, with one listener class serving several roles picked by the
 * mode number given at construction. Every branch reads and writes fields of the shared Food
 * activity. Mode 0 opens the edit dialog for the selected food, mode 1 shows the search cursor,
 * and mode 2 builds the bottom sheet for adding a custom food. Modes 3, 4 and any other value
 * highlight a category row and run a search for category "1", "2" or "3". Buttons inside the
 * dialogs get FoodClickListener and FoodClickListener2 instances, so the next step of each flow
 * happens in those classes.
 */
package app.food;

import android.view.View;
import android.widget.ArrayAdapter;

import com.example.jazireh.Food.Food;
import com.example.jazireh.R;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FoodClickListener3 implements View.OnClickListener {
    /**
     * The activity that owns every view and dialog touched below; all state this listener changes
     * lands in its fields.
     */
    public final Food food;
    /**
     * Chooses the branch of onClick; values above 4 and negative values fall into the
     * meat-category default branch.
     */
    public final int mode;
    
    public FoodClickListener3( Food food, int mode ) {
        this.mode    = mode;
        this.food    = food;
        
    }
    
    @Override
    public final void onClick( View v ) {
        switch (this.mode) {
            case 0: {
                // With no selected food the tap does nothing, so the edit dialog is only filled
                // and shown once a food has been chosen. The listeners are set before
                // fillEditDialog and show, so the save button (FoodClickListener mode 0) and
                // cancel button (FoodClickListener2 mode 22) are wired by the time the user can
                // press them. The dismiss listener is likewise in place before the dialog can
                // close.
                if ( ( ( Food ) ( this.food ) ).selectedFood != null ) {
                    ( ( Food ) ( this.food ) ).editFoodDialog.setOnDismissListener(
                            new FoodDismissListener( ( ( Food ) ( this.food ) ) )
                    );
                    ( ( Food ) ( this.food ) ).editFoodDialog.setCancelable( true );
                    ( ( Food ) ( this.food ) ).btnEditSave.setOnClickListener(
                            new FoodClickListener( ( ( Food ) ( this.food ) ),
                                                   0 )
                    );
                    ( ( Food ) ( this.food ) ).btnEditCancel.setOnClickListener(
                            new FoodClickListener2( ( ( Food ) ( this.food ) ), 22 )
                    );
                    ( ( Food ) ( this.food ) ).fillEditDialog();
                    ( ( Food ) ( this.food ) ).editFoodDialog.show();
                    
                }
                break;
            }
            
            // Only the cursor of the search field is turned on; its text and the current results
            // are left as they are.
            case 1: {
                ( ( Food ) ( this.food ) ).edtFoodSearch.setCursorVisible( true );
                break;
                
            }
            
            case 2: {
                // An open barcode dialog is closed first so the add-food sheet is not stacked over
                // it; the null check covers a barcode dialog that was never created.
                if ( ( ( Food ) ( this.food ) ).barcodeDialog != null &&
                        ( ( Food ) ( this.food ) ).barcodeDialog.isShowing() ) {
                    ( ( Food ) ( this.food ) ).barcodeDialog.dismiss();
                    
                }
                ( ( Food ) ( this.food ) ).customUnitDialog = new BottomSheetDialog( ( ( Food ) ( this.food ) ) );
                ( ( Food ) ( this.food ) ).customUnitDialog.setContentView( R.layout.fragment_bottom_sheet_add_food );
                // The layout is inflated by hand and set again as content, replacing the view set
                // on the line above, so Bottomsheetview is the view the lookups below search. Each
                // findViewById result is stored on the Food activity rather than in a local, which
                // keeps the inputs reachable after this method returns.
                View Bottomsheetview =
                        ( ( Food ) ( this.food ) ).getLayoutInflater().inflate( R.layout.fragment_bottom_sheet_add_food, null, false );
                ( ( Food ) ( this.food ) ).customUnitDialog.setContentView( Bottomsheetview );
                ( ( Food ) ( this.food ) ).brandInput =
                        ( ( Food ) ( this.food ) ).customUnitDialog.findViewById( R.id.edt_fragment_addfood_calery );
                ( ( Food ) ( this.food ) ).nameInput =
                        ( ( Food ) ( this.food ) ).customUnitDialog.findViewById( R.id.edt_fragment_addfood_name );
                ( ( Food ) ( this.food ) ).edgAddFoodUnitValue =
                        ( ( Food ) ( this.food ) ).customUnitDialog.findViewById( R.id.edt_fragment_addfood_changerate1 );
                ( ( Food ) ( this.food ) ).edgAddFoodSalt =
                        ( ( Food ) ( this.food ) ).customUnitDialog.findViewById( R.id.edt_fragment_addfood_salt );
                ( ( Food ) ( this.food ) ).edgAddFoodSugar =
                        ( ( Food ) ( this.food ) ).customUnitDialog.findViewById( R.id.edt_fragment_addfood_suger );
                ( ( Food ) ( this.food ) ).foodTypeSpinner =
                        ( ( Food ) ( this.food ) ).customUnitDialog.findViewById( R.id.sp_fragment_addfood_category );
                ( ( Food ) ( this.food ) ).barcodeInput =
                        ( ( Food ) ( this.food ) ).customUnitDialog.findViewById( R.id.edt_fragment_addfood_local_unit1 );
                ( ( Food ) ( this.food ) ).bottomAddFood =
                        ( ( Food ) ( this.food ) ).customUnitDialog.findViewById( R.id.btn_fragment_bottom_addfood_sabt );
                ( ( Food ) ( this.food ) ).edgAddFoodFiber =
                        ( ( Food ) ( this.food ) ).customUnitDialog.findViewById( R.id.edt_fragment_addfood_fibr );
                ( ( Food ) ( this.food ) ).edgAddFoodPureCarb =
                        ( ( Food ) ( this.food ) ).customUnitDialog.findViewById( R.id.edt_fragment_addfood_pure_carb );
                ( ( Food ) ( this.food ) ).edgAddFoodFat =
                        ( ( Food ) ( this.food ) ).customUnitDialog.findViewById( R.id.edt_fragment_addfood_fat );
                ( ( Food ) ( this.food ) ).edgAddFoodProtein =
                        ( ( Food ) ( this.food ) ).customUnitDialog.findViewById( R.id.edt_fragment_addfood_protein );
                ( ( Food ) ( this.food ) ).edgAddFoodSaturatedFat =
                        ( ( Food ) ( this.food ) ).customUnitDialog.findViewById( R.id.edt_fragment_addfood_charbi_eshba );
                ( ( Food ) ( this.food ) ).edgAddFoodUnsaturatedFat =
                        ( ( Food ) ( this.food ) ).customUnitDialog.findViewById( R.id.edt_fragment_addfood_charbi_gheyr_eshba );
                // Fixed list of 21 category labels in the order the spinner shows them; a spinner
                // position is an index into this list, so inserting or reordering entries shifts
                // every later index.
                List<String> animalList = new ArrayList<String>();
                animalList.add( "میوه" );
                animalList.add( "سبزیجات" );
                animalList.add( "گوشت" );
                animalList.add( "لبنیات" );
                animalList.add( "نان و غلات" );
                animalList.add( "حبوبات" );
                animalList.add( "شیرینی" );
                animalList.add( "اجیل" );
                animalList.add( "روغن" );
                animalList.add( " نوشیدنی" );
                animalList.add( "فست فود" );
                animalList.add( "غذا" );
                animalList.add( "تنقلات" );
                animalList.add( "ادویه" );
                animalList.add( "سس" );
                animalList.add( "ترشیجات" );
                animalList.add( "سوپ" );
                animalList.add( "سالاد" );
                animalList.add( "غذا کودک" );
                animalList.add( "غذا چینی" );
                animalList.add( "متفرقه" );
                ArrayAdapter<String> adapter =
                        new ArrayAdapter<String>( ((Food) this.food), android.R.layout.simple_spinner_item, animalList );
                // The closed spinner uses the platform's simple item layout, while the open
                // drop-down uses the app's spinner_food_meal layout. Making the sheet's container
                // transparent afterwards relies on setContentView having already given
                // Bottomsheetview a parent; before that, getParent would return null.
                adapter.setDropDownViewResource( R.layout.spinner_food_meal );
                ( ( Food ) ( this.food ) ).foodTypeSpinner.setAdapter( adapter );
                ( ( Food ) ( this.food ) ).bottomAddFood.setOnClickListener(
                        new FoodClickListener2( ( ( Food ) ( this.food ) ), 29 )
                );
                ( ( View ) Bottomsheetview.getParent() ).setBackgroundColor(
                        ( ( Food ) ( this.food ) ).getResources().getColor( android.R.color.transparent )
                );
                ( ( Food ) ( this.food ) ).customUnitDialog.show();
                break;
                
            }
            
            case 3: {
                // Each category tap highlights its own row layout and searches by a category code
                // string: fruit uses "1", vegetables "2" and the default branch meat "3".
                Food.highlightCategoryLayout(( (Food) this.food ), ( (Food) this.food ).fruitLayout);
                Food.searchFoods(( (Food) this.food ), "1");
                break;
                
            }
            
            case 4: {
                Food.highlightCategoryLayout(( (Food) this.food ), ( (Food) this.food ).vegetableLayout);
                Food.searchFoods(( (Food) this.food ), "2");
                break;
                
            }
            
            // Reached for mode 5 and every other value not handled above, so the meat category is
            // the fallback for any unexpected mode.
            default:{
                Food.highlightCategoryLayout(( (Food) this.food ), ( (Food) this.food ).meatLayout);
                Food.searchFoods(( (Food) this.food ), "3");
                break;
                
            }
            
        }
    }
}
