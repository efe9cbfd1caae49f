/*
 * A Button subclass with the two-argument constructor that XML layout inflation calls; it adds no
 * behaviour of its own.
 */
package com.jalrelor.lxvip.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The button that asks for a phone code.
 */
public class ButtonTimer extends Button {

    public ButtonTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
