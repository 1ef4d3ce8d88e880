/*
 * A shared zero-argument callback that does nothing, for callers that need a Function0 but no
 * action.
 */
package com.jallenia.novel.ui.activity

object NoOpAction : Function0<Unit> {
    override operator fun invoke() {
    }
}
