package com.bravimex.bravimex.ui.base;

/**
 * BasePresenter - General abstract presenter which all other
 * presenters can extend.
 */
public interface BasePresenter {

    /**
     * Initializes and calls services
     * for the Presenter.
     */
    void startPresenting();

    /**
     * Resubscribe if we need to if there was a problem.
     */
    void resubscribeIfNeeded();

    /**
     * Cancel out all subscriptions and frees up resources.
     */
    void clearSubscriptions();
}
