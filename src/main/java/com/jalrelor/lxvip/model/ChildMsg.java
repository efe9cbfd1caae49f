/*
 * A message row under a header, with title, content and read-flag strings read through getters.
 */
package com.jalrelor.lxvip.model;

import com.chad.library.adapter.base.entity.c;

/**
 * A message under a Level0Item header (item type 1).
 */
public class ChildMsg implements c {

    private String title;
    private String content;
    private String read_flag;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getRead_flag() {
        return read_flag;
    }

    @Override
    public int getItemType() {
        // The constant 1 tells these rows apart from Level0Item headers, which return 0.
        return 1;
    }
}
