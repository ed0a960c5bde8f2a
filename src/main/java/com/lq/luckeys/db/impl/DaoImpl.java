/*
 * Gives any entity type a generic xUtils DbUtils store: each instance opens a database named after
 * the entity class's simple name and keeps that class for whole-table operations. Every operation
 * catches DbException, prints the stack trace and carries on, so callers never see a failure.
 * Writes then return silently, and queryAll returns null.
 */
package com.lq.luckeys.db.impl;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lq.luckeys.db.IDao;

import java.util.List;

/**
 * 数据接口
 */
public class DaoImpl<T> implements IDao<T> {

    protected DbUtils mDbUtils;

    /**
     * Held as Class<?> rather than Class<T>, so findAll hands back an untyped list and queryAll
     * needs the unchecked cast below.
     */
    protected Class<?> mClass;

    public DaoImpl(Context context,Class<T> clazz) {
        // The database name is clazz.getSimpleName(), so every DaoImpl built for the same entity
        // class opens the same database.
        mDbUtils = DbUtils.create(context, clazz.getSimpleName());
        mClass = clazz;
    }

    @Override
    public void insert(T t) {
        try {
            mDbUtils.save(t);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insert(List<T> datas) {
        try {
            mDbUtils.saveAll(datas);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delete(T t) {
        try {
            mDbUtils.delete(t);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteAll() {
        try {
            // mClass picks the table, so this clears every row of the entity type, not just the
            // rows this instance saved.
            mDbUtils.deleteAll(mClass);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<T> queryAll() {
        List<T> list = null;
        try {
            list = (List<T>) mDbUtils.findAll(mClass);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public List<T> query(int page, int pageSize) {
        return null;
    }

}
