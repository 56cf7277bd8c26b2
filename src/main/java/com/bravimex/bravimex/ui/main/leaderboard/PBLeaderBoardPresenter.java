/*
 * Loads leaderboard data from the account repository and pushes it to the View on the main thread.
 * When the multiple-leaderboards toggle is on, one request returns every leaderboard: the first
 * one's entries and stats are shown and it is marked selected. Otherwise the presenter fetches
 * social stats once, caches them and requests a single paged leaderboard. Each subscription goes
 * into one CompositeDisposable that clearSubscriptions empties. pageNum is shared state:
 * refreshLeaderboard sets it, successful responses overwrite it with the server's page number, and
 * the single-leaderboard request asks for pageNum + 1. Every failure, whether an HTTP error, an
 * empty body or a stream error, sends the view an empty last page and an error snackbar.
 */
package com.bravimex.bravimex.ui.main.leaderboard;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.models.LeaderboardEntry;
import com.bravimex.bravimex.sdk.models.SocialInteractions;
import com.bravimex.bravimex.sdk.models.TeamLeaderboard;
import com.bravimex.bravimex.sdk.models.UsersLeaderboard;
import com.bravimex.bravimex.sdk.models.response.LeaderboardResponse;
import com.bravimex.bravimex.sdk.models.response.MultipleLeaderboardResponse;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.ui.main.leaderboard.events.LeaderBoardEntriesEvent;
import com.bravimex.bravimex.ui.main.leaderboard.events.MyStatsEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Power behind Team Leader Board Screen data
 */

public class PBLeaderBoardPresenter implements PBLeaderBoardContract.Presenter {

    /**
     * Page size, also used to guess paging. A page of exactly 50 rows means more may follow.
     */
    private static final int MAX_RESULTS_PER_PAGE = 50;

    private final PBLeaderBoardContract.View view;
    private final PBAccountRepository accountRepository;
    /**
     * This is null until a stats response succeeds. After that the stats call is skipped.
     */
    private SocialInteractions socialInteractions;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Last page number known, so the next single-leaderboard request is for pageNum + 1.
     */
    private int pageNum = 0;

    @Inject
    PBLeaderBoardPresenter(PBAccountRepository accountRepository, PBLeaderBoardContract.View view) {
        this.accountRepository = accountRepository;
        this.view = view;
    }

    /**
     * Nothing is loaded here. Loading starts in resubscribeIfNeeded.
     */
    @Override
    public void startPresenting() {

    }

    @Override
    public void resubscribeIfNeeded() {
        // Fetches again on every call, with no check for data already present.
        fetchLeaderBoard();
    }

    @Override
    public void clearSubscriptions() {
        // clear() disposes the running requests but keeps the container usable for later
        // subscriptions.
        compositeDisposable.clear();
    }

    /**
     * Fetches one page of a given leaderboard. The event carries the page argument as passed,
     * while pageNum is updated from the response.
     */
    public void fetchLeaderBoardEntries(int leaderboardId, int isCurrent, int page) {
        Disposable disposable = accountRepository.getLeaderBoardEntries(leaderboardId, isCurrent, page)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .subscribe(response -> {
                    if (!response.isSuccessful() || response.body() == null) {
                        // An empty page 1 with no more data lets the view stop loading and show
                        // nothing.
                        view.updateEntries(new LeaderBoardEntriesEvent(1, new ArrayList<>(), null, false));
                        view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                        return;
                    }
                    UsersLeaderboard user = response.body();
                    this.pageNum = user.getPageNum();
                    // For example, 50 users gives true and 37 gives false. A full last page still
                    // reports true, and the next request then comes back empty.
                    boolean hasMoreData = user.getUsers().size() == MAX_RESULTS_PER_PAGE;
                    LeaderBoardEntriesEvent entriesEvent = new LeaderBoardEntriesEvent(page, user.getUsers(), user.getUser(), hasMoreData);
                    view.updateEntries(entriesEvent);
                    LeaderboardEntry newUser = user.getUser();
                    int totalRows = user.getNumOfResults();
                    view.updateStats(newUser, totalRows);
                }, error -> {
                    Timber.e(error);
                    view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                    view.updateEntries(new LeaderBoardEntriesEvent(1, new ArrayList<>(), null, false));
                });
        // The request is registered so clearSubscriptions can cancel it.
        compositeDisposable.add(disposable);
    }

