/*
 * RecyclerView adapter for leaderboard rows. It starts in a shimmering state that shows a fixed
 * number of animated placeholder rows, then switches for good to real entries on the first set or
 * add call. While binding, any entry whose id matches the stored user is swapped for that user
 * object and drawn with a highlight background. Ranks 1 to 3 show a trophy image in place of the
 * rank number.
 */
package com.bravimex.bravimex.ui.main.leaderboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.LeaderboardEntry;
import com.bravimex.bravimex.utils.PBViewUtils;
import com.bravimex.bravimex.utils.glide.GlideRequests;

import java.util.ArrayList;
import java.util.List;

public class PBLeaderBoardEntriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Number of placeholder rows shown while shimmering, whatever the entry list holds.
     */
    private static final int SHIMMERING_COUNT = 5;
    private static final int TYPE_ENTRY = 1;
    private static final int TYPE_SHIMMER = 2;

    private final GlideRequests glide;
    private LayoutInflater inflater;

    private List<LeaderboardEntry> leaderBoardEntries = new ArrayList<>();
    /**
     * This stays true until entries arrive. Both setters clear it, so an empty result still ends
     * the placeholder state and shows zero rows.
     */
    private boolean shimmering = true;
    private LeaderboardEntry user;

    PBLeaderBoardEntriesAdapter(GlideRequests glide) {
        this.glide = glide;
        // Stable ids make getItemId's values part of the contract, so entry ids are expected to be
        // unique within the list.
        setHasStableIds(true);
    }

    /**
     * Replaces the whole list, for a first page or a reload.
     */
    void setLeaderBoardEntries(List<LeaderboardEntry> leaderBoardEntries) {
        this.shimmering = false;
        this.leaderBoardEntries.clear();
        this.leaderBoardEntries.addAll(leaderBoardEntries);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, for the next page of paging.
     */
    void addLeaderBoardEntries(List<LeaderboardEntry> leaderBoardEntries) {
        this.shimmering = false;
        this.leaderBoardEntries.addAll(leaderBoardEntries);
        notifyDataSetChanged();
    }

    boolean isShimmering() {
        return shimmering;
    }

    public void setUser(LeaderboardEntry user) {
        this.user = user;
    }

    @Override
    public long getItemId(int position) {
        // Placeholder rows have no entries, so their positions double as ids. With shimmering,
        // positions 0 to 4 give ids 0 to 4.
        if (leaderBoardEntries.isEmpty()) {
            return position;
        }
        return leaderBoardEntries.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one type at a time, chosen by the shimmering flag.
        return shimmering ? TYPE_SHIMMER : TYPE_ENTRY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created from the first parent's context and reused for later holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == TYPE_ENTRY) {
            return new EntryHolder(
                    inflater.inflate(R.layout.pb_leaderboard_entry_item, parent, false));
        }
        return new ShimmerHolder(
                inflater.inflate(R.layout.pb_leader_board_shimmer, parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Stops the shimmer animation on a recycled placeholder. onBind starts it again when the
        // holder is reused.
        if (holder instanceof ShimmerHolder) {
            ((ShimmerHolder) holder).shimmerFrameLayout.onDetachedFromWindow();
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        if (baseHolder instanceof ShimmerHolder) {
            ((ShimmerHolder) baseHolder).shimmerFrameLayout.startShimmer();
            return;
        }
        if (!(baseHolder instanceof EntryHolder)) {
            return;
        }

        EntryHolder holder = (EntryHolder) baseHolder;
        // The local name is singular in meaning: it holds the one entry at this position.
        LeaderboardEntry leaderBoardEntries = this.leaderBoardEntries.get(position);
        Context context = holder.itemView.getContext();
        // Matching is by id only. When it matches, the row shows the user object's rank, name,
        // score and avatar instead of the list copy.
        boolean highlightEntry = user != null && user.getId() == leaderBoardEntries.getId();
        if (highlightEntry) {
            leaderBoardEntries = user;
        }
        holder.leaderBoardRank.setText(String.valueOf(leaderBoardEntries.getRank()));
        holder.leaderBoardName.setText(leaderBoardEntries.getName());
        holder.leaderBoardWeightedScore.setText(PBViewUtils.numberToSmallFormat(leaderBoardEntries.getScore()));

        // The avatar is cropped to a circle. The player icon shows while loading and if loading
        // fails.
        glide.load(leaderBoardEntries.getProfileImage().getAvatar())
                .placeholder(R.drawable.ic_player)
                .error(R.drawable.ic_player)
                .circleCrop()
                .into(holder.leaderBoardImage);

        // Rank 1 gives gold, 2 silver, 3 bronze, and any other rank gives 0 as a "no trophy"
        // marker. For example, rank 2 shows the silver trophy and hides the rank text, and rank 7
        // hides the trophy and shows "7".
        @DrawableRes int trophyId = leaderBoardEntries.getRank() == 1 ? R.drawable.pb_trophy_gold :
                leaderBoardEntries.getRank() == 2 ? R.drawable.pb_trophy_silver :
                        leaderBoardEntries.getRank() == 3 ? R.drawable.pb_trophy_bronze :
                                0;
        if (trophyId == 0) {
            holder.leaderBoardTrophy.setVisibility(View.GONE);
            holder.leaderBoardRank.setVisibility(View.VISIBLE);
        } else {
            holder.leaderBoardTrophy.setVisibility(View.VISIBLE);
            holder.leaderBoardRank.setVisibility(View.GONE);
            holder.leaderBoardTrophy.setImageDrawable(ContextCompat.getDrawable(context, trophyId));
        }
        // The background is set on every bind, including to transparent. Otherwise a recycled row
        // would keep an earlier highlight.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,
                highlightEntry ? R.color.pb_background_secondary : android.R.color.transparent));
    }

    @Override
    public int getItemCount() {
        // While shimmering this is always 5. After that it is the exact entry count.
        return shimmering ? SHIMMERING_COUNT : leaderBoardEntries.size();
    }

    static class ShimmerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shimmer_view_container)
        ShimmerFrameLayout shimmerFrameLayout;

        ShimmerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class EntryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_leaderboard_entry)
        View entryContent;

        @BindView(R.id.pb_leaderboard_rank)
        TextView leaderBoardRank;

        @BindView(R.id.pb_leaderboard_image)
        ImageView leaderBoardImage;

        @BindView(R.id.pb_leaderboard_name)
        TextView leaderBoardName;

        @BindView(R.id.pb_leaderboard_weighted_score_value)
        TextView leaderBoardWeightedScore;

        @BindView(R.id.pb_leaderboard_badge)
        ImageView leaderBoardTrophy;

        EntryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
