/*
 * Declares post reads and writes on top of BaseDao, mixing reactive results (Maybe, Flowable),
 * paging factories and plain calls that return values directly.
 */
package com.bravimex.bravimex.db.dao;

import androidx.paging.DataSource;

import com.bravimex.bravimex.sdk.models.PBPost;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public interface PBPostDao extends BaseDao<PBPost> {

    Maybe<List<PBPost>> listAll();

    DataSource.Factory<Integer, PBPost> listAllPaged();

    Flowable<List<PBPost>> search(String term);

    Maybe<PBPost> findById(int id);

    void clearAll();

    Maybe<List<PBPost>> listFeatured();

    Maybe<List<PBPost>> listBookmarks();

    List<PBPost> listAllBookmarks();

    DataSource.Factory<Integer, PBPost> listAllBookmarksPaged();

    /**
     * Returns the post itself rather than a Maybe, so the lookup completes on the calling thread
     * before returning.
     */
    PBPost findByIdDirect(int id);

}
