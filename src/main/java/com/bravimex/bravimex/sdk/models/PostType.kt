/*
 * Lists the post kinds with integer codes: UNDEFINED is -1, and the others run from 0 to 4.
 */
package com.bravimex.bravimex.sdk.models

enum class PostType(val value: Int) {
    UNDEFINED(-1),
    ARTICLE(0),
    VIDEO(1),
    PHOTO(2),
    SIMPLE(3),
    URL(4)
}
