/*
 * Shows categories as rows with a tinted icon, a name and a check box, and keeps the checked state
 * on the Category objects themselves. setFilters copies the list in, onBindViewHolder draws each
 * row and wires its check box to the category's active flag, and getSelectedFilters reads the
 * active ones back out. Icon colours are picked at random per category id and remembered, so a row
 * keeps its colour across rebinds.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.categories;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.Category;
import com.bravimex.bravimex.utils.PBViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.FilterItem> {

    private static final String[] COLORS = { "#589CED", "#F1706B", "#F9CB5F", "#61B58D", "#EBA756", "#61B58D", "#EBA756" };

    /**
     * Image alpha is on a 0 to 255 scale, which dims the icon of unchecked rows and shows checked
     * ones more strongly.
     */
    private static final int FILTER_ICON_DISABLED_ALPHA = 51; // (20%)
    private static final int FILTER_ICON_ENABLED_ALPHA = 179; // (70%)


    private List<Category> filters = new ArrayList<>();
    
    /**
     * Maps a category id to the colour it was first given, so colours stay stable for as long as
     * this adapter lives.
     */
    private HashMap<Integer, Integer> filterColors = new HashMap<>();

    private Random random = new Random();

    List<Category> getSelectedFilters() {

        List<Category> selectedFilters = new ArrayList<>();

        for (Category filter : filters) {
            if (filter.isActive()) {
                selectedFilters.add(filter);
            }
        }

        return selectedFilters;
    }

    void setFilters(List<Category> filters) {

        // Copying means later changes to the caller's list do not alter the rows, but the Category
        // objects are shared, so ticks change the caller's objects.
        this.filters = new ArrayList<>();
        this.filters.addAll(filters);

        notifyDataSetChanged();
    }


    @Override
    public FiltersAdapter.FilterItem onCreateViewHolder(ViewGroup parent, int i) {
        Context context = parent.getContext();

        return new FilterItem(LayoutInflater.from(context).inflate(R.layout.pb_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FiltersAdapter.FilterItem holder, int i) {

        Category filter = filters.get(i);

        boolean isActive = filter.isActive();

        PBViewUtils.tintDrawable(holder.filterIcon.getBackground(), getRandomColor(filter.id));

        // The alpha reflects the state at bind time; ticking the box later changes the category
        // but not the icon until the row is bound again.
        holder.filterIcon.setImageAlpha(isActive ? FILTER_ICON_ENABLED_ALPHA : FILTER_ICON_DISABLED_ALPHA);
        holder.filterName.setText(filter.name);


        // avoid previous subscriptions using of this cached holder

        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(isActive);

        // Tapping anywhere on the row clicks the check box, which toggles it and fires the
        // listener set below.
        holder.itemView.setOnClickListener(itemView -> holder.checkBox.performClick());

        // This listener is attached after setChecked, so binding never writes to the category and
        // only a user toggle does.
        holder.checkBox.setOnCheckedChangeListener(((buttonView, isChecked) -> filter.setActive(isChecked)));

    }


    private int getRandomColor(int id) {
        int randomColor;

        if (filterColors.containsKey(id)) { // already contains

            randomColor = filterColors.get(id);

        } else { // new random color

            int i = random.nextInt(COLORS.length - 1);

            // parseColor turns a #RRGGBB string into an opaque ARGB int.
            randomColor = Color.parseColor(COLORS[i]);

            filterColors.put(id, randomColor);
        }

        return randomColor;
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }


    static class FilterItem extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_filter_icon)
        ImageView filterIcon;

        @BindView(R.id.pb_filter_text)
        TextView filterName;

        @BindView(R.id.pb_filter_check)
        AppCompatCheckBox checkBox;

        FilterItem(View itemView) {
            super(itemView);
            // The three row views are bound as soon as the holder is created, so onBindViewHolder
            // can use them directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
