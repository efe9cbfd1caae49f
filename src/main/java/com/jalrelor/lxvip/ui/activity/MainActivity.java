/*
 * Adds nothing to BaseActivity, so it only registers with ActivityStack.
 */
package com.jalrelor.lxvip.ui.activity;

public class MainActivity extends BaseActivity {
}
