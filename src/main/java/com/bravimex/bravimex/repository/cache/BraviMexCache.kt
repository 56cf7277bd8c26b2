/*
 * Declares the app's local store of server data. Each kind is kept by a cache method and read back
 * by a matching getter, and clearCache wipes them all.
 */
package com.bravimex.bravimex.repository.cache

import com.bravimex.bravimex.sdk.models.Category
import com.bravimex.bravimex.sdk.models.PBUser
import com.bravimex.bravimex.sdk.models.Topic
import com.bravimex.bravimex.sdk.models.TopicsOrder
import com.bravimex.bravimex.sdk.models.UserGroup
import com.bravimex.bravimex.sdk.models.config.BrandedSettings
import com.bravimex.bravimex.sdk.models.config.ConfigInfo
import com.bravimex.bravimex.sdk.models.response.FeedResponse
import com.bravimex.bravimex.sdk.models.response.UserProfile

interface BraviMexCache {
    
    fun getBrandSettings(): BrandedSettings?
    
    fun cacheBrandSettings(settings: BrandedSettings)
    
    /**
     * The list getters and getSortOrder have non-null return types, so they must return a value
     * even when nothing is cached, while the other getters may return null.
     */
    fun getCategories(): List<Category>
    
    fun cacheCategories(categories: List<Category>)
    
    fun getFeed(): FeedResponse?
    
    fun cacheFeed(feedResponse: FeedResponse)
    
    fun getSortOrder(): TopicsOrder
    
    fun cacheSortOrder(order: TopicsOrder)
    
    fun getUser(): PBUser?
    
    fun cacheUser(user: PBUser)
    
    /**
     * cacheUserProfile takes a nullable profile, so callers can also store the absence of a
     * profile.
     */
    fun getUserProfile(): UserProfile?
    
    fun cacheUserProfile(profile: UserProfile?)
    
    fun getConfigInfo(): ConfigInfo?
    
    fun cacheConfigInfo(configInfo: ConfigInfo)
    
    fun cacheTopics(topics: List<Topic>)
    
    fun getTopics(): List<Topic>
    
    fun cacheGroups(groups: List<UserGroup>)
    
    fun getGroups(): List<UserGroup>
    
    fun clearCache()
}
