/*
 * A data class pairing page and position; instances are equal when both values match.
 */
package com.jallenia.novel.event

data class RefreshItemsEvent( val page : Int , val position : Int )
