/*
 * Robolectric tests that start the shop, event, friends and business detail screens with the
 * extras a list row sends, and the locate screen in both of its modes, then check each screen's
 * state right after setup. Every activity is built through setup() while BackendRule runs, so
 * requests made in onCreate get answers. The assertions read getters on the activity, views found
 * by id, or the static PPBaseActivity.itemId and rootId fields. Because those fields are shared,
 * each check has to come straight after the setup of its own screen and before the next screen is
 * built.
 */
package com.jalbenex.soku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.maps.model.LatLng;
import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.StateLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the life-section screens the way their callers open them:
 * the shop, event and friends details with the list row's id and root id, and the locate screen
 * from a publish form (picking) and from a detail page (viewing). The backend stand-in answers
 * (the locate screen's map fetches its style over https).
 */
@RunWith(RobolectricTestRunner.class)
public class LifeScreensTest {

    /**
     * BackendRule answers the HTTP calls the screens make during setup; the business test waits
     * for it to settle before tapping.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /** The id / rootid pair a list row sends, wrapped with the list's action id. */
    private Intent detailIntent(Class<?> cls, int id, int rootId, int action) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        intent.putExtra("rootid", rootId);
        // The intent returned by Utils.getMyIntent, not the one built here, is what gets launched,
        // so anything it adds travels along with the id and rootid extras.
        return Utils.getMyIntent(intent, action);
    }

    @Test
    public void detailScreensOpenFromTheirListRows() {
        DetailShopActivity shop = Robolectric.buildActivity(DetailShopActivity.class,
                detailIntent(DetailShopActivity.class, 7, 5, 120086)).setup().get();
        // getShopId and getRootId must echo the extras that were passed in, 7 and 5 here.
        assertEquals(7, shop.getShopId());
        assertEquals(5, shop.getRootId());
        assertTrue(shop.findViewById(R.id.frame_content) instanceof StateLayout);
        assertNotNull(shop.findViewById(R.id.comment_btn));

        DetailEventActivity event = Robolectric.buildActivity(DetailEventActivity.class,
                detailIntent(DetailEventActivity.class, 8, 1, 120084)).setup().get();
        // The comment list gets its adapter in onCreate, before any data arrives.
        assertNotNull(((ListView) event.findViewById(R.id.lv_comment)).getAdapter());
        // The event and friends screens are checked only through the static PPBaseActivity fields,
        // which each later screen overwrites; that is why these checks sit right after this
        // screen's setup.
        assertEquals(8, PPBaseActivity.itemId);
        assertEquals(1, PPBaseActivity.rootId);

        DetailFriendsActivity friends = Robolectric.buildActivity(DetailFriendsActivity.class,
                detailIntent(DetailFriendsActivity.class, 9, 15, 120087)).setup().get();
        assertNotNull(friends.findViewById(R.id.tv_contact));
        assertEquals(9, PPBaseActivity.itemId);
        assertEquals(15, PPBaseActivity.rootId);
    }

    @Test
    public void businessDetailOfARemovedListingIgnoresThePhoneTap() {
        DetailBusinessActivity business = Robolectric.buildActivity(DetailBusinessActivity.class,
                detailIntent(DetailBusinessActivity.class, 999999, 17, 120273)).setup().get();
        assertTrue(backend.waitQuiet(200, 10000));
        business.findViewById(R.id.ll_mobile).performClick();
        // No activity may start: a phone tap on a listing that did not load must not open a dialer
        // or any other screen.
        assertNull(shadowOf(business).getNextStartedActivity());
    }

    @Test
    public void locateOpensForPickingAndForViewing() {
        // From a publish form: the address can still be edited and confirmed.
        Intent pick = new Intent(context, LocateActivity.class);
        pick.putExtra("latlng", new LatLng(-36.85, 174.76));
        pick.putExtra("title", "Queen St");
        // "isadd" picks the mode. true keeps et_title editable and shows tv_sure for confirming;
        // false disables et_title and hides tv_sure.
        pick.putExtra("isadd", true);
        LocateActivity picking = Robolectric.buildActivity(LocateActivity.class, pick).setup().get();
        EditText title = picking.findViewById(R.id.et_title);
        // The "title" extra fills et_title in both modes, so only the enabled state and the
        // visibility of the confirm button tell the modes apart.
        assertEquals("Queen St", title.getText().toString());
        assertTrue(title.isEnabled());
        assertEquals(View.VISIBLE, picking.findViewById(R.id.tv_sure).getVisibility());

        // From an event detail: the place is only shown.
        Intent show = new Intent(context, LocateActivity.class);
        // The extras are put in a different order here than for picking, which shows the screen
        // reads them by key.
        show.putExtra("title", "Albert Park");
        show.putExtra("latlng", new LatLng(-36.85, 174.77));
        show.putExtra("isadd", false);
        LocateActivity viewing = Robolectric.buildActivity(LocateActivity.class, show).setup().get();
        EditText shown = viewing.findViewById(R.id.et_title);
        assertEquals("Albert Park", shown.getText().toString());
        assertFalse(shown.isEnabled());
        assertEquals(View.GONE, viewing.findViewById(R.id.tv_sure).getVisibility());
    }
}
