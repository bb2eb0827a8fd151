/*
 * Shows the activity_test2 layout and does nothing more: no state, queries or listeners.
 */
package com.example.jazireh;

import android.os.Bundle;

import app.listeners.BaseActivity;

public class TestAct extends BaseActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);

    }
}
