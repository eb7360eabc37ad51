/*
 * Shows the activity_index layout when created and does nothing else; it holds no state and
 * handles no events.
 */
package com.tortenex.gamecenter.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tortenex.gamecenter.R;

public class IndexActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
    }
}
