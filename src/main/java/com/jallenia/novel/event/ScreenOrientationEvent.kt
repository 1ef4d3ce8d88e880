/*
 * A data class wrapping one Int type value, with no validation here.
 */
package com.jallenia.novel.event

data class ScreenOrientationEvent(val type : Int)
