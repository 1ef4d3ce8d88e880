/*
 * A data class holding one flag, so equality compares haveData alone.
 */
package com.jallenia.novel.event

data class HistoryEvents( val haveData: Boolean)
