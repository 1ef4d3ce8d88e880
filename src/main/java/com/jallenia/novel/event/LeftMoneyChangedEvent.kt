/*
 * Carries the money value as a String, not as a parsed number.
 */
package com.jallenia.novel.event

class LeftMoneyChangedEvent(val money: String)
