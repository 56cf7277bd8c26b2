/*
 * Lets the user view and edit, for each share network, the weekdays and times of the post queue,
 * plus the account timezone, and saves them through the account repository. startPresenting fills
 * the view from the cached profile. If the cache has none, it fetches the settings first. Every
 * later handler relies on userProfile and userSettings having been set by that path. currNetwork
 * selects which network's queue the weekday and time edits change. queueTime carries a time picked
 * for editing from postQueueTimeSelected to onTimeSelected, and null there means a new time is
 * added. All edits change the in-memory settings objects directly, and nothing is sent until
 * onSaveClicked.
 */
package com.bravimex.bravimex.ui.settings.queue;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.sdk.models.PostQueue;
import com.bravimex.bravimex.sdk.models.PostQueueTime;
import com.bravimex.bravimex.sdk.models.UserSettings;
import com.bravimex.bravimex.sdk.models.response.UserProfile;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.utils.rx.RxProgressComposer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import timber.log.Timber;

public class QueueSettingsPresenter implements QueueSettingsContract.Presenter {

    private final QueueSettingsContract.View view;
    private final PBAccountRepository accountRepository;
    private final BraviMexCache pbCache;

    /**
     * Holds the fetch and save subscriptions so that clearSubscriptions can dispose any request
     * still running.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Both stay null until checkUserSettings has a profile, and the handlers below dereference
     * them without checks.
     */
    private UserProfile userProfile;
    private UserSettings userSettings;

    /**
     * Starts on Twitter to match initView, which shows the Twitter queue first.
     */
    @ShareNetwork
    private int currNetwork = ShareNetwork.TWITTER;

    /**
     * Set only while an existing time is being edited; null tells onTimeSelected to append a new
     * time instead.
     */
    private PostQueueTime queueTime;

    @Inject
    QueueSettingsPresenter(QueueSettingsContract.View view,
                           PBAccountRepository accountRepository,
                           BraviMexCache pbCache) {
        this.view = view;
        this.accountRepository = accountRepository;
        this.pbCache = pbCache;
    }

    @Override
    public void startPresenting() {
        view.setupNavigation();
        checkUserSettings();
    }

    private void initView(){
        // Always opens on the Twitter queue and does not touch currNetwork, so the two stay in
        // step only on the first display.
        PostQueue queue = userSettings.getPostQueueNetworks().getTwitterQueue();
        view.initPostQueueView(queue.getPostQueueWeekday(), queue.getPostQueueTime());
        view.setTimezone(userProfile.getTimezone());
    }


    @Override
    public void clearSubscriptions(){
        // clear disposes the held subscriptions but leaves the container usable, so a later save
        // can still add to it.
        if (compositeDisposable.size() > 0) compositeDisposable.clear();
    }

    private void checkUserSettings(){
        // Uses the cached profile when present and only goes to the repository when the cache is
        // empty.
        userProfile = pbCache.getUserProfile();
        if(userProfile == null){
            Disposable disposable = accountRepository.getUserSettings()
                    .compose(SchedulerProvider.DEFAULT.applySchedulers())
                    .compose(RxProgressComposer.DEFAULT.applyIndicator(view))
                    .subscribe(settings -> {
                                // The emitted settings value is not used; the profile is read
                                // again from the cache and its settings are taken from there.
                                userProfile = pbCache.getUserProfile();
                                userSettings = userProfile.getUserSettings();
                                initView();
                            },
                            e -> {
                                Timber.e(e);
                                // Without settings there is nothing to show, so a failed fetch
                                // closes the screen.
                                view.finish();
                            });

            compositeDisposable.add(disposable);
        } else {
            userSettings = userProfile.getUserSettings();
            initView();
        }
    }

    @Override
    public void resubscribeIfNeeded() {

    }

