/*
 * Shows a test screen that holds a TestFragment in its container, with ImmersionBar adjusting the
 * title view for the status bar.
 */
package com.example.myapplication;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.example.myapplication.module.message.TestFragment;
import com.gyf.immersionbar.ImmersionBar;

public class TestActivity extends AppCompatActivity {
@Override
public void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    setContentView(com.iberrygo.android.R.layout.activity_test);
    ImmersionBar.setTitleBar(this, com.iberrygo.android.R.id.title, new View[0]);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // replace removes any fragment already in the container, so each onCreate puts a fresh
    // TestFragment in place of one restored by the system.
    transaction.replace(com.iberrygo.android.R.id.container, new TestFragment());
    transaction.commit();
}
}
