/*
 * Declares both sides of the queue settings screen: the View that the presenter drives, and the
 * Presenter calls that the screen makes from user input.
 */
package com.bravimex.bravimex.ui.settings.queue;

import com.bravimex.bravimex.sdk.models.PostQueueTime;
import com.bravimex.bravimex.sdk.models.PostQueueWeekday;
import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

import java.util.Calendar;
import java.util.List;

/**
 * The post-queue settings: per network, the weekdays and times queued posts go out, and the
 * user's time zone.
 */
public interface QueueSettingsContract {
    interface View extends BaseView {
        void setupNavigation();

        void initPostQueueView(PostQueueWeekday weekday, List<PostQueueTime> times);

        void setTimezone(String timezone);

        void showTimePicker(Calendar calendar);

        void enableSaveButton();

        /**
         * Same signature as Activity.finish, so an activity meets this without its own method.
         */
        void finish();
    }

    interface Presenter extends BasePresenter {
        /**
         * The activity passes ShareNetwork constants here.
         */
        void onNetworkSelected(int network);

        /**
         * The activity numbers days 1 for Sunday through 7 for Saturday.
         */
        void updatePostQueueDay(int day, boolean enabled);

        void postQueueTimeSelected(PostQueueTime queueTime);

        void postQueueTimeRemoved(PostQueueTime queueTime);

        void onTimeSelected(int hour, int minute);

        void onDatePickerCanceled();

        void onTimezoneSelected(String timezone);

        void onSaveClicked();
    }
}
