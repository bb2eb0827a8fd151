/*
 * Keeps the calorie dialog's figures in step with the number being typed. A valid value replaces
 * the amount view and is added to offset to give the total, while clearing the field restores the
 * three figures given at construction. Invalid input only shows a toast, whose context comes from
 * the owner.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Madaran.Bardari_SafeAsli;

import app.adapters.UiHelper;

import app.dispatch.TextFormatter;

import app.ui2.EditTextHelper;

public final class BardariTextWatcher implements TextWatcher
{
    /**
     * In mode 0 the owner must be a BardariClickListener; any other mode needs a Bardari_SafeAsli,
     * or the cast for the error toast throws ClassCastException.
     */
    public final int mode;

    public final Object owner;
    public final EditText input;
    public final TextView amountView;
    /**
     * Added to each typed value to give the total shown in caloriesView.
     */
    public final int offset;
    public final TextView caloriesView;
    public final int calories;
    public final int amount;
    public final TextView offsetView;

    public BardariTextWatcher(Object owner, EditText input, TextView amountView, int offset,
                              TextView caloriesView, int calories, int amount, TextView offsetView, int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.input = input;
        this.amountView = amountView;
        this.offset = offset;
        this.caloriesView = caloriesView;
        this.calories = calories;
        this.amount = amount;
        this.offsetView = offsetView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        switch (mode)
        {
            case 0:
            {
                if (!EditTextHelper.textEquals(input, ""))
                {
                    // Only input that passes UiHelper.isDigitValid is parsed; anything else leaves
                    // the views unchanged and shows a toast.
                    if (UiHelper.isDigitValid(input, "datNdare"))
                    {
                        amountView.setText(input.getText().toString());
                        // With an offset of 1900 and 450 typed, amountView shows 450 and
                        // caloriesView gets 2350, formatted by TextFormatter with an empty suffix.
                        TextFormatter.formatValue(Integer.parseInt(input.getText().toString()) + offset, "", caloriesView);
                    }
                    else
                    {
                        new CustomToast(((BardariClickListener) owner).activity, "لطفا مقادیر درست وارد نمایید", "den");
                    }
                }
                else
                {
                    // An emptied field puts back the three values given at construction.
                    caloriesView.setText("" + calories);
                    amountView.setText("" + amount);
                    offsetView.setText("" + offset);
                }
                break;
            }
            default:
            {
                if (!EditTextHelper.textEquals(input, ""))
                {
                    if (UiHelper.isDigitValid(input, "datNdare"))
                    {
                        amountView.setText(input.getText().toString());
                        TextFormatter.formatValue(Integer.parseInt(input.getText().toString()) + offset, "", caloriesView);
                    }
                    else
                    {
                        // Outside mode 0 the owner itself is used as the toast's context.
                        new CustomToast(((Bardari_SafeAsli) owner), "لطفا مقادیر درست وارد نمایید", "den");
                    }
                }
                else
                {
                    caloriesView.setText("" + calories);
                    amountView.setText("" + amount);
                    offsetView.setText("" + offset);
                }
                break;
            }
        }
    }
    @Override
    public final void afterTextChanged(Editable s) {}
}
