package com.bravimex.bravimex.utils

import java.util.concurrent.Executors

/**
 * Use [Executors.newSingleThreadExecutor].
 * - Offload potentially heavyweight operation off the main thread.
 */
fun ioThread(f: () -> Unit) = Executors.newSingleThreadExecutor().execute { f() }
