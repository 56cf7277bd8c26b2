/*
 * Keeps each kind of cached data in its own private app file. Gson turns the object into JSON, and
 * the JSON string is written with Java object serialization. The getters reverse both steps
 * through readCache, and list types are wrapped in their response classes so each file holds one
 * JSON object. Every write replaces the whole file, and any read failure resets the file and
 * yields null, which the list getters and getSortOrder turn into empty or default values.
 */
package com.bravimex.bravimex.repository.cache

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.bravimex.bravimex.sdk.models.Category
import com.bravimex.bravimex.sdk.models.PBUser
import com.bravimex.bravimex.sdk.models.Topic
import com.bravimex.bravimex.sdk.models.TopicsOrder
import com.bravimex.bravimex.sdk.models.UserGroup
import com.bravimex.bravimex.sdk.models.config.BrandedSettings
import com.bravimex.bravimex.sdk.models.config.ConfigInfo
import com.bravimex.bravimex.sdk.models.response.CategoryListResponse
import com.bravimex.bravimex.sdk.models.response.FeedResponse
import com.bravimex.bravimex.sdk.models.response.GroupsListResponse
import com.bravimex.bravimex.sdk.models.response.TopicsResponse
import com.bravimex.bravimex.sdk.models.response.UserProfile
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import timber.log.Timber

class BraviMexCacheImpl(private val context: Context) : BraviMexCache {

    companion object {
        // Reads booleans that may also be stored as numbers or strings
        private val booleanAsIntAdapter: TypeAdapter<Boolean> = object : TypeAdapter<Boolean>() {
            override fun write(out: JsonWriter, value: Boolean?) {
                if (value == null) {
                    out.nullValue()
                } else {
                    out.value(value)
                }
            }

            // Accepts four token kinds, so stored flags load whatever form the JSON used. Any
            // other token, such as an object or array, falls through to error, which throws
            // IllegalStateException.
            override fun read(`in`: JsonReader): Boolean? {
                `in`.peek()?.let {
                    when (it) {
                        JsonToken.BOOLEAN -> return `in`.nextBoolean()
                        JsonToken.NULL -> {
                            `in`.nextNull()
                            return null
                        }
                        // Non-zero means true: 1 or 5 read as true and 0 as false. A number that
                        // is not an int, such as 1.5, makes nextInt throw.
                        JsonToken.NUMBER -> return `in`.nextInt() != 0
                        // parseBoolean returns true only for "true", ignoring case, so "1" or
                        // "yes" read as false.
                        JsonToken.STRING -> return java.lang.Boolean.parseBoolean(`in`.nextString())
                        else -> {
                        }
                    }
                }
                error("Expected BOOLEAN or NUMBER but was " + `in`.peek())
            }
        }

        /**
         * Shared by every read and write, so the boolean adapter applies to all files and
         * characters such as < and & are written unescaped.
         */
        private val gson = GsonBuilder()
                .registerTypeAdapter(Boolean::class.java, booleanAsIntAdapter)
                .disableHtmlEscaping()
                .create()

        /**
         * File names inside the app's private files directory; renaming one leaves the old file's
         * data unread.
         */
        private const val BRAND_SETTINGS = "brand_settings.json"
        private const val CATEGORIES = "categories.json"
        private const val FEED = "feed.json"
        private const val USER = "user.json"
        private const val USER_PROFILE = "user_profile.json"
        private const val CONFIG_INFO = "config_info.json"
        private const val SORT_ORDER = "sort_order.json"
        private const val TOPICS = "topics.json"
        private const val GROUPS = "groups.json"
    }

    override fun getBrandSettings(): BrandedSettings? {
        return readCache(BrandedSettings::class.java, BRAND_SETTINGS)
    }

    override fun cacheBrandSettings(settings: BrandedSettings) {
        writeToCache(gson.toJson(settings), BRAND_SETTINGS)
    }

    override fun getCategories(): List<Category> {
        return readCache(CategoryListResponse::class.java, CATEGORIES)?.categories ?: emptyList()
    }

