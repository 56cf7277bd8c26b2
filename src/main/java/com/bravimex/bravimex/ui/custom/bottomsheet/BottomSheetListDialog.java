/*
 * Shows a bottom sheet with a list of strings the user can pick from, taken either from a
 * string-array resource or from a caller's list, with an optional toolbar title. The factory
 * methods only store fields, and initialize() reads them: it builds the list, dismisses the sheet
 * at once if there is nothing to show or no callback, and otherwise attaches a ListAdapter.
 * Tapping a row dismisses the sheet and then passes the row's position to the caller's callback.
 */
package com.bravimex.bravimex.ui.custom.bottomsheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBottomSheetDialogFragment;
import com.bravimex.bravimex.ui.custom.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomSheetListDialog extends PBBottomSheetDialogFragment {

    @BindView(R.id.pb_toolbar) Toolbar toolbar;
    @BindView(R.id.pb_toolbar_title) TextView toolbarTitle;
    @BindView(R.id.bottom_sheet_list) RecyclerView recyclerView;
    private List<String> titles;
    /**
     * String-array resource id; 0 means none was given, and it is checked before titles.
     */
    private int titlesArray;
    private ListItemCallback listItemCallback;
    /**
     * When null, the toolbar keeps whatever visibility the layout gives it.
     */
    private String title;

    /**
     * The position passed is the index of the chosen row in the displayed list.
     */
    public interface ListItemCallback {
        void onItemSelected(int position);
    }

    @Override
    protected int layoutRes() {
        return R.layout.pb_bottom_sheet_list_dialog;
    }

    public static BottomSheetListDialog newInstance(int titlesArray, ListItemCallback listItemCallback) {

        BottomSheetListDialog dialog = new BottomSheetListDialog();
        dialog.titlesArray = titlesArray;
        dialog.listItemCallback = listItemCallback;
        return dialog;
    }

    /**
     * The caller's list is kept and displayed as it is; it is not copied.
     */
    public static BottomSheetListDialog newInstance(List<String> titles, ListItemCallback listItemCallback) {
        BottomSheetListDialog dialog = new BottomSheetListDialog();
        dialog.titles = titles;
        dialog.listItemCallback = listItemCallback;
        return dialog;
    }

    public static BottomSheetListDialog newInstance(List<String> titles, String title, ListItemCallback listItemCallback) {
        BottomSheetListDialog dialog = new BottomSheetListDialog();
        dialog.titles = titles;
        dialog.title = title;
        dialog.listItemCallback = listItemCallback;
        return dialog;
    }

    @Override
    protected void initialize() {
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration(requireContext()));

        // Starting from an empty list means that when neither source was set, the isEmpty check
        // below dismisses the sheet.
        List<String> list = new ArrayList<>();
        if (titlesArray != 0) {
            list = Arrays.asList(getResources().getStringArray(titlesArray));
        } else if (titles != null) {
            list = titles;
        }
        // An empty list or a missing callback closes the sheet at once, and returning here means
        // no adapter is ever set.
        if (list.isEmpty() || listItemCallback == null) {
            dismissAllowingStateLoss();
            return;
        }

        if (title != null){
            toolbarTitle.setText(title);
            toolbar.setVisibility(View.VISIBLE);
        }

        // create and attach adapter
        BottomSheetListDialog.ListAdapter adapter = new BottomSheetListDialog.ListAdapter(list, position -> {
            // The sheet is dismissed before the callback runs, so the callback may open another
            // dialog or screen without this sheet still on top.
            dismissAllowingStateLoss();
            listItemCallback.onItemSelected(position);
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Inner class, so each adapter holds a reference to its dialog.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ItemHolder> {

        private final List<String> items;
        private final BottomSheetListDialog.ListItemCallback callback;
        /**
         * Created on the first onCreateViewHolder call from the parent's context and reused for
         * every later row.
         */
        private LayoutInflater inflater;

        ListAdapter(List<String> items, BottomSheetListDialog.ListItemCallback callback) {
            this.items = items;
            this.callback = callback;
        }

        @NonNull
        @Override
        public BottomSheetListDialog.ListAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            return new BottomSheetListDialog.ListAdapter.ItemHolder(inflater.inflate(R.layout.pb_bottom_sheet_list_tem, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BottomSheetListDialog.ListAdapter.ItemHolder holder, int position) {
            holder.textView.setText(items.get(position));
            // The position is read from the holder when the click happens, not taken from the
            // position at bind time, so it follows the row if the holder is later rebound.
            holder.itemView.setOnClickListener(view -> {
                callback.onItemSelected(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ItemHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.bottom_sheet_list_item) TextView textView;

            ItemHolder(View itemView) {
                super(itemView);
                // Fills textView through the generated ItemHolder view binding.
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
