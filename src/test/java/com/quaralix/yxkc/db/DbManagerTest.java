/*
 * Loads the city table and runs the queries the pickers use: every row by level, and districts by
 * parent adcode. It also checks a district's lookup to its city, that a second load adds no rows,
 * and that an unknown adcode gives null.
 */
package com.quaralix.yxkc.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quaralix.yxkc.db.entity.AMapCityEntity;
import com.quaralix.yxkc.db.entity.AMapCityEntityDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The city table the city and district pickers read. */
@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {

    @Test
    public void cityTableAnswersThePickersQueries() {
        DbManager db = DbManager.getInstance();
        // The table must be loaded before the DAO is queried.
        db.initAmapCityEntityIfNeeded();
        AMapCityEntityDao dao = db.getDaoSession().getAMapCityEntityDao();

        List<AMapCityEntity> cities = dao.queryBuilder().where(AMapCityEntityDao.Properties.Level.eq("city")).list();
        assertFalse(cities.isEmpty());
        for (AMapCityEntity city : cities) assertEquals("city", city.getLevel());

        List<AMapCityEntity> districts = dao.queryBuilder()
                .where(AMapCityEntityDao.Properties.ParentAdcode.eq("110100"), AMapCityEntityDao.Properties.Level.eq("district")).list();
        assertFalse(districts.isEmpty());
        // Every district under parent 110100 has an adcode starting with 1101.
        for (AMapCityEntity d : districts) assertTrue(d.getAdcode().startsWith("1101"));

        // A district's adcode leads to its city; a loaded table is not loaded twice.
        assertEquals("110100", db.getCityAMapCityEntity("110101").getAdcode());
        // The row count taken before a second load must stay the same after it.
        long rows = dao.count();
        db.initAmapCityEntityIfNeeded();
        assertEquals(rows, dao.count());
        // An adcode with no row returns null rather than throwing.
        assertNull(db.getAMapCityEntity("999999"));
    }
}
