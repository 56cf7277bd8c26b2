package com.bravimex.bravimex.utils.constants

import androidx.annotation.IntDef

/**
 * States a screen's load or submit reports through [ViewStateData]: 1 loading, 2 done, 3 failed.
 */
@IntDef(ViewState.LOADING, ViewState.SUCCESS, ViewState.ERROR)
@Retention(AnnotationRetention.SOURCE)
annotation class ViewState {
    /**
     * With SOURCE retention, only lint checks arguments; any other int still compiles and runs.
     */
    companion object {
        const val LOADING = 1
        const val SUCCESS = 2
        const val ERROR = 3
    }
}