    override fun cacheCategories(categories: List<Category>) {
        writeToCache(gson.toJson(CategoryListResponse(categories)), CATEGORIES)
    }

    override fun getFeed(): FeedResponse? {
        return readCache(FeedResponse::class.java, FEED)
    }

    override fun cacheFeed(feedResponse: FeedResponse) {
        writeToCache(gson.toJson(feedResponse), FEED)
    }

    override fun getSortOrder(): TopicsOrder {
        return readCache(TopicsOrder::class.java, SORT_ORDER) ?: TopicsOrder()
    }

    override fun cacheSortOrder(order: TopicsOrder) {
        writeToCache(gson.toJson(order), SORT_ORDER)
    }

    override fun getUser(): PBUser? {
        return readCache(PBUser::class.java, USER)
    }

    override fun cacheUser(user: PBUser) {
        writeToCache(gson.toJson(user), USER)
    }

    override fun getUserProfile(): UserProfile? {
        return readCache(UserProfile::class.java, USER_PROFILE)
    }

    override fun cacheUserProfile(profile: UserProfile?) {
        // A null profile is written as a JSON string instead of an object. readCache cannot parse
        // that as UserProfile, so getUserProfile then returns null and resets the file.
        writeToCache(gson.toJson(profile ?: ""), USER_PROFILE)
    }

    override fun getConfigInfo(): ConfigInfo? {
        return readCache(ConfigInfo::class.java, CONFIG_INFO)
    }

    override fun cacheConfigInfo(configInfo: ConfigInfo) {
        writeToCache(gson.toJson(configInfo), CONFIG_INFO)
    }

    override fun cacheTopics(topics: List<Topic>) {
        writeToCache(gson.toJson(TopicsResponse(topics)), TOPICS)
    }

    override fun getTopics(): List<Topic> {
        return readCache(TopicsResponse::class.java, TOPICS)?.objects ?: emptyList()
    }

    override fun cacheGroups(groups: List<UserGroup>) {
        writeToCache(gson.toJson(GroupsListResponse(groups)), GROUPS)
    }

    override fun getGroups(): List<UserGroup> {
        return readCache(GroupsListResponse::class.java, GROUPS)?.groups ?: emptyList()
    }

    /**
     * Overwrites every file with an empty body rather than deleting it; each name listed in the
     * companion must also appear here to be cleared.
     */
    override fun clearCache() {
        writeToCache("", BRAND_SETTINGS)
        writeToCache("", CATEGORIES)
        writeToCache("", FEED)
        writeToCache("", USER)
        writeToCache("", USER_PROFILE)
        writeToCache("", CONFIG_INFO)
        writeToCache("", SORT_ORDER)
        writeToCache("", TOPICS)
        writeToCache("", GROUPS)
    }

    /**
     * Reads the single serialized String object that writeToCache stored, then parses its text as
     * JSON into classOfT. A missing file, a file in another format, or JSON that does not match
     * the type all land in the catch.
     */
    private fun <T> readCache(classOfT: Class<T>, fileName: String): T? {
        return try {
            val s = context.openFileInput(fileName).use { fis ->
                ObjectInputStream(fis).use { ois -> ois.readObject() }
            }
            gson.fromJson<T>(s.toString(), classOfT)
        } catch (e: Exception) {
            Timber.e("Cache file $fileName not found.")
            // Resets the unreadable file so it no longer holds the data that failed to load, and
            // the caller gets null.
            writeToCache("", fileName)
            null
        }
    }

    private fun writeToCache(body: String, fileName: String) {
        try {
            // MODE_PRIVATE truncates any existing file, so each write replaces the old contents
            // instead of appending.
            val fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)  // Overwrite!!
            val os = ObjectOutputStream(fos)
            // Stores the JSON as a serialized String, the format that readCache expects from
            // readObject.
            os.writeObject(body)
            fos.close()
            os.close()
        } catch (e: IOException) {
            Timber.e("Cache file $fileName not found.")
        }
    }
}
