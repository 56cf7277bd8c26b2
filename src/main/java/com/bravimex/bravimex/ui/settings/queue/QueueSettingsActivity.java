/*
 * Shows and edits the post-queue schedule for one network at a time. hookUpPresenter injects the
 * presenter and preferences, wires every control to a presenter call, and then starts the
 * presenter. The presenter answers through the View methods, which fill the day boxes, rebuild the
 * time rows, show the time zone and open the time picker. The zone string from setTimezone is kept
 * so the zone picker can open on it. Subscriptions are dropped in onStop and restored in onResume.
 */
package com.bravimex.bravimex.ui.settings.queue;

import android.app.TimePickerDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.sdk.models.PostQueueTime;
import com.bravimex.bravimex.sdk.models.PostQueueWeekday;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.android.AndroidInjection;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Post-queue settings: a network tab, the weekdays and times its queued posts go out, the time
 * zone, and a save button that sends the changes.
 */
public class QueueSettingsActivity extends PBBaseActivity implements QueueSettingsContract.View {

    @Inject QueueSettingsPresenter presenter;
    @Inject PBPreferences pbPreferences;

    /**
     * Day check boxes in the presenter's day order, 1 = Sunday to 7 = Saturday.
     */
    private final CheckBox[] days = new CheckBox[7];

    private LinearLayout timesView;
    private TextView timezoneView;
    private Button saveButton;

    /**
     * Last zone passed to setTimezone; it is null until then and is handed to the picker as is.
     */
    private String timezone;

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();

        // Injection has to come before the tint below, which reads pbPreferences, and before any
        // listener reaches presenter.
        AndroidInjection.inject(this);

        int[] dayIds = {R.id.pb_queue_sunday, R.id.pb_queue_monday, R.id.pb_queue_tuesday,
                R.id.pb_queue_wednesday, R.id.pb_queue_thursday, R.id.pb_queue_friday,
                R.id.pb_queue_saturday};
        // Checked days take the company's branding colour.
        ColorStateList tint = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{Color.parseColor(pbPreferences.getBrandingTintColor()), Color.LTGRAY});
        // Index i maps to day i + 1: the Sunday box at index 0 reports day 1, and Saturday at
        // index 6 reports day 7. dayIds and days must stay the same length.
        for (int i = 0; i < dayIds.length; i++) {
            int day = i + 1;
            CheckBox checkBox = findViewById(dayIds[i]);
            // The state list is matched in order and the empty state set matches anything, so
            // checked boxes take the branding colour and all others light grey; parseColor throws
            // if the stored colour string cannot be parsed.
            CompoundButtonCompat.setButtonTintList(checkBox, tint);
            // A click listener, not a change listener, so filling in the boxes reports nothing.
            checkBox.setOnClickListener(v -> presenter.updatePostQueueDay(day, checkBox.isChecked()));
            days[i] = checkBox;
        }

        timesView = findViewById(R.id.pb_queue_times);
        timezoneView = findViewById(R.id.pb_queue_timezone);
        saveButton = findViewById(R.id.pb_queue_save);

        findViewById(R.id.pb_queue_add_time).setOnClickListener(v -> showTimePicker(Calendar.getInstance()));
        timezoneView.setOnClickListener(v -> {
            TimezonePickerFragment fragment = TimezonePickerFragment.newInstance(timezone, presenter::onTimezoneSelected);
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        });
        saveButton.setOnClickListener(v -> presenter.onSaveClicked());

        // Called last so that the views and listeners above exist before the presenter starts.
        presenter.startPresenting();
    }

    // QueueSettingsContract.View implementation

    @Override
    public void setupNavigation() {
        RadioGroup networks = findViewById(R.id.pb_queue_networks);
        // The default tab is checked before the listener is set, so this first check does not
        // reach onNetworkSelected; any other checked id is ignored.
        networks.check(R.id.pb_queue_twitter);
        networks.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.pb_queue_twitter) presenter.onNetworkSelected(ShareNetwork.TWITTER);
            else if (checkedId == R.id.pb_queue_facebook) presenter.onNetworkSelected(ShareNetwork.FACEBOOK);
            else if (checkedId == R.id.pb_queue_linkedin) presenter.onNetworkSelected(ShareNetwork.LINKEDIN);
        });
    }

    @Override
    public void initPostQueueView(PostQueueWeekday weekday, List<PostQueueTime> times) {
        days[0].setChecked(weekday.isSunday());
        days[1].setChecked(weekday.isMonday());
        days[2].setChecked(weekday.isTuesday());
        days[3].setChecked(weekday.isWednesday());
        days[4].setChecked(weekday.isThursday());
        days[5].setChecked(weekday.isFriday());
        days[6].setChecked(weekday.isSaturday());

        // Old rows are removed first, so a null list leaves the times area empty rather than
        // stale.
        timesView.removeAllViews();
        if (times == null) return;
        LayoutInflater inflater = LayoutInflater.from(this);
        for (PostQueueTime time : times) {
            // Inflated with the container as parent for its layout params but not attached, so
            // addView below attaches each row once.
            View row = inflater.inflate(R.layout.pb_queue_time_item, timesView, false);
            TextView text = row.findViewById(R.id.pb_queue_time_text);
            // Shown in the device's 12- or 24-hour style; each row's listeners capture that row's
            // own time object.
            text.setText(DateFormat.getTimeFormat(this).format(toCalendar(time).getTime()));
            text.setOnClickListener(v -> presenter.postQueueTimeSelected(time));
            row.findViewById(R.id.pb_queue_time_remove).setOnClickListener(v -> presenter.postQueueTimeRemoved(time));
            timesView.addView(row);
        }
    }

    /**
     * Reads a queue time the way the presenter writes it: ampm 12 adds twelve hours, with hour 0
     * then meaning noon.
     */
    private Calendar toCalendar(PostQueueTime time) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, time.getMinute());
        // Example: hour 3 with ampm 1 gives 15, hour 0 with ampm 1 gives 12, and hour 3 with ampm
        // 0 stays 3. The date and seconds stay those of now, which the time format does not show.
        calendar.set(Calendar.HOUR_OF_DAY, (time.getAmpm() == 0) ? time.getHour() :
                (time.getHour() == 0) ? 12 : 12 + time.getHour());
        return calendar;
    }

    @Override
    public void setTimezone(String timezone) {
        this.timezone = timezone;
        timezoneView.setText(timezone);
    }

    @Override
    public void showTimePicker(Calendar calendar) {
        // The dialog opens on the calendar's hour and minute and hands the presenter hourOfDay in
        // 0 to 23, whatever display style the device uses.
        TimePickerDialog dialog = new TimePickerDialog(this,
                (view, hourOfDay, minute) -> presenter.onTimeSelected(hourOfDay, minute),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(this));
        // Cancelling is reported apart from a picked time.
        dialog.setOnCancelListener(d -> presenter.onDatePickerCanceled());
        dialog.show();
    }

    @Override
    public void enableSaveButton() {
        saveButton.setEnabled(true);
    }

    // Lifecycle

    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_queue_settings;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    public void onStop() {
        // The presenter's subscriptions are cleared on every stop and set up again in onResume, so
        // the two calls must stay paired.
        presenter.clearSubscriptions();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resubscribeIfNeeded();
    }
}
