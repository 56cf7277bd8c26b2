/*
 * Shows a dialog listing every timezone ID reported by java.util.TimeZone, with the current choice
 * check-marked and scrolled into view. Each row shows the ID with its short standard-time name.
 * Tapping a row passes that ID to the caller's Callback and dismisses the dialog.
 */
package com.bravimex.bravimex.ui.settings.queue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.BaseDialogFragment;
import com.bravimex.bravimex.ui.custom.RecyclerViewItemDecoration;
import com.bravimex.bravimex.utils.PBViewUtils;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

public class TimezonePickerFragment extends BaseDialogFragment {
    @BindView(R.id.pb_timezone_list)
    RecyclerView recyclerView;

    private Callback callback;
    private String selected;

    /**
     * The selection and callback are stored in plain fields here and read later by initialize when
     * the adapter is built.
     */
    public static TimezonePickerFragment newInstance(String selected, Callback callback) {
        TimezonePickerFragment fragment = new TimezonePickerFragment();
        fragment.callback = callback;
        fragment.selected = selected;
        fragment.setStyle(STYLE_NORMAL, R.style.PBDialogTheme);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pb_fragment_timezones;
    }

    @Override
    protected void initialize() {
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration(requireContext()));
        // A null callback is tolerated, and the dialog is dismissed after any tap either way.
        TimeZoneListAdapter adapter = new TimeZoneListAdapter(selected, id -> {
            if (callback != null)
                callback.onTimezoneSelected(id);
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        // When selected is null or not a known ID, getSelectedPosition gives 0 and the list stays
        // at the top.
        recyclerView.scrollToPosition(adapter.getSelectedPosition());
    }

    class TimeZoneListAdapter extends RecyclerView.Adapter<TimeZoneListAdapter.Holder> {
        /**
         * Read once per adapter; the order of this array fixes which ID each position shows.
         */
        private final String[] IDS = TimeZone.getAvailableIDs();
        private LayoutInflater inflater;
        private final String selected;
        private final Callback callback;

        TimeZoneListAdapter(String selected, Callback callback) {
            this.selected = selected;
            this.callback = callback;
        }

        /**
         * Uses an exact, case-sensitive match, while the check mark in onBindViewHolder ignores
         * case. For example, an ID that differs only in case gets a check mark but scrolls to
         * position 0.
         */
        int getSelectedPosition(){
            List<String> list = Arrays.asList(IDS);
            if(list.contains(selected))
                return list.indexOf(selected);
            else return 0;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Created from the first parent's context and reused for every later row.
            if (inflater == null)
                inflater = LayoutInflater.from(parent.getContext());
            return new Holder(inflater.inflate(R.layout.pb_time_zone_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            String id = IDS[position];
            TimeZone timeZone = TimeZone.getTimeZone(id);
            Context context = holder.textView.getContext();
            // Passing false to getDisplayName gives the standard-time name even in zones that use
            // daylight time.
            holder.textView.setText(context.getString(R.string.pb_timezone, id, timeZone.getDisplayName(false, TimeZone.SHORT)));
            holder.check.setVisibility(!id.equalsIgnoreCase(selected) ? View.GONE : View.VISIBLE);
            // The listener is set again on every bind, so a recycled row always reports the ID it
            // currently shows.
            holder.itemView.setOnClickListener(view -> callback.onTimezoneSelected(id));
        }

        @Override
        public int getItemCount() {
            return IDS.length;
        }

        class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.pb_timezone_check)
            ImageView check;
            @BindView(R.id.pb_timezone_item)
            TextView textView;

            Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // Runs after bind because check is null until ButterKnife has filled it.
                PBViewUtils.tintDrawable(check.getDrawable());
            }
        }
    }

    public interface Callback {
        void onTimezoneSelected(String timezone);
    }
}
