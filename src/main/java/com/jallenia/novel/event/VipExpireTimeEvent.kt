/*
 * Carries the time as a raw String, with no parsing or checking.
 */
package com.jallenia.novel.event

class VipExpireTimeEvent(val time: String)
