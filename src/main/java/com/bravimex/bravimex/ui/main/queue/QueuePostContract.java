/*
 * Defines the contract between the queue-post screen and its presenter. The view forwards user
 * actions such as picking dates and times, cancelling a network or saving to the Presenter. The
 * Presenter drives the View back through pickers, queued-state labels, resets and compliance
 * display.
 */
package com.bravimex.bravimex.ui.main.queue;

import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.sdk.models.Compliance;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.ui.base.BasePresenter;
import com.bravimex.bravimex.ui.base.BaseView;

import java.util.Calendar;

public interface QueuePostContract {

    interface Presenter extends BasePresenter {

        /**
         * Starts from a post id alone; the other overload starts from a post object and also takes
         * whether the caption may be edited.
         */
        void startPresenting(int postId, @ShareNetwork int network, String caption);

        void startPresenting(PBPost post, @ShareNetwork int network, String caption,
                             Boolean canEdit);

        /**
         * Takes the id of the pressed cancel button, which identifies the network to drop.
         */
        void queuedNetworkCancelled(int pbQueueIndicatorCancelBtnId);

        void onSaveClicked();

        void configureFbDate(String date);

        void configureFbTime(String time);

        void configureTwitterDate(String date);

        void configureTwitterTime(String time);

        void configureLinkedInDate(String date);

        void configureLinkedInTime(String time);

        /**
         * Receives the date chosen in the picker that the view opened through showDatePicker.
         */
        void onDateSet(int year, int monthOfYear, int dayOfMonth);

        /**
         * Receives the time chosen in the picker that the view opened through showTimePicker.
         */
        void onTimeSet(int hourOfDay, int minute, int second);
    }

    interface View extends BaseView {

        void configureCaption(int network, String caption,
                              Boolean editable,
                              Boolean shouldDefaultCaption, Boolean isPhoto);

        void enableShare(boolean enabled);

        void showPostContent(String image, String content, String url);

        void disableNetwork(@ShareNetwork int network);

        /**
         * minDate sets the earliest date the picker allows.
         */
        void showDatePicker(Calendar selectedDate, Calendar minDate);

        void showTimePicker(Calendar selectedDate);

        void setFacebookQueued(String date, String time);

        void setTwitterQueued(String date, String time);

        void setLinkedInQueued(String date, String time);

        String getCaptionEdit();

        void showOrHideViolationBtn(Compliance compliance, @ShareNetwork int network);

        /**
         * Unlike showOrHideViolationBtn, this returns a Boolean result to the caller.
         */
        Boolean showOrHideViolation(Compliance compliance, @ShareNetwork int network);

        void launchWebView(String url);

        void resetFacebook();

        void resetTwitter();

        void resetLinkedIn();

        void finish();
    }
}
