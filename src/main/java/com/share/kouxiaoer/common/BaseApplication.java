/*
 * Holds the app-wide singleton and keeps the logged-in user's state in one SharedPreferences file,
 * storing simple values directly and objects or lists as fastjson strings, where an empty string
 * means nothing is stored. onCreate opens a greenDAO session that backs two things: a local cache
 * of chat messages waiting to be sent, and a table of push records kept per stored user id, split
 * into consultation records (push type 1 or 2) and order records (push type 3). Adding or removing
 * a push record adjusts its unread count, posts a RedDotEvent on the event bus and may vibrate the
 * device. Finishing activities and logging out go through the AppManager; exitLogin clears the
 * session keys, closes activities and opens the login screen.
 */
package com.share.kouxiaoer.common;

import org.greenrobot.greendao.query.QueryBuilder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.entity.dao.ChatMessageCache;
import com.share.kouxiaoer.entity.dao.ChatMessageCacheDao;
import com.share.kouxiaoer.entity.dao.DaoMaster;
import com.share.kouxiaoer.entity.dao.DaoSession;
import com.share.kouxiaoer.entity.dao.PushMessage;
import com.share.kouxiaoer.entity.dao.PushMessageDao;
import com.share.kouxiaoer.entity.event.RedDotEvent;
import com.share.kouxiaoer.entity.resp.UserInfo;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.entity.resp.main.LocationInfo;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageType;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.MainActivity;
import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;
import com.share.kouxiaoer.ui.main.my.LoginActivity;
import com.share.kouxiaoer.util.tencent_im.TencentUtils;

import com.share.kouxiaoer.manager.AppManager;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.AppUtil;
import app.util.DateUtil;
import app.util.LogUtils;
import app.util.ObjectUtils;
import app.util.SharedPrefUtil;
import app.util.TextFormatUtils;
import app.util.VibratorUtil;

import app.event.EventBusHelper;

import org.greenrobot.greendao.database.Database;

/**
 * 文件描述：Application基类
 */
public class BaseApplication extends ShareApplication {
    /**
     * getClass() is evaluated at runtime, so a subclass instance logs under the subclass's simple
     * name, not BaseApplication.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Every preference accessor below opens this one file by name, so all keys share one
     * namespace. It is ShareApplication's file, so the older screens read the same user state.
     */
    public static final String SHARED_PREFERENCES_NAME = "shared_preferences_kouxiaoer";

    public static final String KEY_IS_FIRST = "key_is_first_open_app";//第一次打开app
    public static final String KEY_PHONE = "key_phone";//用户手机号
    public static final String KEY_APP_VERSION = "key_app_version"; //缓存的app版本号
    public static final String KEYCHAT_MESSAGE_CACHE_LIST = "key_chat_message_cache_list"; //本地缓存的聊天的消息记录：待发送成功的消息
    public static final String KEY_LOCATION_INFO = "key_location_info"; //定位信息
    public static final String KEY_USER_INFO = "key_user_info"; //用户信息
    public static final String KEY_USER_NAME = "key_user_name";//用户的真实姓名
    public static final String KEY_USER_NICK = "key_user_nick";//用户的昵称
    public static final String KEY_USER_ID = "key_user_id"; //用户id
    public static final String KEY_TOKEN = "key_token"; //用户token值
    public static final String KEY_USER_HEAD_PIC = "key_user_head_pic";//用户头像
    public static final String KEY_IS_LOGIN = "key_is_login"; //是否登录
    public static final String KEY_IS_FIRST_LOGIN = "key_is_first_login"; // 是否首次登录
    public static final String KEY_AD_INFO = "key_ad_info"; //广告图
    public static final String KEY_CONDITION_PAGE_CACHE_DATA = "key_condition_page_cache_data"; //首选项缓存