    @Override
    public void onNetworkSelected(int network) {
        PostQueue queue;
        // An unknown network returns before currNetwork changes, so the previous selection and
        // view stay as they were.
        switch (network){
            case ShareNetwork.TWITTER:
                queue = userSettings.getPostQueueNetworks().getTwitterQueue();
                break;

            case ShareNetwork.FACEBOOK:
                queue = userSettings.getPostQueueNetworks().getFacebookQueue();
                break;

            case ShareNetwork.LINKEDIN:
                queue = userSettings.getPostQueueNetworks().getLinkedinQueue();
                break;

            default:
                return;
        }
        // Set only after a queue was found, so the edit handlers always switch on a network that
        // has a queue.
        currNetwork = network;
        view.initPostQueueView(queue.getPostQueueWeekday(), queue.getPostQueueTime());
    }

    @Override
    public void updatePostQueueDay(int day, boolean enabled) {
        PostQueue queue;
        // Uses the same network-to-queue lookup as onNetworkSelected, applied to the current
        // network.
        switch (currNetwork){

            case ShareNetwork.TWITTER:
                queue = userSettings.getPostQueueNetworks().getTwitterQueue();
                break;

            case ShareNetwork.FACEBOOK:
                queue = userSettings.getPostQueueNetworks().getFacebookQueue();
                break;

            case ShareNetwork.LINKEDIN:
                queue = userSettings.getPostQueueNetworks().getLinkedinQueue();
                break;

            default:
                return;
        }

        // Days 1 to 7 map Sunday to Saturday, the same numbering as Calendar.DAY_OF_WEEK. Any
        // other value changes nothing, but the save button is still enabled.
        switch (day){
            case 1:
                queue.getPostQueueWeekday().setSunday(enabled);
                break;

            case 2:
                queue.getPostQueueWeekday().setMonday(enabled);
                break;

            case 3:
                queue.getPostQueueWeekday().setTuesday(enabled);
                break;

            case 4:
                queue.getPostQueueWeekday().setWednesday(enabled);
                break;

            case 5:
                queue.getPostQueueWeekday().setThursday(enabled);
                break;

            case 6:
                queue.getPostQueueWeekday().setFriday(enabled);
                break;

            case 7:
                queue.getPostQueueWeekday().setSaturday(enabled);
                break;
        }

        view.enableSaveButton();
    }

    @Override
    public void postQueueTimeSelected(PostQueueTime queueTime) {
        // Remembered so that the next onTimeSelected replaces this entry instead of adding one.
        this.queueTime = queueTime;

        // Keeps today's date and sets only the hour and minute the picker should start on.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, queueTime.getMinute());
        // Rebuilds a 24-hour value from the stored 0–11 hour and the ampm flag. For example, ampm
        // 0 and hour 9 give 9, ampm 12 and hour 3 give 15, and ampm 12 and hour 0 give 12.
        calendar.set(Calendar.HOUR_OF_DAY, (queueTime.getAmpm() == 0) ? queueTime.getHour() :
                (queueTime.getHour() == 0) ? 12 : 12 + queueTime.getHour());

        view.showTimePicker(calendar);
    }

    @Override
    public void postQueueTimeRemoved(PostQueueTime queueTime) {
        // Removing a time also drops any edit still pending from postQueueTimeSelected.
        this.queueTime = null;

        PostQueue queue;
        switch (currNetwork){

            case ShareNetwork.TWITTER:
                queue = userSettings.getPostQueueNetworks().getTwitterQueue();
                break;

            case ShareNetwork.FACEBOOK:
                queue = userSettings.getPostQueueNetworks().getFacebookQueue();
                break;

            case ShareNetwork.LINKEDIN:
                queue = userSettings.getPostQueueNetworks().getLinkedinQueue();
                break;

            default:
                return;
        }

        // Matching depends on PostQueueTime.equals. When nothing matches, the view is not
        // refreshed and the save button is not enabled.
        if (queue.getPostQueueTime().contains(queueTime)) {
            queue.getPostQueueTime().remove(queueTime);
            view.initPostQueueView(queue.getPostQueueWeekday(), queue.getPostQueueTime());
            view.enableSaveButton();
        }
    }