    private void fetchLeaderBoard() {
        // Without config the feature toggle cannot be read, so the call does nothing.
        if (PBClientData.getInstance().getConfigInfo() == null) {
            return;
        }
        boolean multipleLeaderboards = PBClientData.getInstance().getConfigInfo().getFeatureToggles().isMultipleLeaderboardsEnabled();
        if (multipleLeaderboards) {

            Disposable disposable = accountRepository.getMultiplesLeaderBoards()
                    .compose(SchedulerProvider.DEFAULT.applySchedulers())
                    .subscribe(response -> {
                        if (!response.isSuccessful() || response.body() == null) {
                            view.updateEntries(new LeaderBoardEntriesEvent(1, new ArrayList<>(), null, false));
                            view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                            return;
                        }
                        MultipleLeaderboardResponse user = response.body();
                        this.pageNum = user.getPageNum();
                        // Entries, stats and paging are all taken from the first leaderboard in
                        // the response.
                        boolean hasMoreData = user.getLeaderboards().get(0).getUsers().getUsers().size() == MAX_RESULTS_PER_PAGE;
                        LeaderBoardEntriesEvent entriesEvent = new LeaderBoardEntriesEvent(pageNum, user.getLeaderboards().get(0).getUsers().getUsers(), user.getLeaderboards().get(0).getUsers().getUser(), hasMoreData);
                        view.updateEntries(entriesEvent);
                        List<TeamLeaderboard> teamLeaderboards = new ArrayList<>();
                        // Only the first TeamLeaderboard is created selected. Every later one gets
                        // false.
                        boolean isSelected = true;
                        for (int i = 0; i < user.getLeaderboards().size(); i++) {
                            teamLeaderboards.add(new TeamLeaderboard(user.getLeaderboards().get(i), 1, isSelected));
                            isSelected = false;
                        }
                        view.setMultipleLeaderboards(teamLeaderboards);
                        LeaderboardEntry newUser = user.getLeaderboards().get(0).getUsers().getUser();
                        int totalRows = user.getLeaderboards().get(0).getUsers().getNumOfResults();
                        view.updateStats(newUser, totalRows);
                        // The selection is sent after the list is set, so the view already holds
                        // the leaderboard being selected.
                        view.updateSelectedLeaderboard(teamLeaderboards.get(0));
                    }, error -> {
                        Timber.e(error);
                        view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                        view.updateEntries(new LeaderBoardEntriesEvent(1, new ArrayList<>(), null, false));
                    });
            compositeDisposable.add(disposable);
        } else {
            // The page after the stored one is requested. For example, refreshLeaderboard(0) asks
            // for page 1.
            Observable<Response<LeaderboardResponse>> leaderBoardObservable =
                    accountRepository.getLeaderBoard(pageNum + 1, MAX_RESULTS_PER_PAGE);
            // With cached stats, only the leaderboard is requested. Otherwise stats come first,
            // and the leaderboard is requested after them even when the stats call fails, in which
            // case the cache stays null and the next fetch tries again.
            Disposable disposable = (socialInteractions != null ?
                    leaderBoardObservable : accountRepository.getLeaderBoardStats()
                    .concatMap(statsResponse -> {
                        if (statsResponse.isSuccessful() && statsResponse.body() != null) {
                            socialInteractions = statsResponse.body().getSocialInteractions();
                        }
                        // Here pageNum is read when the stats response arrives, not when
                        // fetchLeaderBoard was called.
                        return accountRepository.getLeaderBoard(pageNum + 1, MAX_RESULTS_PER_PAGE);
                    }))
                    .compose(SchedulerProvider.DEFAULT.applySchedulers())
                    .subscribe(response -> {
                        if (!response.isSuccessful() || response.body() == null) {
                            view.updateEntries(new LeaderBoardEntriesEvent(1, new ArrayList<>(), null, false));
                            view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                            return;
                        }
                        LeaderboardResponse user = response.body();
                        // The server's page number replaces the local one, so the next fetch moves
                        // on from it.
                        this.pageNum = user.getPageNum();
                        boolean hasMoreData = user.getLeaderboardEntries().size() == MAX_RESULTS_PER_PAGE;
                        LeaderBoardEntriesEvent entriesEvent = new LeaderBoardEntriesEvent(pageNum, user.getLeaderboardEntries(), user.getUser(), hasMoreData);
                        view.updateEntries(entriesEvent);
                        LeaderboardEntry newUser = user.getUser();
                        int totalRows = user.getNumOfResults();
                        view.updateStats(newUser, totalRows);
                        if (socialInteractions != null) {
                            MyStatsEvent myStatsResponse = new MyStatsEvent(user.getUser().getScore(),
                                    socialInteractions.getTotalShares(), socialInteractions.getTotalClickThroughs());
                        }
                    }, error -> {
                        Timber.e(error);
                        view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                        view.updateEntries(new LeaderBoardEntriesEvent(1, new ArrayList<>(), null, false));
                    });
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void refreshLeaderboard(int pageNum) {
        this.pageNum = pageNum;
        fetchLeaderBoard();
    }

}
