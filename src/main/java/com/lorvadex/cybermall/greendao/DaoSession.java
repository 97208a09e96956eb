/*
 * Holds one greenDAO session over a database. It builds the GoodsDBDao and SearchDBDao from
 * per-session copies of their configs, and registers each under its entity class so the base
 * session's generic calls can reach them.
 */
package com.lorvadex.cybermall.greendao;

import com.lorvadex.cybermall.db.GoodsDB;
import com.lorvadex.cybermall.db.SearchDB;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig goodsDBDaoConfig;
    private final DaoConfig searchDBDaoConfig;

    private final GoodsDBDao goodsDBDao;
    private final SearchDBDao searchDBDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // The shared config is cloned so that each session gets its own identity scope of the
        // given type; a map without this DAO's entry throws here.
        goodsDBDaoConfig = daoConfigMap.get(GoodsDBDao.class).clone();
        goodsDBDaoConfig.initIdentityScope(type);

        searchDBDaoConfig = daoConfigMap.get(SearchDBDao.class).clone();
        searchDBDaoConfig.initIdentityScope(type);

        goodsDBDao = new GoodsDBDao(goodsDBDaoConfig, this);
        searchDBDao = new SearchDBDao(searchDBDaoConfig, this);

        registerDao(GoodsDB.class, goodsDBDao);
        registerDao(SearchDB.class, searchDBDao);
    }
    
    /**
     * Empties both identity scopes, so later loads read rows from the database again.
     */
    public void clear() {
        goodsDBDaoConfig.clearIdentityScope();
        searchDBDaoConfig.clearIdentityScope();
    }

    public GoodsDBDao getGoodsDBDao() {
        return goodsDBDao;
    }

    public SearchDBDao getSearchDBDao() {
        return searchDBDao;
    }

}
