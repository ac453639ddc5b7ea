package com.quaralix.yxkc.db;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.quaralix.yxkc.app.ClientApp;
import com.quaralix.yxkc.db.entity.AMapCityEntity;
import com.quaralix.yxkc.db.entity.AMapCityEntityDao;
import com.quaralix.yxkc.db.entity.DaoMaster;
import com.quaralix.yxkc.db.entity.DaoSession;
import com.quaralix.yxkc.db.entity.HistoryPoiItemEntity;
import com.quaralix.yxkc.db.entity.HistoryPoiItemEntityDao;
import com.quaralix.yxkc.db.entity.PushEntity;
import com.quaralix.yxkc.db.entity.PushEntityDao;
import com.quaralix.yxkc.thirdparty.push.PushBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's local database (greenDAO): the city table used by the pickers, the address history
 * and the ids of push messages already handled.
 * <p>
 * ClientApp opens it on its init thread, while the launcher may ask for the city table first on
 * the main thread, so the session is opened on first use by whichever caller comes first.
 */
public class DbManager {

    private static final String TAG = "DbManager";
    private static final String DB_NAME = "client.db";
    /** The bundled city list: adcode,citycode,name,level,parent adcode,center ("lng;lat"). */
    static final String CITY_ASSET = "amap_city.csv";

    private static volatile DbManager instance;

    private Context context;
    private DaoSession daoSession;

    private DbManager() {
    }

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    /** Opens the database; later calls keep the session already open. */
    public synchronized void init(Context context) {
        if (daoSession == null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this.context, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            init(ClientApp.getInstance());
        }
        return daoSession;
    }

    /** Loads the bundled city list into the city table when the table is empty. */
    public synchronized void initAmapCityEntityIfNeeded() {
        AMapCityEntityDao dao = getDaoSession().getAMapCityEntityDao();
        if (dao.count() > 0) {
            return;
        }
        try {
            List<AMapCityEntity> cities = readCities(context.getAssets().open(CITY_ASSET));
            dao.insertInTx(cities);
            Log.i(TAG, "city table filled: " + cities.size());
        } catch (IOException e) {
            Log.e(TAG, "city list not loaded", e);
        }
    }

    static List<AMapCityEntity> readCities(InputStream in) throws IOException {
        List<AMapCityEntity> cities = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split(",", -1);
                if (f.length < 6) {
                    continue;
                }
                cities.add(new AMapCityEntity(null, f[0], f[1], f[2], f[3], f[4], f[5].replace(';', ',')));
            }
        } finally {
            reader.close();
        }
        return cities;
    }

    /** The area with this adcode, or null. */
    public AMapCityEntity getAMapCityEntity(String adcode) {
        if (TextUtils.isEmpty(adcode)) {
            return null;
        }
        return first(getDaoSession().getAMapCityEntityDao().queryBuilder()
                .where(AMapCityEntityDao.Properties.Adcode.eq(adcode))
                .limit(1).list());
    }

    /**
     * The area with this name, or null. Where a province and its city share a name (北京市), the
     * city is returned.
     */
    public AMapCityEntity getAMapCityEntityByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        List<AMapCityEntity> list = getDaoSession().getAMapCityEntityDao().queryBuilder()
                .where(AMapCityEntityDao.Properties.Name.eq(name))
                .list();
        for (AMapCityEntity entity : list) {
            if ("city".equals(entity.getLevel())) {
                return entity;
            }
        }
        return first(list);
    }

    /**
     * The city an adcode lies in: the city itself, the parent of a district, or, for a district
     * missing from the table, the city whose code shares its first four digits. Null for a
     * province or an unknown code.
     */
    public AMapCityEntity getCityAMapCityEntity(String adcode) {
        if (TextUtils.isEmpty(adcode)) {
            return null;
        }
        AMapCityEntity entity = getAMapCityEntity(adcode);
        if (entity != null) {
            if ("city".equals(entity.getLevel())) {
                return entity;
            }
            if ("district".equals(entity.getLevel())) {
                return getAMapCityEntity(entity.getParent());
            }
            return null;
        }
        if (adcode.length() == 6 && !adcode.endsWith("00")) {
            AMapCityEntity city = getAMapCityEntity(adcode.substring(0, 4) + "00");
            if (city != null && "city".equals(city.getLevel())) {
                return city;
            }
        }
        return null;
    }

    /** Stores a picked address as the newest history item; an earlier copy of it is dropped. */
    public synchronized void insertHistoryPoiItem(PoiItem item) {
        if (item == null) {
            return;
        }
        HistoryPoiItemEntityDao dao = getDaoSession().getHistoryPoiItemEntityDao();
        if (!TextUtils.isEmpty(item.getPoiId())) {
            dao.queryBuilder().where(HistoryPoiItemEntityDao.Properties.PoiId.eq(item.getPoiId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
        double lat = item.getLatLonPoint() != null ? item.getLatLonPoint().getLatitude() : 0;
        double lng = item.getLatLonPoint() != null ? item.getLatLonPoint().getLongitude() : 0;
        dao.insert(new HistoryPoiItemEntity(item.getPoiId(), item.getTitle(), item.getSnippet(),
                item.getAdCode(), item.getAdName(), item.getCityCode(), item.getCityName(),
                item.getProvinceCode(), item.getProvinceName(), item.getPostcode(), lat, lng));
        dao.detachAll();
    }

    /** The newest history items, newest first, at most {@code limit}. */
    public List<PoiItem> getHistoryPoiItem(int limit) {
        List<HistoryPoiItemEntity> entities = getDaoSession().getHistoryPoiItemEntityDao().queryBuilder()
                .orderDesc(HistoryPoiItemEntityDao.Properties.EntityId)
                .limit(limit)
                .list();
        List<PoiItem> items = new ArrayList<>();
        for (HistoryPoiItemEntity e : entities) {
            PoiItem item = new PoiItem(e.getPoiId(), new LatLonPoint(e.getLatitude(), e.getLongitude()),
                    e.getTitle(), e.getSnippet());
            item.setAdCode(e.getAdCode());
            item.setAdName(e.getAdName());
            item.setCityCode(e.getCityCode());
            item.setCityName(e.getCityName());
            item.setProvinceCode(e.getProvinceCode());
            item.setProvinceName(e.getProvinceName());
            item.setPostcode(e.getPostcode());
            items.add(item);
        }
        return items;
    }

    /** Whether a push message with this id was handled before. */
    public boolean hasPushId(long uniquelyId) {
        return getDaoSession().getPushEntityDao().queryBuilder()
                .where(PushEntityDao.Properties.UniquelyId.eq(uniquelyId))
                .count() > 0;
    }

    public void insertPushId(PushBean bean) {
        getDaoSession().getPushEntityDao().insert(
                new PushEntity(bean.getUniquelyId(), bean.getTitle(), bean.getPushType()));
    }

    private static <T> T first(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
