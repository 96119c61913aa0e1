/*
 * Wraps NotificationDao in a lazily created shared instance, with every operation scoped to a user
 * id. The add, clear and list calls catch DAO exceptions, print them and report failure as false
 * or null. getTime, setAllRead and getUnreadCount call the DAO with no catch, so their exceptions
 * reach the caller.
 */
package com.jalbenex.soku.manager;

import com.jalbenex.soku.db.dao.NotificationDao;
import com.jalbenex.soku.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NotificationManager {

    private static NotificationManager instance = null;

    private NotificationManager() {
    }

    public static NotificationManager getInstance() {

        if (instance == null) {
            synchronized (NotificationManager.class) {
                if (instance == null) {
                    instance = new NotificationManager();
                }
            }
        }
        return instance;
    }

    public void addNtf(int uid, List<NotificationEntity> notificationEntities) {
        try {
            NotificationDao.getInstance().addNotifications(notificationEntities, uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only when the DAO throws, and true otherwise.
     */
    public boolean clearNtf(int uid) {
        try {
            NotificationDao.getInstance().removeAll(uid);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public List<NotificationEntity> getNtfList(int uid) {
        List<NotificationEntity> notificationEntities = null;
        try {
            notificationEntities = NotificationDao.getInstance().listNotifications(uid);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return notificationEntities;
    }

    /**
     * Filters by the belong value as well as the user. Returns null when the DAO throws.
     */
    public List<NotificationEntity> getNtfList(int uid, int belong) {
        List<NotificationEntity> notificationEntities = null;
        try {
            notificationEntities = NotificationDao.getInstance().listNotifications(uid, belong);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return notificationEntities;
    }

    /**
     * Scans every stored notification for the largest CREATE_TIME parsed as a long. For example,
     * "1500" and "1700" give 1700. An empty or null list gives 0. A non-numeric time throws
     * NumberFormatException, which is not caught.
     */
    public long getTime(int uid) {
        long time = 0;
        List<NotificationEntity> notificationEntities = NotificationDao.getInstance().listNotifications(uid);
        if (notificationEntities != null && notificationEntities.size() > 0) {
            Iterator iterator = notificationEntities.iterator();
            while (iterator.hasNext()) {
                NotificationEntity demoEntity = (NotificationEntity) iterator.next();
                if (Long.parseLong(demoEntity.getCREATE_TIME()) > time) {
                    time = Long.parseLong(demoEntity.getCREATE_TIME());
                }
            }
        }
        return time;
    }

    public void setAllRead(int uid) {
        // The full list is read before the removal below, so entities removed by
        // removeNotification are still in hand to be added back.
        List<NotificationEntity> notificationEntities = NotificationDao.getInstance().listNotifications(uid);
        // Calls removeNotification for this user with a second argument of 1, then re-adds the
        // captured list with STATUS set to 2.
        NotificationDao.getInstance().removeNotification(uid, 1);
        NotificationDao.getInstance().addNotifications(setRead(notificationEntities), uid);
    }

    /**
     * Changes STATUS to 2 on the passed entities themselves and collects them into a new list. A
     * null or empty input gives an empty list.
     */
    private List<NotificationEntity> setRead(List<NotificationEntity> notificationEntities) {
        List<NotificationEntity> setReadedEntityList = new ArrayList<>();
        if (notificationEntities != null && notificationEntities.size() > 0) {
            Iterator iterator = notificationEntities.iterator();
            while (iterator.hasNext()) {
                NotificationEntity notificationEntity = (NotificationEntity) iterator.next();
                notificationEntity.setSTATUS(2);
                setReadedEntityList.add(notificationEntity);
            }
        }
        return setReadedEntityList;
    }

    /**
     * Counts what getNtfList returns for belong value 1. That method returns null when the DAO
     * throws, so size() would then throw.
     */
    public int getUnreadCount(int uid) {
        return getNtfList(uid, 1).size();
    }

}
