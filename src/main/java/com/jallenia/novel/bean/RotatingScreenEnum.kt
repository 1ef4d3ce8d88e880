/*
 * Enum listing the screen rotation options.
 */
package com.jallenia.novel.bean

enum class RotatingScreenEnum {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes any ordinal-based
     * value.
     */
    FollowerSystem, LockPortrait, LockLandscape
}