    @Override
    public void onTimeSelected(int hour, int minute) {

        // Rounds the minute up to a quarter hour. For example, 20 becomes 30 and 40 becomes 45,
        // while 0, 1 and 46–59 become 0. For 23:50 the hour also wraps, giving 00:00.
        int min = roundQueueTime(minute);

        // minutes past 45 roll over into the next hour
        if (46 <= minute && minute <= 59) hour = (hour + 1) % 24;

        PostQueue queue;
        switch (currNetwork){

            case ShareNetwork.TWITTER:
                queue = userSettings.getPostQueueNetworks().getTwitterQueue();
                break;

            case ShareNetwork.FACEBOOK:
                queue = userSettings.getPostQueueNetworks().getFacebookQueue();
                break;

            case ShareNetwork.LINKEDIN:
                queue = userSettings.getPostQueueNetworks().getLinkedinQueue();
                break;

            default:
                return;
        }
        if (queueTime == null) {
            PostQueueTime time = new PostQueueTime();
            // Stores the time as a 0–11 hour plus an ampm flag of 0 or 12. For example, 14:20
            // becomes ampm 12, hour 2, minute 30.
            time.setAmpm(hour >= 12 ? 12 : 0);
            time.setHour(hour >= 12 ? hour - 12 : hour);
            time.setMinute(min);

            // A queue may come without a time list, so one is created before the first add.
            if (queue.getPostQueueTime() == null) queue.setPostQueueTime(new ArrayList<>());
            queue.getPostQueueTime().add(time);
        }
        else {
            // Every entry equal to the time being edited is rewritten in place, so the list keeps
            // its order.
            for (PostQueueTime time : queue.getPostQueueTime()) {
                if (time.equals(queueTime)) {
                    int pm = (hour >= 12) ? 12 : 0;

                    time.setAmpm(pm);
                    time.setHour(hour >= 12 ? hour - 12 : hour);
                    time.setMinute(min);
                }
            }
            // Ends the edit so that the next pick adds a new time.
            queueTime = null;
        }

        view.initPostQueueView(queue.getPostQueueWeekday(), queue.getPostQueueTime());
        view.enableSaveButton();
    }

    @Override
    public void onDatePickerCanceled() {
        // Cancelling the picker ends any edit, so the next pick adds rather than replaces.
        queueTime = null;
    }

    @Override
    public void onTimezoneSelected(String timezone) {
        // Choosing the timezone already set changes nothing and leaves the save button as it was.
        if (userProfile.getTimezone().equals(timezone)) return;

        userProfile.setTimezone(timezone);
        view.setTimezone(timezone);
        view.enableSaveButton();
    }

    @Override
    public void onSaveClicked() {
        // Weekday and time edits were made on userSettings, so it is attached to the profile
        // before the whole profile is sent.
        userProfile.setUserSettings(userSettings);
        // The progress indicator is shown on subscribe and hidden on both success and error.
        Disposable disposable = accountRepository.updateUserProfile(userProfile)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .doOnSubscribe(disposable1 -> view.showProgressIndicator())
                .subscribe(success -> {
                    view.hideProgressIndicator();
                    // A false result from the repository gets the same generic error snackbar as
                    // an exception.
                    if (success) view.showSuccess(true);
                    else view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                }, e -> {
                    view.hideProgressIndicator();
                    Timber.e(e);
                    view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                });

        compositeDisposable.add(disposable);
    }


    //Private Methods
    private int roundQueueTime(int minutes){
        //value between 2 to 15
        if (2 <= minutes && minutes <= 15) return 15;
        //value between 16 to 30
        if (16 <= minutes && minutes <= 30) return 30;
        //value between 31 to 45
        if (31 <= minutes && minutes <= 45) return 45;

        // Minutes 0, 1 and 46–59 land here. For 46–59 the caller also moves the hour forward, so
        // the time rounds to the next full hour.
        return 0;
    }
}
