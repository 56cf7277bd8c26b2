/*
 * Stored-user access: one reactive user lookup, a full wipe, plus BaseDao writes.
 */
package com.bravimex.bravimex.db.dao;

import com.bravimex.bravimex.sdk.models.PBUser;

import io.reactivex.Maybe;

public interface PBUserDao extends BaseDao<PBUser> {

    Maybe<PBUser> findUser();

    void clearAll();

}
