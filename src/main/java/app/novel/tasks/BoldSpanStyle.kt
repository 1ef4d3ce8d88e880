/*
 * Span style callback that sets the builder's font weight to bold.
 */
package app.novel.tasks

import app.span.SpanStyleBuilder

object BoldSpanStyle : (SpanStyleBuilder) -> Unit {
	override fun invoke(it: SpanStyleBuilder) {
		it.fontWeight = "bold"
	}
}
