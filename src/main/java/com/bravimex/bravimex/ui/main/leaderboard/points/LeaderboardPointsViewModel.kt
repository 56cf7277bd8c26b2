/*
 * Builds the fixed list of six point categories for the leaderboard sheet. A feature toggle picks
 * the source of the values. If multiple leaderboards are enabled, they come from the held
 * `leaderboard`; otherwise they come from a repository request. Categories are published through
 * `pointsCategories`, and request progress through `viewState`. `retry` is the public entry point.
 */
package com.bravimex.bravimex.ui.main.leaderboard.points

import androidx.lifecycle.MutableLiveData

import com.bravimex.bravimex.R
import com.bravimex.bravimex.repository.account.PBAccountRepository
import com.bravimex.bravimex.sdk.client.PBClientData
import com.bravimex.bravimex.sdk.models.TeamLeaderboard
import com.bravimex.bravimex.ui.base.RxAwareViewModel
import com.bravimex.bravimex.ui.base.SingleLiveEvent
import com.bravimex.bravimex.utils.constants.ViewState
import com.bravimex.bravimex.utils.constants.ViewStateData
import com.bravimex.bravimex.utils.rx.RxSchedulers

import timber.log.Timber

import javax.inject.Inject

class LeaderboardPointsViewModel @Inject constructor(
    private val repository: PBAccountRepository,
    private val rxSchedulers: RxSchedulers
) : RxAwareViewModel() {

    /**
     * The fragment sets this before calling `retry`, and it is read only on the toggle path. If it
     * is null there, every category is posted with all values null.
     */
    var leaderboard: TeamLeaderboard? = null

    override fun subscribe() {}

    var viewState = SingleLiveEvent<ViewStateData>()
    var pointsCategories = MutableLiveData<List<PointsCategory>>()

    private fun fetchPoints() {
        // The toggle is read again on every `retry`, so each call can take a different path.
        if (PBClientData.getInstance().configInfo.featureToggles.isMultipleLeaderboardsEnabled) {
            val leaderboard = leaderboard?.leaderboard
            // This path posts categories straight away and emits no view state. The retweet row
            // gives no LinkedIn value, so its `linkedIn` keeps the default null.
            pointsCategories.postValue(arrayListOf(
                PointsCategory(R.string.pb_leaderboard_score_share, leaderboard?.twitterShare, leaderboard?.facebookShare, leaderboard?.linkedinShare),
                PointsCategory(R.string.pb_leaderboard_score_favorite_like, leaderboard?.twitterFavorite, leaderboard?.facebookLike, leaderboard?.linkedinLike),
                PointsCategory(R.string.pb_leaderboard_score_reply_comment, leaderboard?.twitterReply, leaderboard?.facebookComment, leaderboard?.linkedinComment),
                PointsCategory(R.string.pb_leaderboard_score_retweet_re_share, leaderboard?.twitterRetweet, leaderboard?.facebookReshare),
                PointsCategory(R.string.pb_leaderboard_score_clickthrough, leaderboard?.twitterClickthrough, leaderboard?.facebookClickthrough, leaderboard?.linkedinClickthrough),
                PointsCategory(R.string.pb_leaderboard_score_content_suggestion, all = leaderboard?.suggestedPost)
            ))
        } else {
            // View states: 1 loading started, 2 loading finished, 3 loading failed
            disposables.add(
                repository.leaderboardPoints
                    .subscribeOn(rxSchedulers.network)
                    .observeOn(rxSchedulers.main)
                    .doOnSubscribe { viewState.postValue(ViewStateData(ViewState.LOADING)) }
                    .subscribe({
                        // SUCCESS is posted before the categories. The fragment's category
                        // observer also hides the progress bar.
                        viewState.postValue(ViewStateData(ViewState.SUCCESS))
                        pointsCategories.postValue(arrayListOf(
                            PointsCategory(R.string.pb_leaderboard_score_share, it.twitterShare, it.facebookShare, it.linkedInShare),
                            PointsCategory(R.string.pb_leaderboard_score_favorite_like, it.twitterFavorite, it.facebookLike, it.linkedInLike),
                            PointsCategory(R.string.pb_leaderboard_score_reply_comment, it.twitterReply, it.facebookComment, it.linkedInComment),
                            PointsCategory(R.string.pb_leaderboard_score_retweet_re_share, it.twitterRetweet, it.facebookReShare),
                            PointsCategory(R.string.pb_leaderboard_score_clickthrough, it.twitterClickThrough, it.facebookClickThrough, it.linkedInClickThrough),
                            PointsCategory(R.string.pb_leaderboard_score_content_suggestion, all = it.suggestedContent)
                        ))
                    }, {
                        Timber.e(it)
                        // The failure is logged and an ERROR state carries a message resource.
                        // `pointsCategories` keeps its previous value, so any rows already shown
                        // stay on screen.
                        viewState.postValue(ViewStateData(ViewState.ERROR, R.string.pb_auth_default_error))
                    })
            )
        }
    }

    /**
     * Each call starts a new fetch, and on the repository path a new subscription is added to
     * `disposables`.
     */
    fun retry() = fetchPoints()
}
