/*
 * Gives each session its own copy of every DAO config, with an identity scope of the requested
 * type, and builds one DAO per entity on top of it. Each DAO is then registered under its entity
 * class. DbManager keeps one such session and reaches the tables through the three getters. clear
 * empties the cached entities of all three.
 */
package com.quaralix.yxkc.db.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * (written in greenDAO's generated form)
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig aMapCityEntityDaoConfig;
    private final DaoConfig historyPoiItemEntityDaoConfig;
    private final DaoConfig pushEntityDaoConfig;

    private final AMapCityEntityDao aMapCityEntityDao;
    private final HistoryPoiItemEntityDao historyPoiItemEntityDao;
    private final PushEntityDao pushEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same DaoMaster map. A DAO class not registered there makes get return null and this line
        // throw.
        aMapCityEntityDaoConfig = daoConfigMap.get(AMapCityEntityDao.class).clone();
        aMapCityEntityDaoConfig.initIdentityScope(type);

        historyPoiItemEntityDaoConfig = daoConfigMap.get(HistoryPoiItemEntityDao.class).clone();
        historyPoiItemEntityDaoConfig.initIdentityScope(type);

        pushEntityDaoConfig = daoConfigMap.get(PushEntityDao.class).clone();
        pushEntityDaoConfig.initIdentityScope(type);

        aMapCityEntityDao = new AMapCityEntityDao(aMapCityEntityDaoConfig, this);
        historyPoiItemEntityDao = new HistoryPoiItemEntityDao(historyPoiItemEntityDaoConfig, this);
        pushEntityDao = new PushEntityDao(pushEntityDaoConfig, this);

        registerDao(AMapCityEntity.class, aMapCityEntityDao);
        registerDao(HistoryPoiItemEntity.class, historyPoiItemEntityDao);
        registerDao(PushEntity.class, pushEntityDao);
    }

    public void clear() {
        // Only the caches are dropped; rows in the database are untouched, and the next query
        // reads them afresh.
        aMapCityEntityDaoConfig.clearIdentityScope();
        historyPoiItemEntityDaoConfig.clearIdentityScope();
        pushEntityDaoConfig.clearIdentityScope();
    }

    public AMapCityEntityDao getAMapCityEntityDao() {
        return aMapCityEntityDao;
    }

    public HistoryPoiItemEntityDao getHistoryPoiItemEntityDao() {
        return historyPoiItemEntityDao;
    }

    public PushEntityDao getPushEntityDao() {
        return pushEntityDao;
    }

}
