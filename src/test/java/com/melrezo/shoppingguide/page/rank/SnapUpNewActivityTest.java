/*
 * Runs the rank screen under Robolectric and checks its category pager, its paged goods lists, an
 * empty page, the floating back-to-top button with its counter, the error retry and the teardown.
 * start launches SnapUpNewActivity with a title extra and settles, so the tabs and the first page
 * are loaded. page reads a list page's fragment view by pager index, and laidOut gives that page's
 * list a 720 by 600 area so view holders and scrolling work. Some assertions read static members
 * of SnapUpNewActivity that must be null after destroy.
 */
package com.melrezo.shoppingguide.page.rank;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.ServerRule;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.page.index.home.adapter.RecGoodsListAdapter;
import com.melrezo.shoppingguide.ui.widget.HackyViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    private ActivityController<SnapUpNewActivity> start() throws InterruptedException {
        // The intent_title extra supplies the screen's title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpNewActivity.class).putExtra("intent_title", "榜单");
        ActivityController<SnapUpNewActivity> controller = Robolectric.buildActivity(SnapUpNewActivity.class, intent).setup();
        server.settle();
        return controller;
    }

    private SnapUpNewActivity open() throws InterruptedException {
        return start().get();
    }

    private View page(SnapUpNewActivity activity, int index) {
        HackyViewPager pager = (HackyViewPager) activity.findViewById(R.id.viewpager);
        return ((SnapUpListFragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    private static RecyclerView laidOut(View page) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        list.measure(0, 0);
        list.layout(0, 0, 720, 600);
        return list;
    }

    @Test
    public void listsEachCategorysRankPageByPageAndShowsAnEmptyOne() throws Exception {
        SnapUpNewActivity activity = open();
        HackyViewPager pager = (HackyViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("家居", pager.getAdapter().getPageTitle(4));
        // The first page holds ten goods to begin with, in the server's order, with 2003 first and
        // then 1004.
        RecyclerView list = laidOut(page(activity, 0));
        RecGoodsListAdapter adapter = (RecGoodsListAdapter) list.getAdapter();
        assertEquals(10, adapter.getItemCount());
        assertEquals("2003", adapter.getItem(0).getId());
        assertEquals("1004", adapter.getItem(1).getId());
        assertEquals(View.GONE, page(activity, 0).findViewById(R.id.linear_loading).getVisibility());

        // Scrolling 5000 pixels runs past the end of the 600-pixel-tall area, which loads the next
        // page and appends two goods, 10 + 2 = 12, with 2002 last.
        list.scrollBy(0, 5000);
        server.settle();
        assertEquals(12, adapter.getItemCount());
        assertEquals("2002", adapter.getItem(11).getId());
        // After the scroll the floating button is shown, and its counter equals the loaded total.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_float_btn).getVisibility());
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        // The last category has no goods: its empty layout shows, the floating button hides and
        // the counter resets to 0.
        pager.setCurrentItem(4, false);
        server.settle();
        assertEquals(View.VISIBLE, page(activity, 4).findViewById(R.id.relative_empty_base).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.relative_float_btn).getVisibility());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        // Back on page 0 the list holds ten goods again, so the earlier twelve were not kept.
        pager.setCurrentItem(0, false);
        server.settle();
        list = laidOut(page(activity, 0));
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 2000);
        // The floating button scrolls back to the top, so after a new layout the first visible
        // position is 0.
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        assertEquals(0, ((LinearLayoutManager) laidOut(page(activity, 0)).getLayoutManager()).findFirstVisibleItemPosition());

        activity.findViewById(R.id.linear_snap_up_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClosedScreenLeavesNoViewsBehindForTheListPages() throws Exception {
        ActivityController<SnapUpNewActivity> controller = start();
        controller.get().findViewById(R.id.linear_snap_up_back).performClick();
        // Runs the full teardown after finishing; destroy must clear the static pager and the
        // floating button views so no finished screen's views stay reachable.
        controller.pause().stop().destroy();
        assertNull(SnapUpNewActivity.viewPager);
        assertNull(SnapUpNewActivity.getFloatBtnLayout());
        assertNull(SnapUpNewActivity.getFloatBtnTotalNum());
    }

    @Test
    public void aFailedListShowsTheErrorViewWhoseButtonLoadsAgain() throws Exception {
        SnapUpNewActivity activity = open();
        View page = page(activity, 0);
        String live = System.getProperty(ApiClient.BASE_URL_PROPERTY);
        // The page's reload button is first used with a broken URL, so the reload fails and shows
        // the error view; with the URL restored, the same button hides it again.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        page.findViewById(R.id.btn_error_reload).performClick();
        server.settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_error_reload).getVisibility());
        System.setProperty(ApiClient.BASE_URL_PROPERTY, live);
        page.findViewById(R.id.btn_error_reload).performClick();
        server.settle();
        assertEquals(View.GONE, page.findViewById(R.id.linear_error_reload).getVisibility());
    }

    @Test
    public void aFailedCategoryLoadLeavesTheScreenOpenWithoutTabs() throws Exception {
        // The category load fails at launch, which leaves the pager without an adapter while the
        // screen stays open.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        SnapUpNewActivity activity = open();
        assertNull(((HackyViewPager) activity.findViewById(R.id.viewpager)).getAdapter());
        assertTrue(!activity.isFinishing());
    }
}
