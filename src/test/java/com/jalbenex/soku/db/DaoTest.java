/*
 * Tests the local database DAOs directly, one test per DAO, checking what each one stores,
 * overwrites and returns. Every DAO comes from its getInstance singleton, so its rows survive
 * between tests in the same JVM. Tests that assert emptiness, an exact list or a seeded count
 * therefore clear their tables first. The favourite and like tests instead use their own user ids,
 * and the like test depends on a repeated agree not adding a second row.
 */
package com.jalbenex.soku.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.db.dao.AgreeDao;
import com.jalbenex.soku.db.dao.ChannelDao;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.db.dao.MsgDao;
import com.jalbenex.soku.db.dao.SearchDao;
import com.jalbenex.soku.db.dao.UserDao;
import com.jalbenex.soku.entity.ChannelEntity;
import com.jalbenex.soku.entity.NotificationEntity;
import com.jalbenex.soku.entity.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * 本地数据库各 DAO 的规则：存什么、覆盖什么、返回什么。DAO 是单例，会带着同一 JVM 里前面测试留下的数据，
 * 所以各测试先清掉自己用到的表。
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @Test
    public void userIsStoredWithItsTokenAndCleared() {
        UserDao dao = UserDao.getInstance();
        // Clearing first makes getLogedUser return this row and not one stored by an earlier test.
        dao.clearUser();
        dao.insertUser(new UserEntity("a@b.nz", 1, 1, "img", 1, "hi", "tok-123", 1024, "小明", "pw"));

        UserEntity user = dao.getLogedUser();
        assertEquals(1024, user.getUid());
        assertEquals("小明", user.getUsername());
        assertEquals("tok-123", user.getToken());

        // After clearUser, hasUserInfo reports false and getLogedUser returns null, not an empty
        // entity.
        dao.clearUser();
        assertFalse(dao.hasUserInfo());
        assertNull(dao.getLogedUser());
    }

    @Test
    public void focusIsKeptPerUserAndRemovedByShareId() {
        FocusDao dao = FocusDao.getInstance();
        // Two users favourite the same (2, 30) pair with share ids 300 and 301, so the test can
        // show that removing user 7's share 300 leaves user 8's row alone.
        dao.addFocus(7, 2, 30, 300);
        dao.addFocus(8, 2, 30, 301);

        assertTrue(dao.isFocus(7, 2, 30));
        assertEquals(300, dao.getShareId(7, 2, 30));
        // Item 31 was never added under user 7 and category 2, so isFocus must match all three
        // keys, not just the user.
        assertFalse(dao.isFocus(7, 2, 31));

        dao.removeFocus(7, 300);
        assertFalse(dao.isFocus(7, 2, 30));
        assertTrue("another user's favourite stays", dao.isFocus(8, 2, 30));
        assertEquals(1, dao.listFocus(8).size());
    }

    @Test
    public void lowestStoredMessageIdIsTheUsersSmallest() {
        MsgDao dao = MsgDao.getInstance();
        dao.removeAll(9);
        // With no rows for user 9, getMinId yields 0 and does not fail.
        assertEquals(0, dao.getMinId(9));
        // Ids 12 and 7 go in out of order, so the expected 7 shows getMinId takes the minimum, not
        // the first or last row inserted.
        dao.addNotifications(Arrays.asList(new NotificationEntity("2016-08-01 10:00:00", "a", 12),
                new NotificationEntity("2016-08-02 10:00:00", "b", 7)), 9);
        assertEquals(7, dao.getMinId(9));
    }

    @Test
    public void searchHistoryListsNewestFirstAndDeletes() {
        SearchDao dao = SearchDao.getInstance();
        dao.clearAll();
        dao.insert("奥克兰");
        dao.insert("租房");
        dao.insert("二手车");
        // The three terms were inserted in the order first, second, third and come back third,
        // second, first, so history is listed newest first.
        assertEquals(Arrays.asList("二手车", "租房", "奥克兰"), dao.querySearchHistory());
        // queryName returns the number of matching rows: 1 while the term is stored and 0 after
        // delete.
        assertEquals(1, dao.queryName("租房"));

        dao.delete("租房");
        assertEquals(0, dao.queryName("租房"));
        dao.clearAll();
        assertTrue(dao.querySearchHistory().isEmpty());
    }

    @Test
    public void channelTemplateIsSeededOnceAndGuestSeesFirstSix() {
        ChannelDao dao = ChannelDao.getInstance();
        // Owner -1 holds the channel template and owner 0 the logged-out user; both are cleared so
        // seeding starts from nothing.
        dao.removeChannel(-1);
        dao.removeChannel(0);
        dao.initChannel(PPApplication.getContext());
        int seeded = dao.listChannel(-1).size();
        assertTrue(seeded > 6);
        // A second initChannel call must leave the template count unchanged, so seeding only
        // happens once.
        dao.initChannel(PPApplication.getContext());
        assertEquals("a second seed adds nothing", seeded, dao.listChannel(-1).size());

        // 未登录：模板复制到当前用户，前六个频道显示
        dao.initChannel(0, PPApplication.getContext());
        // After copying the template to user 0, the true flag lists exactly six shown channels and
        // the false flag lists the rest. For example, a 10-row template splits into 6 and 4.
        List<ChannelEntity> shown = dao.listChannel(0, true);
        assertEquals(6, shown.size());
        assertEquals(seeded - 6, dao.listChannel(0, false).size());
    }

    @Test
    public void agreeingTwiceKeepsOneRowAndRootFlagChoosesTheRow() {
        AgreeDao dao = AgreeDao.getInstance();
        // Agreeing twice with the same arguments must still leave a single row for user 5.
        dao.agree(5, 900, 1, 0);
        dao.agree(5, 900, 1, 0);
        assertEquals(1, dao.listAgree(5).size());
        assertTrue(dao.isAgree(5, 900, true));

        // The boolean picks the root row or the reply row, so deleting with false must not remove
        // the like stored as root.
        dao.disagree(5, 900, false);
        assertTrue("a reply-row delete leaves the root like", dao.isAgree(5, 900, true));
        dao.disagree(5, 900, true);
        assertFalse(dao.isAgree(5, 900, true));
    }
}
