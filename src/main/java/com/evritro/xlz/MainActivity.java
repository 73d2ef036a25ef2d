/*
 * Launcher activity whose layout hosts one MeFragment in lay_content.
 */
package com.evritro.xlz;

import android.os.Bundle;

import com.evritro.xlz.base.BaseActivity;
import com.evritro.xlz.qxz.me.MeFragment;

/**
 * The launcher: shows the me screen.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // MeFragment, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.lay_content, new MeFragment()).commit();
        }
    }
}
