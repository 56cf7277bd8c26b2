/*
 * Generic write contract (insert, batch insert, delete, update) that each entity DAO extends.
 */
package com.bravimex.bravimex.db.dao;

import java.util.List;

interface BaseDao<T> {

    void insert(T model);

    void insertAll(T... models);

    void insertAll(List<T> models);

    void delete(T model);

    void update(T model);

}