    /**
     * exitLogin resets the three IM keys together, setting the expiry to 0 so isIMLoginExpire
     * reports expired afterwards.
     */
    public static final String KEY_TENCENT_IM_USER_ID = "key_tencent_im_user_id"; //腾讯im用户id
    public static final String KEY_TENCENT_IM_USER_SIG = "key_tencent_im_user_sig"; //腾讯im用户sign
    public static final String KEY_TENCENT_IM_USER_SIG_EXPIRE = "key_tencent_im_user_sig_expire"; //腾讯im用户sign过期时间
    public static final String KEY_HOSPITAL_CARD = "key_hospital_card"; //已绑定就诊卡

    /**
     * Assigned only by initGreenDao; every DAO helper below checks it for null and quietly does
     * nothing or returns null when it is unset.
     */
    public DaoSession daoSession; //GreenDao
    /**
     * Assigned only inside getAppManager; the other manager helpers read this field directly
     * instead of calling getAppManager.
     */
    public AppManager mAppManager; //界面管理器

    /**
     * Static handle set in onCreate; getApp returns null if it is called before onCreate has run.
     */
    public static BaseApplication mApp;

    public static BaseApplication getApp() {
        return mApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static handle is set before the database is opened, so the instance is reachable
        // through getApp while initGreenDao runs.
        mApp = this;
        initGreenDao();
    }

