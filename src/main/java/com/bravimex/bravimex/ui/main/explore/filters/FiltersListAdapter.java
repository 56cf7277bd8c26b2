/*
 * Shows the explore filters as one flat RecyclerView list: three headers with two options each at
 * fixed positions, then an "All topics" row and one checkbox row per category. Sort options
 * (Latest/Top performing) and filter options (All posts/Unshared) are kept opposite to each other
 * in pairs. Category rows go through onItemChanged, which keeps "All topics" exclusive with the
 * individual categories. Checkbox listeners change the Category objects in place, and
 * getSelectedFilters later reads them into a PostQuery.
 */
package com.bravimex.bravimex.ui.main.explore.filters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.Category;
import com.bravimex.bravimex.sdk.models.PostQuery;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.constants.TrackEvent;
import com.segment.analytics.Properties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Uses to show list of filters
 */
public class FiltersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions of the three header rows. Each header's options sit at +1 and +2, "All topics" is
     * at CATEGORIES_ID + 1, and categories start at index 8.
     */
    private static final int SORT_ID = 0;
    private static final int FILTER_ID = 3;
    private static final int CATEGORIES_ID = 6;

    private static final int ITEM_HEADER = 1;
    private static final int ITEM_NORMAL = 2;

    /**
     * Every row in display order: the seven fixed rows, filterAll at index 7, then the categories;
     * adapter positions index this list directly.
     */
    private List<Category> filters;

    /**
     * The seven fixed rows, built once. setFilters copies these same objects into each new list,
     * so sort and filter choices persist.
     */
    private List<Category> sortingList;

    /**
     * The "All topics" row, id -1. onItemChanged matches a toggled row by this id, and
     * getSelectedFilters adds categories only while this row is inactive.
     */
    private Category filterAll;

    public FiltersListAdapter(Context context) {
        filters = new ArrayList<>();
        sortingList = new ArrayList<>();

        // Rows must be added in position order, because the constants and the indexes 1 and 4 in
        // getSelectedFilters depend on it. Latest and All posts start active as the defaults of
        // their pairs.
        Category category = new Category(0, context.getString(R.string.sort_by));

        sortingList.add(category);

        category = new Category(0, context.getString(R.string.pb_latest));
        category.setActive(true);
        sortingList.add(category);

        category = new Category(0, context.getString(R.string.pb_top_performing));
        sortingList.add(category);

        category = new Category(0, context.getString(R.string.pb_filter));
        sortingList.add(category);

        category = new Category(0, context.getString(R.string.pb_all_posts));
        category.setActive(true);
        sortingList.add(category);

        category = new Category(0, context.getString(R.string.pb_unshared));
        sortingList.add(category);

        category = new Category(0, context.getString(R.string.pb_topics));
        sortingList.add(category);

        filters.addAll(sortingList);

        filterAll = new Category(-1, context.getString(R.string.pb_all_topics));
        filterAll.setActive(true);
        filters.add(filterAll);
    }

    /**
     * Uses to apply current items to query params
     *
     * @return query which contains sorting, filter and categories attributes
     */
    public PostQuery getSelectedFilters() {
        PostQuery postQuery = new PostQuery();
        // Index 1 is Latest; because the pair is kept opposite, an inactive Latest means Top
        // performing is chosen.
        if (filters.get(1).isActive()) {
            postQuery.setSort("latest");
        } else {
            postQuery.setSort("top_performing");
        }

        // Index 4 is All posts, read the same way against Unshared.
        if (filters.get(4).isActive()) {
            postQuery.setFilters("all_posts");
        } else {
            postQuery.setFilters("unshared");
        }

        if (!filterAll.isActive()) {
            List<Integer> list = new ArrayList<>();
            for (int i = CATEGORIES_ID + 2; i < filters.size(); i++) {
                Category category = filters.get(i);
                if (category.isActive()) {
                    list.add(category.id);
                }
            }
            // With no active category the parameter is left unset rather than sent empty.
            if (!list.isEmpty()) {
                // Drops the brackets and spaces: ids 3 and 12 give "[3, 12]" from toString, then
                // "3,12".
                String categories = list.toString().replace("[", "")
                        .replace("]", "").replace(" ", "");
                postQuery.setCategories(categories);
            }
        }
        return postQuery;
    }

    /**
     * Returns the category rows after "All topics" as a view backed by filters. It holds the same
     * Category objects that the listeners change; with no categories the range 8..8 is empty.
     */
    public List<Category> getFilters() {
        if (filters.size() < 8) {
            return Collections.emptyList();
        }

        return filters.subList(CATEGORIES_ID + 2, filters.size());
    }

    /**
     * Uses to set filters items. "All topics" item will be marked as active if
     * all filters in the list were disabled
     *
     * @param cats list of categories
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setFilters(List<Category> cats) {
        // A fresh list is built instead of clearing the old one, so a list returned earlier by
        // getFilters keeps its old rows.
        filters = new ArrayList<>();
        filters.addAll(sortingList);
        // An empty or all-inactive category list leaves "All topics" active, so one of the two is
        // always selected.
        boolean isLast = true;
        for (Category cat : cats) {
            if (cat.isActive()) {
                isLast = false;
                break;
            }
        }
        filterAll.setActive(isLast);
        filters.add(filterAll);
        filters.addAll(cats);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate((viewType == ITEM_NORMAL) ?
                                R.layout.pb_filter_item_main :
                                R.layout.pb_filter_header,
                        parent, false);
        return (viewType == ITEM_NORMAL) ?
                new FilterItem(view) : new HeaderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final Category category = filters.get(position);

        if (holder instanceof FilterItem) {
            final FilterItem item = (FilterItem) holder;
            item.filterName.setText(filters.get(position).name);

            // Holders are recycled, so the listener is cleared first. Otherwise setChecked would
            // fire the listener bound for an earlier position and toggle that row's Category.
            item.checkBox.setOnCheckedChangeListener(null);
            item.checkBox.setChecked(category.isActive());

            // A tap anywhere on the row clicks the checkbox, so both paths run the same listener.
            item.itemView.setOnClickListener((v) -> item.checkBox.performClick());

            // "All topics" and every category go through onItemChanged, which ignores isChecked
            // and flips the Category's own flag. Their checkbox stays visible, so an unchecked box
            // is still shown.
            if (position >= CATEGORIES_ID + 1) {
                item.checkBox.setOnCheckedChangeListener((buttonView, isChecked)
                        -> onItemChanged(buttonView.getContext(), category, position));

                item.checkBox.setVisibility(View.VISIBLE);
            } else {
                // For a sort or filter option, the Category takes the checkbox state and its
                // partner takes the opposite, so unchecking Latest selects Top performing; the
                // partner row is then rebound.
                item.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    category.setActive(isChecked);
                    TrackEvent event = null;
                    Context context = buttonView.getContext();
                    Properties properties = new Properties();
                    if (position == SORT_ID + 1) {

                        filters.get(SORT_ID + 2).setActive(!isChecked);
                        notifyItemChanged(SORT_ID + 2);

                        event = TrackEvent.POSTS_SORTED;
                        properties.putValue("type", "Latest");

                    } else if (position == SORT_ID + 2) {
                        filters.get(SORT_ID + 1).setActive(!isChecked);
                        notifyItemChanged(SORT_ID + 1);

                        event = TrackEvent.POSTS_SORTED;
                        properties.putValue("type", "top performing");

                    } else if (position == FILTER_ID + 1) {
                        filters.get(FILTER_ID + 2).setActive(!isChecked);
                        notifyItemChanged(FILTER_ID + 2);

                        event = TrackEvent.POSTS_FILTERED;
                        properties.putValue("type", "all posts");

                    } else if (position == FILTER_ID + 2) {
                        filters.get(FILTER_ID + 1).setActive(!isChecked);
                        notifyItemChanged(FILTER_ID + 1);

                        event = TrackEvent.POSTS_FILTERED;
                        properties.putValue("type", "unshared");

                    }
                    // Logs the event with the touched option's name in "type", whether that option
                    // was checked or unchecked.
                    if (event != null) {
                        PBHelper.logEvent(context, event, properties);
                    }
                    // An inactive option hides its checkbox with INVISIBLE, which keeps its space
                    // so the label does not shift.
                    item.checkBox.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                });

                item.checkBox.setVisibility(category.isActive() ?
                        View.VISIBLE : View.INVISIBLE);
            }

        } else if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bind(position);
        }
    }

    /**
     * Handles a toggle of "All topics" or a category, keeping either "All topics" or at least one
     * category active, but not both.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void onItemChanged(Context context, Category item, int position) {
        item.setActive(!item.isActive());
        // Tapping "All topics" clears every active category and refreshes each cleared row.
        if (item.id == filterAll.id) {
            for (int i = CATEGORIES_ID + 2; i < filters.size(); i++) {
                if (i == position) {
                    notifyItemChanged(position);
                    continue;
                }
                Category category = filters.get(i);
                if (category.isActive()) {
                    category.setActive(false);
                    notifyItemChanged(i);
                }
            }

            // The toggle above may just have turned "All topics" off. It is set back on, so
            // tapping an active "All topics" leaves it checked after the rebind.
            if (!item.isActive()) {
                item.setActive(true);
            }
            notifyItemChanged(position);
            filterAll = item;

        } else {

            // Checking a category while "All topics" is active turns "All topics" off; the whole
            // list is refreshed because two rows changed.
            if (filterAll.isActive()) {
                filterAll.setActive(false);
                notifyDataSetChanged();
            } else {
                // Otherwise only this row changed. If no category is left active, "All topics" at
                // index 7 is switched back on; for example, unchecking category 12 when it was the
                // only active one reactivates "All topics".
                notifyItemChanged(position);

                if (!filterAll.isActive()) {
                    boolean unchecked = true;

                    for (int i = CATEGORIES_ID + 2; i < filters.size(); i++) {
                        Category category = filters.get(i);
                        if (category.isActive()) {
                            unchecked = false;
                            break;
                        }
                    }

                    if (unchecked) {
                        filters.get(CATEGORIES_ID + 1).setActive(true);
                        filterAll = filters.get(CATEGORIES_ID + 1);
                        notifyItemChanged(CATEGORIES_ID + 1);
                    }
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 3 and 6 are headers; every other position, including "All topics", is a
        // checkbox row.
        return (position == SORT_ID || position == FILTER_ID || position == CATEGORIES_ID) ?
                ITEM_HEADER : ITEM_NORMAL;
    }

    /**
     * <p>View holder for header item</p>
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_filter_header_icon)
        ImageView icon;

        @BindView(R.id.pb_filter_header_text)
        TextView filterName;

        HeaderHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * This method bind the data to UI.
         *
         * @param position header position
         */
        void bind(int position) {
            // Sets the icon and title from resources by header position, not from the Category at
            // that position; any other position leaves the views as they were.
            switch (position) {
                case SORT_ID:
                    icon.setImageResource(R.drawable.icon_filters_sort_by);
                    filterName.setText(R.string.sort_by);
                    break;
                case FILTER_ID:
                    icon.setImageResource(R.drawable.icon_filters_filter);
                    filterName.setText(R.string.pb_filter);
                    break;
                case CATEGORIES_ID:
                    icon.setImageResource(R.drawable.icon_filters_categories);
                    filterName.setText(R.string.pb_topics);
                    break;
            }
        }
    }

    /**
     * <p>View holder for filter item</p>
     */
    static class FilterItem extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_filter_text)
        TextView filterName;

        @BindView(R.id.pb_filter_check)
        AppCompatCheckBox checkBox;

        FilterItem(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

}
