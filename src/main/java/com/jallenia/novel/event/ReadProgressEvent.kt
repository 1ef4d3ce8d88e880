/*
 * Carries one read-only Int progress value; no range is enforced here.
 */
package com.jallenia.novel.event

class ReadProgressEvent(val progress: Int)
