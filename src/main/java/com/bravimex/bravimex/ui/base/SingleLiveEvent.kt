package com.bravimex.bravimex.ui.base

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off events: each value set is delivered once, to the observers present when it
 * is set, and not again on re-subscription (a rotation, say).
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private var version = 0

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Starting from the current version means a value set before subscribing is never replayed
        // to this observer.
        var seen = version
        super.observe(owner, Observer { t ->
            if (seen != version) {
                seen = version
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // Bumped before dispatch so every wrapper sees a version it has not yet seen.
        version++
        super.setValue(t)
    }
}
