/*
 * Builds one DAO per entity type from a shared map of configs and registers each with greenDAO's
 * base session, so calls that the session routes by entity class reach ChatMessageCacheDao or
 * PushMessageDao. Each config is cloned before its identity scope is set, so the scope belongs to
 * this session and the shared map is left unchanged. The getters return the same DAO instances for
 * the whole life of the session.
 */
package com.share.kouxiaoer.entity.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of the schema, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatMessageCacheDaoConfig;
    private final DaoConfig pushMessageDaoConfig;

    private final ChatMessageCacheDao chatMessageCacheDao;
    private final PushMessageDao pushMessageDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // If the map has no entry for this DAO class, get returns null and the clone call throws,
        // so the map must list both DAOs.
        chatMessageCacheDaoConfig = daoConfigMap.get(ChatMessageCacheDao.class).clone();
        chatMessageCacheDaoConfig.initIdentityScope(type);

        pushMessageDaoConfig = daoConfigMap.get(PushMessageDao.class).clone();
        pushMessageDaoConfig.initIdentityScope(type);

        chatMessageCacheDao = new ChatMessageCacheDao(chatMessageCacheDaoConfig, this);
        pushMessageDao = new PushMessageDao(pushMessageDaoConfig, this);

        // Links each entity class to its DAO; the session's generic methods find a DAO by looking
        // up the entity's class.
        registerDao(ChatMessageCache.class, chatMessageCacheDao);
        registerDao(PushMessage.class, pushMessageDao);
    }

    public ChatMessageCacheDao getChatMessageCacheDao() {
        return chatMessageCacheDao;
    }

    public PushMessageDao getPushMessageDao() {
        return pushMessageDao;
    }
}