    public void setLogin(boolean isLogin) {
        // The first-login flag only ever goes from true to false: a login while it is still true
        // clears it, and logging out with setLogin(false) never restores it.
        if (isFirstLogin() && isLogin) {
            setFirstLogin(!isLogin);
        }
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_IS_LOGIN, isLogin);
    }

    public boolean isLogin() {
        return SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_IS_LOGIN, false);
    }

    public boolean isFirstLogin() {
        return SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_IS_FIRST_LOGIN, true);
    }

    public void setFirstLogin(boolean isFirstLogin) {
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_IS_FIRST_LOGIN, isFirstLogin);
    }

    public void setUserInfo(UserInfo userInfo) {
        // A null user is stored as an empty string, which getUserInfo reads back as null, so
        // setUserInfo(null) followed by getUserInfo() returns null.
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_USER_INFO, userInfo == null ? "" : JSON.toJSONString(userInfo));
    }

    public UserInfo getUserInfo() {
        String userInfoStr = SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_USER_INFO, "");
        // Both the default value and a cleared entry arrive here as an empty string and map to
        // null; any other text goes to fastjson to be parsed.
        if (TextFormatUtils.isEmptyString(userInfoStr)) {
            return null;
        } else {
            return JSON.parseObject(userInfoStr, UserInfo.class);
        }
    }

    public void setUserName(String username) {
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_USER_NAME, username);
    }

    public String getUserName() {
        return SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_USER_NAME, "");
    }

    public void setUserNick(String nick) {
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_USER_NICK, nick);
    }

    public String getUserNick() {
        return SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_USER_NICK, "");
    }

    public void setUserId(String userId) {
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_USER_ID, userId);
    }

    public String getStoredUserId() {
        return SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_USER_ID);
    }

    public void setAppToken(String token) {
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_TOKEN, token);
    }

    public String getAppToken() {
        return SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_TOKEN, "YOUR_DEFAULT_TOKEN");
    }

    public void setTencentIMUserId(String imUserId) {
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_TENCENT_IM_USER_ID, imUserId);
    }

    public String getTencentIMUserId() {
        return SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_TENCENT_IM_USER_ID);
    }

    public void setTencentIMUserSig(String imUserSign) {
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_TENCENT_IM_USER_SIG, imUserSign);
    }

    public String getTencentIMUserSig() {
        return SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_TENCENT_IM_USER_SIG);
    }

    public void setTencentIMUserSigExpire(long imUserSignExpire) {
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_TENCENT_IM_USER_SIG_EXPIRE, imUserSignExpire);
    }

    public boolean isIMLoginExpire() {
        // Compares the current time with the stored expiry, which defaults to 0 when unset. For
        // example, with expiry 1000, a time of 999 gives false and 1000 gives true; an unset or
        // reset expiry always gives true.
        boolean isExpire = DateUtil.currentMillis() >= SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_TENCENT_IM_USER_SIG_EXPIRE, 0L);
        LogUtils.log(TAG, "腾讯im登录是否过期：" + isExpire);
        return isExpire;
    }

    public void setUserHeadPic(String headPic) {
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_USER_HEAD_PIC, headPic);
    }

    public String getUserHeadPic() {
        return SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_USER_HEAD_PIC, "");
    }

    public void setFirstOpenApp(boolean isFirst) {
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_IS_FIRST, isFirst);
    }

    public boolean isFirstOpenApp() {
        return SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_IS_FIRST, true);
    }

    public void setPhone(String phone) {
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_PHONE, phone);
    }

    public String getPhone() {
        return SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_PHONE, "");
    }

    //获取有无新版本：true-新版本，false-旧版本
    public boolean isNewVersion() {
        String appVersionCache = SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_APP_VERSION, "");
        // Reports a new version when nothing is cached or the cached string differs from "5.6.7".
        // For example, "" gives true, "5.6.6" gives true and "5.6.7" gives false, so it stays true
        // until updateVersion writes that string.
        return TextFormatUtils.isEmpty(appVersionCache) || !ObjectUtils.equals(appVersionCache, "5.6.7");
    }

    //更新版本
    public void updateVersion() {
        // Writes the same literal that isNewVersion compares against, so the two must be changed
        // together.
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_APP_VERSION, "5.6.7");
    }

    public void setLocation(LocationInfo locationInfo) {
        // Unlike the other object setters, there is no null branch here; whatever toJSONString
        // returns is stored as it is.
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_LOCATION_INFO, JSON.toJSONString(locationInfo));
    }

    public LocationInfo getLocation() {
        String locStr = SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_LOCATION_INFO, "");
        if (TextFormatUtils.isEmptyString(locStr)) {
            return null;
        } else {
            return JSON.parseObject(locStr, LocationInfo.class);
        }
    }

    public void setValvoBexList(List<ValvoBex> valvoBexList) {
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_HOSPITAL_CARD, valvoBexList == null ? "" : JSON.toJSONString(valvoBexList));
    }

    public List<ValvoBex> getValvoBexList() {
        String valvoBexListStr = SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_HOSPITAL_CARD, "");
        if (TextFormatUtils.isEmptyString(valvoBexListStr)) {
            return null;
        } else {
            // Lists are stored as a JSON array and parsed back into a list of the given element
            // type.
            return JSON.parseArray(valvoBexListStr, ValvoBex.class);
        }
    }

    public void setAdInfo(AdInfo adInfo) {
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_AD_INFO, adInfo == null ? "" : JSON.toJSONString(adInfo));
    }

    public AdInfo getAdInfo() {
        String adInfoStr = SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_AD_INFO, "");
        if (TextFormatUtils.isEmptyString(adInfoStr)) {
            return null;
        } else {
            return JSON.parseObject(adInfoStr, AdInfo.class);
        }
    }

    public void setConditionPageTypeList(List<ConditionConllectPageType> pageTypeList) {
        SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).put(KEY_CONDITION_PAGE_CACHE_DATA, pageTypeList == null ? "" : JSON.toJSONString(pageTypeList));
    }

    public List<ConditionConllectPageType> getConditionPageTypeList() {
        String pageTypeJson = SharedPrefUtil.of(this, SHARED_PREFERENCES_NAME).get(KEY_CONDITION_PAGE_CACHE_DATA, "");
        if (TextFormatUtils.isEmptyString(pageTypeJson)) {
            return null;
        } else {
            return JSON.parseArray(pageTypeJson, ConditionConllectPageType.class);
        }
    }

    /**
     * 初始化GreenDao
     */
    public void initGreenDao() {
        // DevOpenHelper is greenDAO's development helper: on a schema version upgrade it drops all
        // tables and recreates them, so cached rows are not migrated.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "kouxiaoer-db");
        Database database = devOpenHelper.getWritableDb();
        // Runs on the main thread from onCreate and opens a writable database before any DAO call
        // can be made.
        daoSession = new DaoMaster(database).newSession();
    }

    /**
     * 前台，缓存未发送成功的聊天记录
     */
    public void addChatMessageCache(ChatMessageCache cache) {
        if (daoSession != null && cache != null) {
            QueryBuilder<ChatMessageCache> queryBuilder = daoSession.getChatMessageCacheDao().queryBuilder();
            // A row counts as the same cached message only when both the consultation id and the
            // message id match.
            queryBuilder.where(ChatMessageCacheDao.Properties.ConsultationID.eq(cache.getConsultationID()),
                    ChatMessageCacheDao.Properties.Id.eq(cache.getId()));
            // greenDAO's unique() returns null when nothing matches and throws when more than one
            // row matches.
            ChatMessageCache chatMessageCacheOld = queryBuilder.build().unique();
            if (chatMessageCacheOld != null) {
                // On a match the passed entity replaces the stored row through update; it does not
                // merge field by field as the push helpers do.
                daoSession.getChatMessageCacheDao().update(cache);
                LogUtils.log(TAG, "咨询-聊天缓存-更新咨询:" + JSON.toJSONString(cache));
            } else {
                daoSession.getChatMessageCacheDao().insert(cache);
                LogUtils.log(TAG, "咨询-聊天缓存-插入咨询" + JSON.toJSONString(cache));
            }
        }
    }

    /**
     * 前台，获取未发送成功的聊天记录
     */
    public List<ChatMessageCache> getChatMessageCacheByRecordId(String recordId) {
        // Returns null, not an empty list, when the session is missing or the record id is empty;
        // callers must check for null.
        if (daoSession != null && !TextFormatUtils.isEmpty(recordId)) {
            LogUtils.log(TAG, "咨询-聊天缓存（待发送的）-获取咨询id:" + recordId + "聊天信息记录");
            QueryBuilder<ChatMessageCache> queryBuilder = daoSession.getChatMessageCacheDao().queryBuilder();
            queryBuilder.where(ChatMessageCacheDao.Properties.ConsultationID.eq(recordId));
            return queryBuilder.build().list();
        } else {
            return null;
        }
    }

    /**
     * 前台，删除已经发送成功的聊天记录
     */
    public void deleteChatMessageCache(ChatMessageCache cache) {
        if (daoSession != null && cache != null) {
            // Deletes by the entity's key, so the passed object must carry the id of a stored row.
            daoSession.getChatMessageCacheDao().delete(cache);
            LogUtils.log(TAG, "咨询-聊天缓存-刪除已发送成功的聊天信息记录");
        }
    }


    /**
     * 后台，获取咨询id的记录
     */
    public List<PushMessage> getPushConsultationList() {
        if (daoSession != null) {
            QueryBuilder<PushMessage> queryBuilder = daoSession.getPushMessageDao().queryBuilder();
            // Limits results to the currently stored user id and push types 1 and 2, so another
            // user's rows are never returned.
            queryBuilder.where(PushMessageDao.Properties.UserId.eq(getStoredUserId()),
                    PushMessageDao.Properties.PushType.in(1, 2));
            return queryBuilder.build().list();
        }
        return null;
    }

    /**
     * 后台，添加或更新-推送-咨询会话id记录
     */
    public void addPushConsultation(PushMessage pushMessage) {
        if (daoSession != null && pushMessage != null) {
            LogUtils.log(TAG, "Push-添加或更新-推送咨询会话id记录");
            QueryBuilder<PushMessage> pushMessageQueryBuilder = daoSession.getPushMessageDao().queryBuilder();
            pushMessageQueryBuilder.where(PushMessageDao.Properties.UserId.eq(getStoredUserId()),
                    PushMessageDao.Properties.PushType.in(1, 2),
                    PushMessageDao.Properties.RelationId.eq(pushMessage.getRelationId()));
            // The lookup key is user id, push type 1 or 2, and relation id; duplicate rows under
            // that key would make unique() throw.
            PushMessage pushMessageOld = pushMessageQueryBuilder.build().unique();
            if (pushMessageOld != null) {
                LogUtils.log(TAG, "Push-添加或更新-推送咨询会话id记录---存在，正在更新");
                // Unread counts add up instead of being replaced. For example, a stored 2 plus an
                // incoming 1 saves 3, while title, content and update time take the newest values.
                pushMessageOld.setRedDotCount(pushMessageOld.getRedDotCount() + pushMessage.getRedDotCount());
                pushMessageOld.setTitle(pushMessage.getTitle());
                pushMessageOld.setContent(pushMessage.getContent());
                pushMessageOld.setUpdateTime(new Date());
                daoSession.getPushMessageDao().update(pushMessageOld);
            } else {
                // A new record is inserted as given; later queries filter on the stored user id,
                // so it is found only if its own user id equals that value.
                daoSession.insert(pushMessage);
                LogUtils.log(TAG, "Push-添加或更新-送咨询会话id记录---不存在");
            }

            // The event is posted whether the record was updated or inserted.
            EventBusHelper.getInstance().post(new RedDotEvent("red_dot_update_home_consultation"));
            // Vibrates only while the app is in the foreground and the top activity is not a
            // ChatActivity.
            if (AppUtil.isAppInForeground(this)) {
                if (currentActivity() != null && !(currentActivity() instanceof ChatActivity)) {
                    // This pattern differs from the one in addPushOrder only in its third entry.
                    VibratorUtil.vibrate(this, new long[]{0, 300, 100, 300}, -1);
                }
            }
            LogUtils.log(TAG, "Push-添加或更新-推送咨询会话id记录-成功");
        }
    }

    /**
     * 咨询消息-会话id-移除-推送咨询会话id记录
     */
    public void removePushConsultation(String relationId) {
        if (daoSession != null && !TextFormatUtils.isEmpty(relationId)) {
            QueryBuilder<PushMessage> pushMessageQueryBuilder = daoSession.getPushMessageDao().queryBuilder();
            pushMessageQueryBuilder.where(PushMessageDao.Properties.UserId.eq(getStoredUserId()),
                    PushMessageDao.Properties.PushType.in(1, 2),
                    PushMessageDao.Properties.RelationId.eq(relationId));
            PushMessage pushMessage = pushMessageQueryBuilder.build().unique();
            if (pushMessage != null) {
                daoSession.getPushMessageDao().delete(pushMessage);
                LogUtils.log(TAG, "Push-移除-推送咨询会话id记录-成功");
            }
            // The event is posted even when no matching row existed, so listeners re-read the
            // count either way.
            EventBusHelper.getInstance().post(new RedDotEvent("red_dot_update_home_consultation"));
        }
    }

    /**
     * 获取未读消息总数量
     */
    public int pushConsultationRedDotCount() {
        int count = 0;
        List<PushMessage> pushMessages = getPushConsultationList();
        if (pushMessages != null && pushMessages.size() > 0) {
            for (int i = 0; i < pushMessages.size(); i++) {
                // The query already limits rows to this user id; this check repeats that filter.
                // For example, stored counts 3 and 2 give 5. Returns 0 when the session is missing
                // or no rows match.
                if (ObjectUtils.equals(getStoredUserId(), pushMessages.get(i).getUserId())) {
                    count += pushMessages.get(i).getRedDotCount();
                }
            }
        }
        return count;
    }


    /**
     * 后台，获取订单id的记录集合
     */
    public List<PushMessage> getPushOrderList() {
        if (daoSession != null) {
            QueryBuilder<PushMessage> queryBuilder = daoSession.getPushMessageDao().queryBuilder();
            // Order records are counted only if their category is 1 or 11 and their type is one of
            // the listed values. A push type 3 record outside these sets can still be stored by
            // addPushOrder, but it is not counted here or deleted by removeAllPushOrder.
            queryBuilder.where(PushMessageDao.Properties.UserId.eq(getStoredUserId()),
                    PushMessageDao.Properties.PushType.eq(3),
                    PushMessageDao.Properties.Category.in(1, 11),
                    PushMessageDao.Properties.Type.in(2, 3,
                            4, 6,
                            7, 10,
                            11, 12,
                            19
                    ));
            return queryBuilder.build().list();
        }
        return null;
    }

    /**
     * 后台，添加或更新-推送-订单id记录
     */
    public void addPushOrder(PushMessage pushMessage) {
        if (daoSession != null && pushMessage != null) {
            LogUtils.log(TAG, "Push-添加或更新-推送订单");

            QueryBuilder<PushMessage> pushMessageQueryBuilder = daoSession.getPushMessageDao().queryBuilder();
            // The match uses push type 3 and relation id only, with no category or type filter,
            // unlike getPushOrderList.
            pushMessageQueryBuilder.where(PushMessageDao.Properties.UserId.eq(getStoredUserId()),
                    PushMessageDao.Properties.PushType.eq(3),
                    PushMessageDao.Properties.RelationId.eq(pushMessage.getRelationId()));
            PushMessage pushMessageOld = pushMessageQueryBuilder.build().unique();
            if (pushMessageOld != null) {
                // Same merge as for consultations: red dot counts are summed, and title, content
                // and update time are overwritten.
                pushMessageOld.setRedDotCount(pushMessageOld.getRedDotCount() + pushMessage.getRedDotCount());
                pushMessageOld.setTitle(pushMessage.getTitle());
                pushMessageOld.setContent(pushMessage.getContent());
                pushMessageOld.setUpdateTime(new Date());
                daoSession.getPushMessageDao().update(pushMessageOld);
                LogUtils.log(TAG, "Push-添加或更新-推送订单id记录---存在，正在更新");
            } else {
                daoSession.insert(pushMessage);
                LogUtils.log(TAG, "Push-添加或更新-推送订单id记录---不存在");
            }

            // Carries the category, type and relation id so listeners can tell which order
            // changed.
            EventBusHelper.getInstance().post(new RedDotEvent("red_dot_update_my_order", pushMessage.getCategory(), pushMessage.getType(), pushMessage.getRelationId()));
            if (AppUtil.isAppInForeground(this)) {
                if (currentActivity() != null && !(currentActivity() instanceof ChatActivity)) {
                    VibratorUtil.vibrate(this, new long[]{0, 300, 200, 300}, -1);
                }
            }
            LogUtils.log(TAG, "Push-添加或更新-推送订单id记录-成功");
        }
    }

    /**
     * 订单状态-订单id-移除-推送订单id记录
     */
    public void removePushOrder(int orderType, String relationId) {
        // orderType is not part of the query; it is only passed along in the posted event.
        if (daoSession != null && !TextFormatUtils.isEmpty(relationId)) {
            QueryBuilder<PushMessage> pushMessageQueryBuilder = daoSession.getPushMessageDao().queryBuilder();
            pushMessageQueryBuilder.where(PushMessageDao.Properties.UserId.eq(getStoredUserId()),
                    PushMessageDao.Properties.PushType.eq(3),
                    PushMessageDao.Properties.RelationId.eq(relationId));
            PushMessage pushMessage = pushMessageQueryBuilder.build().unique();
            if (pushMessage != null) {
                daoSession.getPushMessageDao().delete(pushMessage);
                LogUtils.log(TAG, "Push-移除-推送订单id记录-成功");
            }
            // As in removePushConsultation, the event is posted even when nothing was deleted.
            EventBusHelper.getInstance().post(new RedDotEvent("red_dot_update_my_order", orderType, relationId));
        }
    }

    /**
     * 移除所有-推送订单id记录
     */
    public void removeAllPushOrder() {
        if (daoSession != null) {
            List<PushMessage> pushOrderList = getPushOrderList();
            if (pushOrderList != null && pushOrderList.size() > 0) {
                // Deletes every listed row in one transaction; rows excluded by the category or
                // type filters of getPushOrderList stay in place.
                daoSession.getPushMessageDao().deleteInTx(pushOrderList);
            }
            // Posted even when the list was empty or null.
            EventBusHelper.getInstance().post(new RedDotEvent("red_dot_update_my_order"));
            LogUtils.log(TAG, "Push-移除所有-推送订单id记录-成功");
        }
    }

    /**
     * 获取所有-推送订单-未读消息总数量
     */
    public int pushOrderRedDotCount() {
        int count = 0;
        List<PushMessage> pushMessages = getPushOrderList();
        if (pushMessages != null && pushMessages.size() > 0) {
            for (int i = 0; i < pushMessages.size(); i++) {
                if (ObjectUtils.equals(getStoredUserId(), pushMessages.get(i).getUserId())) {
                    count += pushMessages.get(i).getRedDotCount();
                }
            }
        }
        return count;
    }

    /**
     * 获取当前Activity
     */
    public Activity currentActivity() {
        // Reads mAppManager directly, so getAppManager must have been called at least once before
        // this or any finish helper runs.
        return mAppManager.currentActivity();
    }

    /**
     * 获得堆栈管理类
     */
    public AppManager getAppManager() {
        // Fetches the AppManager singleton on first use and keeps it in the field used by the
        // other helpers.
        if (mAppManager == null) {
            mAppManager = AppManager.getInstance();
        }
        return mAppManager;
    }

    public void finishActivity() {
        mAppManager.finishCurrentActivity();
    }

    public void finishActivity(Activity activity) {
        mAppManager.finishActivity(activity);
    }

    public void finishAllActivity() {
        mAppManager.finishAllActivity();
    }

    public void finishAllActivity(boolean excludeMainTab) {
        // Removal goes through the iterator so entries can be dropped from the manager's
        // collection while it is being walked.
        Iterator<Activity> it = mAppManager.getActivities().iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // MainActivity is handled separately: true finishes it as well, false leaves it
            // running. Every other activity is always finished.
            if (activity instanceof MainActivity) {
                if (excludeMainTab) {
                    activity.finish();
                    it.remove();
                }
            } else {
                activity.finish();
                it.remove();
            }
        }
    }

    /**
     * 退出登录
     */
    public void exitLogin(Context context) {
        // Defaults the tab index passed on to the login screen to 0.
        exitLogin(context, 0);
    }

    /**
     * 退出登录
     * currentTabIndex 当前所处的主tab
     */
    public void exitLogin(Context context, int currentTabIndex) {
        //登出腾讯im
        TencentUtils.logout();
        //恢复登录状态
        setLogin(false);
        //清除保存的用户数据
        setUserInfo(null);
        // Clears the in-memory user as well as the stored JSON, so neither source still returns
        // the old user.
        UserSession.setUser((UserInfo) null);
        setUserHeadPic("");
        setAppToken("");
        setUserName("");
        setTencentIMUserId("");
        setTencentIMUserSig("");
        // An expiry of 0 is always at or before the current time, so isIMLoginExpire returns true
        // after logout.
        setTencentIMUserSigExpire(0);
        // Passing false keeps MainActivity alive under the login screen; the phone, nick and
        // stored user id keep their stored values.
        finishAllActivity(false);
        Bundle bundle = new Bundle();
        // The tab index rides along in the bundle under "mainTabIndex" so the login screen
        // receives it.
        bundle.putInt("mainTabIndex", currentTabIndex); //带入主tab
        ActivityNavigator.navigate(context, LoginActivity.class, bundle);
    }

    /**
     * 退出程序
     */
    public void exitApp(Boolean isBackground) {
        LogUtils.log(TAG, "退出程序");
        // Reads mAppManager directly, with no null check.
        mAppManager.exitApp(this, isBackground);
    }

    public void onBackPressed() {
        mAppManager.onBackPressed();
    }
}
