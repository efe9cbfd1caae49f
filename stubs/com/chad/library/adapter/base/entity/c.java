// Stand-in for the obfuscated list-adapter library (see com.chad.library.adapter.base.c): an item of
// a multi-type adapter.
package com.chad.library.adapter.base.entity;

public interface c {

    int getItemType();
}
