/*
 * Holds one read-only code string, fixed at construction time.
 */
package com.jallenia.novel.event

class BindWechatEvent(val code: String)
