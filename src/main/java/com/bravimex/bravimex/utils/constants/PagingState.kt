/*
 * Lists the three states a paged load can be in.
 */
package com.bravimex.bravimex.utils.constants

enum class PagingState {
    DONE,
    LOADING,
    ERROR
}
