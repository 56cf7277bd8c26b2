/*
 * Bundles RxJava schedulers for database, network and main-thread work; database defaults to
 * Schedulers.single(), one shared thread that runs tasks in order.
 */
package com.bravimex.bravimex.utils.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

data class RxSchedulers(
        val database: Scheduler = Schedulers.single(),
        val network: Scheduler = Schedulers.io(),
        val main: Scheduler = AndroidSchedulers.mainThread()
)
