/*
 * A message header that holds its child messages and its own expanded state. setExpanded is the
 * only writer of that state, and getSubItems returns the held list itself, which is null when none
 * was set.
 */
package com.jalrelor.lxvip.model;

import com.chad.library.adapter.base.entity.b;
import com.chad.library.adapter.base.entity.c;

import java.util.List;

/**
 * A message header (item type 0) that expands into its ChildMsg messages.
 */
public class Level0Item implements b, c {

    private String title;
    private String send_date;
    private String readFlag;
    private List<ChildMsg> subItems;
    private boolean expanded;

    public String getTitle() {
        return title;
    }

    public String getSend_date() {
        return send_date;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public List<ChildMsg> getSubItems() {
        return subItems;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getItemType() {
        // The constant 0 marks header rows; ChildMsg returns 1.
        return 0;
    }
}
