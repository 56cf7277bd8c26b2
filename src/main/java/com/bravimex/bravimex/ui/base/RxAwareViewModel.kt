/*
 * Base ViewModel owning a CompositeDisposable for subclass subscriptions, which clearing the
 * ViewModel disposes; subclasses implement subscribe.
 */
package com.bravimex.bravimex.ui.base

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

abstract class RxAwareViewModel : ViewModel() {
    val disposables: CompositeDisposable = CompositeDisposable()

    abstract fun subscribe()

    override fun onCleared() {
        super.onCleared()
        unSubscribe()
    }

    fun unSubscribe() {
        disposables.clear()
    }
}
