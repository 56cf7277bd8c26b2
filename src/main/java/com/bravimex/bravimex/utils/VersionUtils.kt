/*
 * SDK level checks for Java and Kotlin callers. Each returns true on the named Android release and
 * on every later one, by comparing Build.VERSION.SDK_INT with the matching version code.
 */
package com.bravimex.bravimex.utils

import android.os.Build

object VersionUtils {

    @JvmStatic
    fun isAtLeastKitKat(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
    }

    @JvmStatic
    fun isAtLeastL(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    @JvmStatic
    fun isAtLeastL_MR1(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
    }

    /**
     * setLightStatusBar and clearLightStatusBar depend on this check, because
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR first appeared in API 23.
     */
    @JvmStatic
    fun isAtLeastM(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    @JvmStatic
    fun isAtLeastN(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    @JvmStatic
    fun isAtLeastO(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }
}
