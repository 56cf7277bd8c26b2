/*
 * Turns either a managed post or a suggested post into one serializable display model, tagged with
 * a status type. Callers chain the Builder setters and then call build(), which copies and
 * reformats the source fields and reads string resources through the application context. If both
 * sources are set, the suggested post is applied second and overwrites the shared fields. The
 * managed post's mediaImage is kept, so the image getter still returns its medium size.
 */
package com.bravimex.bravimex.sdk.models

import android.text.TextUtils
import com.bravimex.bravimex.PBApplication
import com.bravimex.bravimex.R
import com.bravimex.bravimex.sdk.constants.PostStatusType
import com.bravimex.bravimex.utils.PBViewUtils
import java.io.Serializable

class ResultPost : Serializable {
    var id: Int = 0
    var title: String? = null
    var content: String? = null
    var mediaImage: MediaImage? = null
    // Prefers the medium size of the media image; the stored value is used when there is no media image
    var image: String? = null
        get() = if (mediaImage == null) field else mediaImage!!.medium
        set(url) {
            field = url
        }
    var creator: String? = null
    var displayTitle: String? = null
    var additionalContent: String? = null
    var created: String? = null
    var url: String? = null
    var type: String? = null
    var groups: List<Int> = emptyList()

    class Builder {
        private var post: ManagerPost? = null
        private var suggestedPost: SuggestedPost? = null
        @PostStatusType
        private var type: String? = null
        fun post(post: ManagerPost): Builder {
            this.post = post
            return this
        }

        fun suggest(post: SuggestedPost): Builder {
            this.suggestedPost = post
            return this
        }

        fun type(@PostStatusType type: String): Builder {
            this.type = type
            return this
        }

        fun build(): ResultPost {
            val resultPost = ResultPost()
            resultPost.type = type
            val context = PBApplication.getContext()

            post?.let {
                resultPost.id = it.id
                resultPost.title = it.title
                resultPost.displayTitle = it.title
                // Content and url both come from the same raw content: the link is stripped out of
                // the text and kept separately.
                resultPost.content = PBViewUtils.removeUrl(it.content)
                resultPost.mediaImage = it.mediaImage
                resultPost.url = PBViewUtils.extractUrl(it.content)
                // The creator line is set only when a non-empty full name exists, so creator can
                // stay null.
                it.creator?.let {  creator ->
                    if (!TextUtils.isEmpty(creator.fullName)) {
                        resultPost.creator = context.getString(R.string.pb_created_by,
                                creator.fullName)
                    }
                }
                resultPost.additionalContent = this.post?.additionalContent
            }

            suggestedPost?.let {
                resultPost.id = it.id
                // Suggested posts have an empty title and show the suggesting user's name through
                // displayTitle instead.
                resultPost.title = ""
                resultPost.displayTitle = context.getString(R.string.pb_post_suggest_by) + " " + it.user.name
                resultPost.content = it.content
                resultPost.url = PBViewUtils.extractUrl(it.content)
                // Only a non-empty medium URL is stored. The image getter returns it only while
                // mediaImage is null.
                it.mediaImage?.let { mediaImage ->
                    if (!TextUtils.isEmpty(mediaImage.medium)) {
                        resultPost.image = mediaImage.medium
                    }
                }
                resultPost.created = it.created
                // Null groups become an empty list, so groups is never null.
                resultPost.groups = it.groups ?: emptyList()
            }
            return resultPost
        }
    }
}
