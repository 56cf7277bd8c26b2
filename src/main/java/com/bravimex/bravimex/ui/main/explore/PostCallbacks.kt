/*
 * Actions a post item reports to its host: bookmark, share, category, like, opening with a shared
 * element, and viewed notices.
 */
package com.bravimex.bravimex.ui.main.explore

import android.view.View
import com.bravimex.bravimex.sdk.models.PBPost

interface PostCallbacks {
    fun bookmarkClicked(post: PBPost)
    fun shareClicked(post: PBPost)
    fun categoryClicked(category: String)
    fun likePost(post: PBPost)
    fun postClicked(post: PBPost, sharedElement: View)
    fun notifyPostViewed(post: PBPost)
}
