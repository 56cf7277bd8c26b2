/*
 * Loads the shared and queued timelines and pushes them into the view, driving a refresh spinner
 * around the combined load. It also listens on the RxBus for refresh events. Every subscription
 * goes into one CompositeDisposable, which clearSubscriptions empties. The two flags let a load
 * cut short by a pause run again when resubscribeIfNeeded is called.
 */
package com.bravimex.bravimex.ui.main.timeline;

import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.sdk.models.Timeline;
import com.bravimex.bravimex.sdk.models.response.TimelineResponse;
import com.bravimex.bravimex.sdk.rx.FlowableSchedulerProvider;
import com.bravimex.bravimex.sdk.rx.RxBus;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PBTimelinePresenter implements PBTimelineContract.Presenter {

    private final PBTimelineContract.View view;

    private final PBPostsRepository repository;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * True from the start of a combined load until its stream completes or errors; a disposal does
     * not reset it.
     */
    private boolean timelineLoadPending;

    /**
     * Records at clear time whether a combined load was still running, so it can be restarted
     * later.
     */
    private boolean timelineLoadInterrupted;

    @Inject
    PBTimelinePresenter(final PBTimelineContract.View view, PBPostsRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void startPresenting() {
        loadTimeLines();
    }

    private void loadTimeLines() {

        timelineLoadPending = true;
        // Shared history is fetched from page 1 and paired with the queued list, so both tabs are
        // filled from one result.
        Disposable disposable = Flowable.zip(repository.getTimelineShared(1),
                repository.getTimelineQueued(), Combined::new)
                .compose(FlowableSchedulerProvider.DEFAULT.applySchedulers())
                .doOnSubscribe(subscription -> view.showRefreshProgress(true))
                .doOnTerminate(() -> timelineLoadPending = false)
                .doFinally(() -> view.showRefreshProgress(false))
                .subscribe(combined -> {
                    // A null response becomes an empty list, so the view always receives non-null
                    // lists.
                    List<Timeline> shared = combined.getShared() == null
                            ? new ArrayList<>() : combined.getShared().getTimeline();
                    List<Timeline> queued = combined.getQueued() == null
                            ? new ArrayList<>() : combined.getQueued().getTimeline();
                    view.showTimeLines(shared, queued);
                }, throwable -> {
                    Timber.e(throwable);
                    // On any error both tabs are set to empty lists instead of keeping stale data.
                    view.showTimeLines(new ArrayList<>(), new ArrayList<>());
                });

        compositeDisposable.add(disposable);
    }

    private void updateTimelineShared(int pageNum) {
        Disposable disposable = repository.getTimelineShared(pageNum)
                .compose(FlowableSchedulerProvider.DEFAULT.applySchedulers())
                .subscribe(timelineResponse -> {
                    List<Timeline> timelines = timelineResponse.getTimeline();
                    // For example, with 3 total pages, page 2 reports a next page and page 3 does
                    // not.
                    boolean hasNextPage = timelineResponse.getTotalPages() != pageNum;
                    view.showTimeLines(timelines, pageNum, hasNextPage);
                }, Timber::e);
        compositeDisposable.add(disposable);
    }

    @Override
    public void clearSubscriptions() {
        // Must be read before clear(), because disposing a running load leaves pending set.
        timelineLoadInterrupted = timelineLoadPending;
        compositeDisposable.clear();
    }

    @Override
    public void resubscribeIfNeeded() {

        // The listener is added again on each call, and clearSubscriptions removes it on pause, so
        // only one listener is active at a time.
        compositeDisposable.add(RxBus.getInstance().toObservable(RefreshTimelineEvent.class)
                .compose(SchedulerProvider.MAIN.applySchedulers())
                .subscribe(refreshTimelineEvent -> {
                    // Page numbers above 1 fetch only that shared page; page 1 or lower reloads
                    // both lists from scratch.
                    if (refreshTimelineEvent.getPageNum() > 1) {
                        updateTimelineShared(refreshTimelineEvent.getPageNum());
                    } else {
                        loadTimeLines();
                    }
                }, Timber::e));

        if (timelineLoadInterrupted) {
            timelineLoadInterrupted = false;
            loadTimeLines();
        }

    }

    /**
     * Holder for the two responses that zip pairs together; either field may be null.
     */
    static class Combined {

        TimelineResponse shared;
        TimelineResponse queued;

        Combined(TimelineResponse shared, TimelineResponse queued) {
            this.shared = shared;
            this.queued = queued;
        }

        public TimelineResponse getShared() {
            return shared;
        }

        TimelineResponse getQueued() {
            return queued;
        }
    }

}
