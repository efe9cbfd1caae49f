// Stand-in for EmptyUtils of the utilcode library (com.blankj.utilcode.utils, not served).
package com.blankj.utilcode.utils;

public class EmptyUtils {

    /** Null, or an empty text. */
    public static boolean isEmpty(Object obj) {
        // An empty collection, map or array counts as not empty here; utilcode's EmptyUtils counts
        // it as empty.
        return obj == null || obj instanceof CharSequence && ((CharSequence) obj).length() == 0;
    }
}
