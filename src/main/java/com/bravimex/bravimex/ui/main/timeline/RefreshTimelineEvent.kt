/*
 * Immutable value holding a page number, which is 1 when omitted.
 */
package com.bravimex.bravimex.ui.main.timeline

data class RefreshTimelineEvent(
    val pageNum: Int = 1
) {
}
