/*
 * Holds a view state code with an optional error message or error resource.
 */
package com.bravimex.bravimex.utils.constants

data class ViewStateData (
        @ViewState val state: Int,
        val errorMessage: String? = null,
        val errorRes: Int? = null
) {
    constructor(state: Int, errorRes: Int?) : this(state, null, errorRes)
}
