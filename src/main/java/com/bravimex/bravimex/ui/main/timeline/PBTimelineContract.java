/*
 * Contract between the timeline screen and its presenter. The two showTimeLines overloads either
 * replace both the shared and queued lists at once or add one page of shared history.
 */
package com.bravimex.bravimex.ui.main.timeline;

import com.bravimex.bravimex.sdk.models.Timeline;
import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

import java.util.List;

public interface PBTimelineContract {

    interface View extends BaseView {

        /**
         * Replaces the contents of both tabs at once.
         */
        void showTimeLines(List<Timeline> shared, List<Timeline> queued);

        /**
         * Adds one page of shared history, without touching the queued tab.
         */
        void showTimeLines(List<Timeline> timelines, int pageNum, boolean hasNextPage);

        void showRefreshProgress(boolean show);
    }

    interface Presenter extends BasePresenter {

    }
}
