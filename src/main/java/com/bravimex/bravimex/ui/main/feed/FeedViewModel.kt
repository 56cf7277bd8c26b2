/*
 * Drives the main feed screen. It loads categories and then the feed from the posts repository,
 * labels each post with a category name read from the cache, and publishes ordered sections
 * through feedSections. On subscribe it also sets isAdmin from the cached user's role, registers
 * that user with Intercom and forwards the Firebase push token. Every Rx subscription goes into
 * the shared disposables set, so bookmark, like and impression calls run on the network scheduler
 * and deliver results on main. Clicks pushed into viewClickSubject pass a debounce and a time
 * filter before they reach the single-shot clickSubject.
 */
package com.bravimex.bravimex.ui.main.feed

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.bravimex.bravimex.R
import com.bravimex.bravimex.repository.cache.BraviMexCache
import com.bravimex.bravimex.repository.posts.PBPostsRepository
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.sdk.models.PBUser
import com.bravimex.bravimex.ui.base.RxAwareViewModel
import com.bravimex.bravimex.ui.base.SingleLiveEvent
import com.bravimex.bravimex.ui.main.explore.PostClickSubject
import com.bravimex.bravimex.utils.rx.RxSchedulers
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.push.IntercomPushClient
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class FeedViewModel @Inject constructor(private val postsRepository : PBPostsRepository,
                                        private val pbCache : BraviMexCache,
                                        private val application: Application,
                                        private val rxSchedulers: RxSchedulers,
                                        private val pbPreferences: PBPreferences): RxAwareViewModel() {

    /**
     * Receives an empty list when the feed response is null or the request fails, so the screen
     * always gets a value.
     */
    var feedSections = MutableLiveData<List<CategoryPosts>>()
    var isAdmin = MutableLiveData<Boolean>()

    //Publish Click subject ...
    var viewClickSubject = PublishSubject.create<PostClickSubject>()
    /**
     * Emits only the clicks that survive the debounce, time filter and distinctUntilChanged in
     * subscribeToViewClicks.
     */
    var clickSubject = SingleLiveEvent<PostClickSubject>()
    /**
     * Holds the timestamp of the last accepted click. It starts empty, so the filter compares the
     * first click against 0.
     */
    private var clickHolder = SingleLiveEvent<Long>()
    /**
     * Starts the feed load plus the impression and click pipelines. All three are added to
     * disposables and stay alive until the view model clears them.
     */
    override fun subscribe() {
        fetchFeed(true)
        subscribeToPostImpressions()
        subscribeToViewClicks()

        // With no cached user, both role checks below evaluate to false, so isAdmin is posted as
        // false and Intercom registration is skipped.
        val user = pbCache.getUser()
        // company 522 on the production API is never treated as admin
        val isTestDevice = (user?.companyId == 522
                && pbPreferences.getEnvironmentUrl() == "https://app.feedhub.example/api/")
        // roles 2 and 4 are the admin roles
        val isBWorCoAdmin = (user?.role == 2 || (user?.role == 4)) && !isTestDevice
        isAdmin.postValue(isBWorCoAdmin)
        if (user != null) {
            successfulLoginIntercom(user)
        }
    }



    /**
     * Identifies the user to Intercom by nps.userId. fullName and username become the name and
     * email, and each company is sent with its id converted to a string under the "companies"
     * custom attribute.
     */
    private fun successfulLoginIntercom(user: PBUser) {
        val intercom = Intercom.client()
        //logout intercom otherwise the old user will still be logged in
        intercom.logout()
        val registration = Registration.create().withUserId(user.nps.userId)
        val intercomPushClient = IntercomPushClient()
        intercom.registerIdentifiedUser(registration)

        val companyArrayList = ArrayList<io.intercom.android.sdk.Company>()

        user.companies.map {
            companyArrayList.add(
                io.intercom.android.sdk
                    .Company.Builder()
                    .withName(it.name)
                    .withCompanyId(it.id.toString()).build()
            )
        }
       intercom.updateUser(
           UserAttributes.Builder()
               .withName(user.fullName)
               .withEmail(user.username)
               .withCustomAttribute("companies", companyArrayList)
               .build())


        // The instance id arrives asynchronously. A failed task or a null token sends nothing;
        // otherwise the token is passed to Intercom together with the application.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(OnCompleteListener { task ->
            if(!task.isSuccessful){
                return@OnCompleteListener
            }
            val deviceToken = task.result?.token ?: return@OnCompleteListener
            intercomPushClient.sendTokenToIntercom(application, deviceToken)
        })

    }

    /**
     * The cache flag only reaches getFeed, while categories are always requested with false.
     * flatMap makes the category call finish before the feed call starts, yet the subscriber reads
     * categories from pbCache, not from that result.
     */
    private fun fetchFeed(cache: Boolean) {

        val disposable = postsRepository.getCategories(false)
            .flatMap { postsRepository.getFeed(cache) }
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .subscribe ({
                if (it == null) {
                    //todo show error to the UI
                    feedSections.postValue(emptyList())
                    return@subscribe
                }

                // Featured and latest posts take the name of the category that matches their first
                // category id. A post with an empty categories list makes first() throw, and
                // RxJava sends that to the error callback, which posts an empty list.
                val categories = pbCache.getCategories()
                it.featured.forEach { pbPost ->
                    val category = categories.find { category ->
                        category.id == pbPost.categories.first()
                    }
                    pbPost.category = category?.name
                }

                it.latest.forEach { pbPost ->
                    val category = categories.find { category ->
                        category.id == pbPost.categories.first()
                    }
                    pbPost.category = category?.name
                }

                // Sections are ordered featured, then latest, then categories in response order,
                // and empty groups are skipped. For example, 2 featured, 0 latest, category A with
                // 3 posts and category B with 0 give two sections: Featured and A.
                val list = mutableListOf<CategoryPosts>()

                if (it.featured.isNotEmpty()){
                    list.add(
                        CategoryPosts(R.string.pb_featured,
                            posts = it.featured, featured = true)
                    )
                }

                if (it.latest.isNotEmpty()) {
                    list.add(
                        CategoryPosts(R.string.pb_latest,
                            posts = it.latest)
                    )

                }
                it.categories.forEach { categoryPost ->

                    //check if there are any posts
                    if (categoryPost.objects.isNotEmpty()) {
                        //find the category
                        val category = categories.find { category ->
                            category.id == categoryPost.id
                        }
                        //find the category name and append it to each post which helps bookmarking
                        val categoryName = category?.name.orEmpty()
                        // A category id that is not in the cache still produces a section, titled
                        // with an empty string.
                        categoryPost.objects.forEach { pbPost ->
                            pbPost.category = categoryName
                        }
                        //add the posts with the category name to be displayed
                        list.add(CategoryPosts(category = categoryName.trim(),
                            posts = categoryPost.objects
                        ))

                    }
                }
                //post categories and corresponding posts
                feedSections.postValue(list)
                }, {
                    Timber.e(it)
                    //todo show and error to UI
                    feedSections.postValue(emptyList())
                })

        disposables.add(disposable)
    }

    /**
     * A manual refresh passes false to getFeed, unlike the first load from subscribe.
     */
    fun refreshList() = fetchFeed(false)

    /**
     * Chooses unsave or save from isBookmarked as passed in. This method does not flip the flag,
     * and a failure is only logged.
     */
    fun bookmarkPost(post: PBPost) {
        val observable = if(post.isBookmarked) postsRepository.unSavePost(post)
            else postsRepository.savePost(post)

        val disposable = observable
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .subscribe ({}, {
                Timber.e(it)
                //todo display an error to the UI
            })

        disposables.add(disposable)
    }

    /**
     * Toggles on reactions.isReacted in the same way as bookmarking. The like response is logged
     * only when it holds a value, and the unlike response is ignored.
     */
    fun likePost(post: PBPost) {
        val reactions = post.reactions
        val disposable = if(reactions.isReacted){

            postsRepository.unLikePost(post)
                    .subscribeOn(rxSchedulers.network)
                    .observeOn(rxSchedulers.main)
                    .subscribe ({
                    }, {
                        Timber.e(it)
                    })
        }else {
               postsRepository.likePost(post)
                    .subscribeOn(rxSchedulers.network)
                    .observeOn(rxSchedulers.main)
                    .subscribe ({
                        if (it.isEmpty) {
                            return@subscribe
                        }
                        val reactions = it.get()
                        Timber.d("Reaction: $reactions")
                    }, {
                        Timber.e(it)
                    })
       }
        disposables.add(disposable)
    }

    /**
     * Fires once per call for a single post id; the result is discarded and errors are only
     * logged.
     */
    fun addPostImpression(post: PBPost) {
        val disposable = postsRepository.addImpression(post.id)
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .subscribe ({

            },{
                Timber.e(it)
            })
        disposables.add(disposable)
    }

    /**
     * debounce submits the latest impressions value only after 30 s pass with no newer emission.
     * For example, emissions at 0 s and 10 s lead to one submission at about 40 s. When the source
     * completes, repeatWhen resubscribes 30 s later, so collection repeats.
     */
    private fun subscribeToPostImpressions() {
        val disposable =
            postsRepository.listImpressions()
            .debounce(30, TimeUnit.SECONDS)
            .doOnNext { postsRepository.submitPostImpressions(it) }
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .repeatWhen { it.delay(30, TimeUnit.SECONDS) }
            .subscribe ({

            }, {
                Timber.e(it)
            })

        disposables.add(disposable)
    }

    /**
     * debounce keeps only the last click of a 300 ms burst. The filter then passes a click whose
     * timestamp is equal to, or at least 3000 ms after, the last accepted one. Example: last
     * accepted at 10000, a click at 12000 (difference 2000) is dropped and one at 13500 passes.
     */
    private fun subscribeToViewClicks() {
      val disposable =  viewClickSubject
          .debounce (300, TimeUnit.MILLISECONDS)
          .filter {
              val startTime = clickHolder.value?: 0
              val subtractionTime = it.timeStamp - startTime
              if (subtractionTime == 0L || subtractionTime >= 3000)
                  return@filter true
              return@filter false
          }
          .distinctUntilChanged()
          .observeOn(rxSchedulers.main)
          .subscribe({
            clickSubject.postValue(it)
            // Stores the accepted click's timestamp so the next click is measured from it.
            clickHolder.postValue(it.timeStamp)
          }, {
              Timber.e(it)
          })

        disposables.add(disposable)

    }


}
