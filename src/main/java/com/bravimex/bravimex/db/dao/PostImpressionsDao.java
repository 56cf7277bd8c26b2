/*
 * Impression storage: BaseDao writes plus a stream of all stored impressions.
 */
package com.bravimex.bravimex.db.dao;

import com.bravimex.bravimex.sdk.models.PostImpression;

import io.reactivex.Flowable;

import java.util.List;

public interface PostImpressionsDao extends BaseDao<PostImpression> {

    Flowable<List<PostImpression>> listAll();

}
