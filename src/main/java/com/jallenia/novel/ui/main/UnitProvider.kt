/*
 * A shared no-op function object that does nothing when called.
 */
package com.jallenia.novel.ui.main

object UnitProvider : () -> Unit {
    override fun invoke() = Unit
}
