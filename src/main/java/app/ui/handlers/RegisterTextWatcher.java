/*
 * Keeps Register.registerValid and the create-account button colour in step with the email and
 * password inputs, recomputing both in each of the three TextWatcher callbacks. Valid means the
 * email matches the pattern below and the password has more than three characters; green marks
 * valid and grey invalid. RegisterClickListener reads the flag on click instead of checking the
 * fields itself.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.example.jazireh.R;
import com.example.jazireh.login.Register;

/**
 * Updates the create-account button colour and the registerValid flag
 * from the email and password inputs.
 */
public final class RegisterTextWatcher implements TextWatcher {

    /**
     * Mode 0 and every other value reach the same verdict. The default branch tests the password
     * first and checks the email only when the length passes.
     */
    public final int mode;
    public final Register register;

    public RegisterTextWatcher(Register register, int mode) {
        this.mode = mode;
        this.register = register;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // beforeTextChanged fires before the edit is applied, so it judges the old text; the later
        // callbacks overwrite the result using the new text.
        switch (mode) {

            case 0: {
                if (register.emailInput.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+") && register.passwordInput.getText().length() > 3) {
                    register.createAccountButton.setBackgroundColor(ContextCompat.getColor(register, R.color.green_new));
                    register.registerValid = true;
                } else {
                    register.createAccountButton.setBackgroundColor(ContextCompat.getColor(register, R.color.new_grey_btn));
                    register.registerValid = false;
                }
                break;
            }

            default: {
                // Testing the password first means a short password greys the button without the
                // email pattern being evaluated.
                if (register.passwordInput.getText().length() > 3) {
                    if (!register.emailInput.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                        register.createAccountButton.setBackgroundColor(ContextCompat.getColor(register, R.color.new_grey_btn));
                        register.registerValid = false;
                    } else {
                        register.createAccountButton.setBackgroundColor(ContextCompat.getColor(register, R.color.green_new));
                        register.registerValid = true;
                    }
                } else {
                    register.createAccountButton.setBackgroundColor(ContextCompat.getColor(register, R.color.new_grey_btn));
                    register.registerValid = false;
                }
                break;
            }

        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (mode) {

            case 0: {
                // The callback arguments are ignored and both fields are read from their views, so
                // the result does not depend on which input fired.
                if (register.emailInput.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+") && register.passwordInput.getText().length() > 3) {
                    register.createAccountButton.setBackgroundColor(ContextCompat.getColor(register, R.color.green_new));
                    register.registerValid = true;
                } else {
                    register.createAccountButton.setBackgroundColor(ContextCompat.getColor(register, R.color.new_grey_btn));
                    register.registerValid = false;
                }
                break;
            }

            default: {
                if (register.passwordInput.getText().length() > 3) {
                    if (!register.emailInput.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                        register.createAccountButton.setBackgroundColor(ContextCompat.getColor(register, R.color.new_grey_btn));
                        register.registerValid = false;
                    } else {
                        register.createAccountButton.setBackgroundColor(ContextCompat.getColor(register, R.color.green_new));
                        register.registerValid = true;
                    }
                } else {
                    register.createAccountButton.setBackgroundColor(ContextCompat.getColor(register, R.color.new_grey_btn));
                    register.registerValid = false;
                }
                break;
            }

        }
    }

    /**
     * afterTextChanged runs last for an edit, so its verdict is the one left in registerValid.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {

            case 0: {
                if (register.emailInput.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+") && register.passwordInput.getText().length() > 3) {
                    register.createAccountButton.setBackgroundColor(ContextCompat.getColor(register, R.color.green_new));
                    register.registerValid = true;
                } else {
                    register.createAccountButton.setBackgroundColor(ContextCompat.getColor(register, R.color.new_grey_btn));
                    register.registerValid = false;
                }
                break;
            }

            default: {
                if (register.passwordInput.getText().length() > 3) {
                    if (!register.emailInput.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                        register.createAccountButton.setBackgroundColor(ContextCompat.getColor(register, R.color.new_grey_btn));
                        register.registerValid = false;
                    } else {
                        register.createAccountButton.setBackgroundColor(ContextCompat.getColor(register, R.color.green_new));
                        register.registerValid = true;
                    }
                } else {
                    register.createAccountButton.setBackgroundColor(ContextCompat.getColor(register, R.color.new_grey_btn));
                    register.registerValid = false;
                }
                break;
            }

        }
    }
}
