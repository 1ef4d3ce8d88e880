/*
 * Singleton (Number) -> Unit that converts its argument to Int and returns nothing.
 */
package com.jallenia.novel.ui.fragment

object IntIgnoreLambda: (Number) -> Unit  {
        override fun invoke(param: Number) {
            param.toInt()
    }
}
