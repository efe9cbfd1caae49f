// Stand-in for the obfuscated list-adapter library (see com.chad.library.adapter.base.c): an item
// that expands into its children.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface b {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List getSubItems();
}
