/*
 * Has no fields and, not being a data class, compares by identity.
 */
package com.jallenia.novel.event

class AddBookEvent
