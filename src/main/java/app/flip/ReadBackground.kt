package app.flip

/** The reading listeners' name for the page styles. */
typealias ReadBackground = pageloader.PageStyle
