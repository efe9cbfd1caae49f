/*
 * An immutable message naming the message header that was expanded and its adapter position.
 */
package com.jalrelor.lxvip.event;

import com.jalrelor.lxvip.model.Level0Item;

/**
 * A message header was expanded at position.
 */
public class MessageExpandEvent {

    public final Level0Item item;
    public final int position;

    public MessageExpandEvent(Level0Item item, int position) {
        this.item = item;
        this.position = position;
    }
}
