package com.bravimex.bravimex.ui.main.leaderboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.LeaderboardEntry;
import com.bravimex.bravimex.sdk.models.TeamLeaderboard;
import com.bravimex.bravimex.ui.main.BasePageFragment;
import com.bravimex.bravimex.ui.main.leaderboard.events.LeaderBoardEntriesEvent;
import com.bravimex.bravimex.ui.main.leaderboard.points.LeaderboardPointsFragment;
import com.bravimex.bravimex.utils.PBViewUtils;
import com.bravimex.bravimex.utils.glide.GlideApp;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Leaderboard tab of the main pager: the signed-in user's standing above the ranked entries. With
 * multiple leaderboards the first one shows until another is picked in LeaderboardFilterFragment.
 */
public class LeaderBoardFragment extends BasePageFragment implements PBLeaderBoardContract.View {

    @BindView(R.id.pb_leaderboard_list)
    RecyclerView listView;
    @BindView(R.id.pb_leaderboard_selected_name)
    TextView selectedName;
    @BindView(R.id.pb_leaderboard_my_rank)
    TextView myRank;
    @BindView(R.id.pb_leaderboard_my_score)
    TextView myScore;
    @BindView(R.id.pb_leaderboard_participants)
    TextView participants;

    @Inject
    PBLeaderBoardPresenter presenter;

    /**
     * The leaderboards the filter sheet lists; the sheet hands back this same list with the new
     * selection marked.
     */
    public List<TeamLeaderboard> leaderboards = new ArrayList<>();

    private PBLeaderBoardEntriesAdapter adapter;

    /**
     * The last page the presenter reported, handed back to it to ask for the page after it.
     */
    private int pageNum = 0;
    /**
     * Starts false, so scrolling asks for nothing until a first page arrives.
     */
    private boolean hasMore = false;

    /**
     * True while a further page is on its way, so its entries are appended instead of replacing
     * the list.
     */
    private boolean loadingMore = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.pb_fragment_leaderboard;
    }

    @Override
    public void hookUpViewModel() {
        // The presenter is null until this runs, so injection comes before startPresenting.
        AndroidSupportInjection.inject(this);
        adapter = new PBLeaderBoardEntriesAdapter(GlideApp.with(this));
        presenter.startPresenting();
    }

    @Override
    protected void initialize() {
        super.initialize();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // One page request at a time, and none once the last page reported says there is
                // no more.
                if (loadingMore || !hasMore) {
                    return;
                }
                // Triggers once the last row is visible. On an empty list both sides are -1, so it
                // triggers then too.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadingMore = true;
                    TeamLeaderboard picked = selectedLeaderboard();
                    if (picked == null) {
                        // With nothing picked, refreshLeaderboard gets pageNum as it stands. A
                        // picked leaderboard asks for the page one past the last reported.
                        presenter.refreshLeaderboard(pageNum);
                    } else {
                        presenter.fetchLeaderBoardEntries(picked.getLeaderboard().getId(), picked.isCurrent(), pageNum + 1);
                    }
                }
            }
        });
        // The user's score opens what each action is worth: the picked leaderboard's points, or
        // with a single leaderboard (none picked) the team's points.
        myScore.setOnClickListener(v -> new LeaderboardPointsFragment(selectedLeaderboard())
                .show(getChildFragmentManager(), "points"));
    }

    /**
     * Returns the first leaderboard marked selected, or null when none is, the empty list
     * included.
     */
    private TeamLeaderboard selectedLeaderboard() {
        for (TeamLeaderboard leaderboard : leaderboards) {
            if (leaderboard.isSelected()) {
                return leaderboard;
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 0 makes the presenter load the first page again; a picked leaderboard stays picked.
        loadingMore = false;
        TeamLeaderboard picked = selectedLeaderboard();
        if (picked == null) {
            presenter.refreshLeaderboard(0);
        } else {
            updateLeaderboard(picked);
        }
    }

    @Override
    public void onPause() {
        // Clear before super so no callbacks reach views while the fragment pauses; onResume
        // loads again.
        presenter.clearSubscriptions();
        super.onPause();
    }

    @Override
    public void updateSelectedLeaderboard(TeamLeaderboard leaderboard) {
        selectedName.setText(leaderboard.getLeaderboard().getName());
        selectedName.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMultipleLeaderboards(List<TeamLeaderboard> leaderboard) {
        // Kept by reference, not copied, so selection marks made on this list are what
        // selectedLeaderboard finds.
        this.leaderboards = leaderboard;
    }

    @Override
    public void updateEntries(LeaderBoardEntriesEvent leaderBoardEntriesEvent) {
        adapter.setUser(leaderBoardEntriesEvent.getUser());
        // Appends only when scrolling asked for this page; any other delivery replaces the list.
        if (loadingMore) {
            adapter.addLeaderBoardEntries(leaderBoardEntriesEvent.getEntries());
        } else {
            adapter.setLeaderBoardEntries(leaderBoardEntriesEvent.getEntries());
        }
        // Cleared on every delivery, so the next scroll to the end may ask again.
        loadingMore = false;
        // The next request builds on the page the presenter reports, not on a local count.
        pageNum = leaderBoardEntriesEvent.getPageNum();
        hasMore = leaderBoardEntriesEvent.getHasMore();
    }

    @Override
    public void updateStats(LeaderboardEntry user, int numOfResults) {
        // With no user entry, rank, score and participant count keep their previous text.
        if (user == null) {
            return;
        }
        myRank.setText(String.valueOf(user.getRank()));
        myScore.setText(getString(R.string.pb_leaderboard_score_value,
                PBViewUtils.numberToSmallFormat(user.getScore())));
        participants.setText(getString(R.string.pb_leaderboard_participants, numOfResults));
    }

    /**
     * Shows the leaderboard picked in the filter sheet: its first page, since its start or of all
     * time as picked there.
     */
    @Override
    public void updateLeaderboard(TeamLeaderboard leaderboard) {
        updateSelectedLeaderboard(leaderboard);
        // Jumps without animation, since page 1 is about to replace the list.
        listView.scrollToPosition(0);
        // Cleared so the incoming page 1 replaces the entries instead of being appended.
        loadingMore = false;
        presenter.fetchLeaderBoardEntries(leaderboard.getLeaderboard().getId(), leaderboard.isCurrent(), 1);
    }

    @Override
    public void scrollToTop() {
        listView.smoothScrollToPosition(0);
    }
}
