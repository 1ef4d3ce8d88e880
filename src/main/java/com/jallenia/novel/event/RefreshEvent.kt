/*
 * Carries a time value as a plain String whose format is unchecked.
 */
package com.jallenia.novel.event

class RefreshEvent( val time : String )
