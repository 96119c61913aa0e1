/*
 * Keeps the keyword search history in SearchDao behind a lazily created shared instance. Writes
 * and full reads catch DAO exceptions, print them and return false or null, while getSearchLike
 * passes any exception through.
 */
package com.jalbenex.soku.manager;

import com.jalbenex.soku.db.dao.SearchDao;

import java.util.ArrayList;

public class SearchManager {
    private static SearchManager instance = null;

    private SearchManager() {
    }

    public static SearchManager getInstance() {

        if (instance == null) {
            synchronized (SearchManager.class) {
                if (instance == null) {
                    instance = new SearchManager();
                }
            }
        }
        return instance;
    }

    /**
     * A keyword already stored (queryName count above 0) is deleted and then inserted again, so it
     * appears once and is re-inserted as the newest row.
     */
    public void addSearch(String keyword) {
        try {
            if (SearchDao.getInstance().queryName(keyword) > 0) {
                SearchDao.getInstance().delete(keyword);
            }
            SearchDao.getInstance().insert(keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only when clearAll throws.
     */
    public boolean clearSearch() {
        try {
            SearchDao.getInstance().clearAll();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns null rather than an empty list when the DAO throws.
     */
    public ArrayList getSearchList() {
        ArrayList searchHistory = null;
        try {
            searchHistory = SearchDao.getInstance().querySearchHistory();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return searchHistory;
    }

    public ArrayList getSearchLike(String keyword) {
        return SearchDao.getInstance().queryLike(keyword);
    }

}
