/*
 * An activity that only inherits BaseActivity's registration with ActivityStack.
 */
package com.jalrelor.lxvip.ui.activity;

public class LoginActivity extends BaseActivity {
}
