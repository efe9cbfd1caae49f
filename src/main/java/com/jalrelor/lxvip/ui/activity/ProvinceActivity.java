/*
 * Only inherits BaseActivity's ActivityStack registration.
 */
package com.jalrelor.lxvip.ui.activity;

public class ProvinceActivity extends BaseActivity {
}
