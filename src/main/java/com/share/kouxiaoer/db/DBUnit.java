/*
 * Stores and reads shopping-cart items through one shared instance that wraps DBOpenHelper. Each
 * public operation opens a writable database, runs one insert, delete, update or query against the
 * shoppingcart table, and closes the database before returning, so callers need no open/close
 * pairing of their own. Rows are keyed by shop id or creator id. They map to and from
 * PersonalOrderDetailBean; the image list is flattened to a string on insert and split back on
 * query.
 */
package com.share.kouxiaoer.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.share.kouxiaoer.model.PersonalOrderDetailBean;
import com.share.uitool.base.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DBUnit {
    private static DBUnit instance;
    private DBOpenHelper helper;
    private SQLiteDatabase sqldb;
    private ContentValues values;
    @SuppressWarnings("unused")
    private Context ctx;

    private DBUnit() {
        helper = new DBOpenHelper();
    }

    /**
     * Lazily creates the sole instance. The method is synchronized so two threads cannot each
     * build one, and every caller shares its database helper.
     */
    public synchronized static DBUnit getInstance() {
        if (instance == null) {
            instance = new DBUnit();
        }
        return instance;
    }

    /**
     * 打开数据库
     */
    public void open() {
        sqldb = helper.getWritableDatabase();
    }

    /**
     * 关闭数据库
     */
    public void close() {
        if (sqldb != null && sqldb.isOpen()) {
            sqldb.close();
        }
        helper.close();
    }

    /**
     * 添加预订信息
     */
    public int insert(PersonalOrderDetailBean bean) {
        open();
        values = new ContentValues();
        values.put("shopid", bean.getID());
        // A newly inserted item always starts with a count of 1, whatever the bean holds; update()
        // changes it later.
        values.put("count", 1);
        values.put("creatorname", bean.getCreatorName());
        values.put("companyid", bean.getCompanyID());
        values.put("crearedate", bean.getCreateDate());
        values.put("hintnum", bean.getHitNum());
        values.put("newsinfo", bean.getNewsInfo());
        values.put("sort", bean.getSort());
        values.put("strcreatedate", bean.getStrCreateDate());
        values.put("newstitle", bean.getNewsTitle());
        values.put("tel", bean.getPhone());
        values.put("issoldout", bean.getIsSoldOut());
        values.put("toppic", bean.getTopPic());
        values.put("info", bean.getInfo());
        values.put("creatorid", bean.getCreatorID());
        values.put("newstypename", bean.getNewsTypeName());
        values.put("price", bean.getPrice());
        values.put("newstype", bean.getNewsType());
        List<String> shopimgs = bean.getShopImg();
        // Images are stored as List.toString(): a list of a.jpg and b.jpg becomes "[a.jpg,
        // b.jpg]", and a null list stays null. strToList reverses this.
        String imgs = null;
        if (shopimgs != null) {
            imgs = shopimgs.toString();
        }
        values.put("shopimgs", imgs);
        values.put("number", bean.getNumber());
        values.put("preprice", bean.getPreferentialPrice());
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, which is narrowed here
        // to int. The nullColumnHack name only matters when the ContentValues are empty.
        int num = (int) sqldb.insert("shoppingcart", "empty", values);
        close();
        return num;
    }

    /**
     * 根据shopid删除
     */
    public int delete(String shopid) {
        open();
        String[] args = { shopid };
        // Removes every row with this shop id and returns how many were deleted, 0 when none
        // matched.
        int i = sqldb.delete("shoppingcart", "shopid=?", args);
        close();
        return i;
    }

    /**
     * 修改商品数量
     */
    public int update(PersonalOrderDetailBean bean, int groguettesCount) {
        open();
        values = new ContentValues();
        values.put("count", groguettesCount);

        String[] args = { bean.getID() };
        // Only the count column changes, for every row matching the bean's id; the return value is
        // the number of rows updated.
        int update = sqldb.update("shoppingcart", values, "shopid=?", args);
        close();
        return update;
    }

    /**
     * 根据创建人ID获取所有内容
     */
    public ArrayList<PersonalOrderDetailBean> query(String CreatorId) {
        open();

        String[] args = { CreatorId };
        Cursor cur = sqldb.query("shoppingcart", null, "creatorid=?", args, null, null, null, null);
        ArrayList<PersonalOrderDetailBean> beans = new ArrayList<PersonalOrderDetailBean>();
        // Walks the cursor by position, so an empty result gives an empty list, never null.
        // Columns not read here, such as tel or creatorname, stay unset on the returned beans.
        for (int i = 0; i < cur.getCount(); i++) {
            cur.moveToPosition(i);
            PersonalOrderDetailBean bean = new PersonalOrderDetailBean();
            bean.setID(cur.getString(cur.getColumnIndex("shopid")));
            bean.setInfo(cur.getString(cur.getColumnIndex("info")));
            bean.setTopPic(cur.getString(cur.getColumnIndex("toppic")));
            bean.setPrice(cur.getDouble(cur.getColumnIndex("price")));
            bean.setShopImg(strToList(cur.getString(cur
                    .getColumnIndex("shopimgs"))));
            bean.setPreferentialPrice(cur.getDouble(cur
                    .getColumnIndex("preprice")));
            bean.setCount(cur.getInt(cur.getColumnIndex("count")));
            bean.setNewsInfo(cur.getString(cur.getColumnIndex("newsinfo")));
            bean.setNewsType(cur.getString(cur.getColumnIndex("newstype")));
            bean.setNewsTypeName(cur.getString(cur.getColumnIndex("newstypename")));
            bean.setNewsTitle(cur.getString(cur.getColumnIndex("newstitle")));
            bean.setNumber(cur.getInt(cur.getColumnIndex("number")));
            // Every loaded item comes back marked as checked.
            bean.setChecked(true);
            beans.add(bean);
        }
        cur.close();
        close();
        return beans;
    }

    /**
     * Reverses the insert format: "[a.jpg, b.jpg]" loses its brackets to become "a.jpg, b.jpg",
     * splits on commas into "a.jpg" and " b.jpg", and each part is trimmed. Null or empty input
     * returns null. An image name that itself contains a comma comes back as two entries.
     */
    private ArrayList<String> strToList(String strimgs) {
        // 将List.toString()的格式还原为列表
        if (StringUtil.isNullOrEmpty(strimgs)) {
            return null;
        }
        String strImg = strimgs.replace("[", "");
        strImg = strImg.replace("]", "");
        String array[] = strImg.split(",");
        if (array.length > 0) {
            ArrayList<String> strims = new ArrayList<String>();
            for (String str : array) {
                strims.add(str.trim());
            }
            return strims;
        }
        return null;
    }

    /**
     * 根据shopid获取商品数量
     */
    public int getCount(String shopId) {
        open();
        String[] selectionArgs = { shopId };
        // Returns the count of the first row for this shop id, or 0 when the item is not in the
        // cart.
        Cursor cur = sqldb.rawQuery("select count from shoppingcart where shopid=?", selectionArgs);
        int i = 0;
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            i = cur.getInt(cur.getColumnIndex("count"));
        }
        cur.close();
        close();
        return i;
    }

}
