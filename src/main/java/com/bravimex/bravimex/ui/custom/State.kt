/*
 * Three states, expanded, collapsed or idle, with no behaviour attached.
 */
package com.bravimex.bravimex.ui.custom

enum class State {
    EXPANDED,
    COLLAPSED,
    IDLE
}
