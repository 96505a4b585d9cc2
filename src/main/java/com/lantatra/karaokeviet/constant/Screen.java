/*
 * Names the four pages that PageFragment.create builds and MainActivity.showScreen switches to.
 */
package com.lantatra.karaokeviet.constant;

public enum  Screen {
    FIND_CODE,
    CATEGORY,
    FAVORITE,
    NOTICE,
}
