// Stand-in for AMap's POI search (its SDK only asks AMap's servers, which can't be had here):
// keyword search over the stand-in's places table (core.LocalPlaces), answered on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.queryString = query;
            this.category = ctgr;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int size) {
            pageSize = Math.max(1, size);
        }

        public int getPageSize() {
            return pageSize;
        }

        /** Pages count from 1. */
        public void setPageNum(int num) {
            pageNum = Math.max(1, num);
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    private Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Searches the places table; the listener gets one page of the matches. */
    public void searchPOIAsyn() {
        final Query q = query;
        final OnPoiSearchListener l = listener;
        if (l == null) return;
        if (q == null) {
            LocalPlaces.post(() -> l.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER));
            return;
        }
        // The category is matched only as text inside a place's type description, so numeric type
        // codes, which the SDK's search accepts, match nothing here. Places outside the query's
        // city are always left out, while the SDK's query may also return other cities' places
        // unless its city limit is set.
        List<PoiItem> all = LocalPlaces.search(q.getQueryString(), q.getCategory(), q.getCity());
        int from = Math.min(all.size(), (q.getPageNum() - 1) * q.getPageSize());
        ArrayList<PoiItem> page = new ArrayList<>(all.subList(from, Math.min(all.size(), from + q.getPageSize())));
        int pages = (all.size() + q.getPageSize() - 1) / q.getPageSize();
        PoiResult result = new PoiResult(q, page, pages);
        LocalPlaces.post(() -> l.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }
}
