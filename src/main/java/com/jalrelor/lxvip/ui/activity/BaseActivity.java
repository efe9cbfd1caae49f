/*
 * Registers every subclass activity with ActivityStack from creation to destruction, so that
 * ActivityStack.finishActivity can reach every live screen.
 */
package com.jalrelor.lxvip.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.jalrelor.lxvip.ActivityStack;

/**
 * Puts each activity on the ActivityStack while it lives.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only after super.onCreate has returned.
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so the stack never holds an activity whose destruction
        // has completed.
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
