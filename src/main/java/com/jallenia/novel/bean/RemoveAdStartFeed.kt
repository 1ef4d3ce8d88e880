/*
 * Empty class with no fields or methods, which @Keep preserves from removal or renaming during
 * code shrinking.
 */
package com.jallenia.novel.bean

import androidx.annotation.Keep

@Keep
class RemoveAdStartFeed
