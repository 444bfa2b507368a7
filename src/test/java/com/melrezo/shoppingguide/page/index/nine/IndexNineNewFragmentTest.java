/*
 * Opens the nine tab of the index screen and checks its navigation row, its four-page goods pager,
 * how pages load again after a failed or dropped load, and when a pull starts a refresh.
 * openNineTab builds the activity, switches to the tab and returns the view of the fragment tagged
 * index_tab_3; the activity is kept in a field so started intents can be read. Failures come from
 * pointing ApiClient's base URL property at a loopback port with nothing listening, and the
 * property is restored before the step that should succeed.
 */
package com.melrezo.shoppingguide.page.index.nine;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.ServerRule;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.page.index.aindex.IndexActivity;
import com.melrezo.shoppingguide.page.index.home.adapter.RecGoodsListAdapter;
import com.melrezo.shoppingguide.page.rank.SnapUpNewActivity;
import com.melrezo.shoppingguide.ui.widget.HackyViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    private IndexActivity activity;

    /**
     * Settles twice: once after launch and once after switching tabs, so the nine tab's own loads
     * have returned before its view is read.
     */
    private View openNineTab() throws InterruptedException {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        server.settle();
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        server.settle();
        return activity.getSupportFragmentManager().findFragmentByTag("index_tab_3").getView();
    }

    /**
     * Fakes one downward drag from y 10 to y 400 at x 100 over 100 ms; all three events share the
     * same down time, so they form a single gesture, which the test expects to start a refresh.
     */
    private void pull(View swipe) {
        long now = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void showsNavigationTabsAndNineGoodsAndHandsOnAnEntry() throws Exception {
        View root = openNineTab();
        assertEquals(View.GONE, root.findViewById(R.id.linear_loading).getVisibility());
        HackyViewPager pager = (HackyViewPager) root.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("美食", pager.getAdapter().getPageTitle(2));
        // Page 0 is a NineGoodsFragment whose own list holds four goods, separate from the
        // navigation row above the pager.
        View page = ((NineGoodsFragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        RecGoodsListAdapter goods = (RecGoodsListAdapter) ((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter();
        assertEquals(4, goods.getItemCount());

        RecyclerView navigation = (RecyclerView) root.findViewById(R.id.recycler_nine_new_top_navigation);
        assertEquals(3, navigation.getAdapter().getItemCount());
        // The first navigation entry must open the rank screen, SnapUpNewActivity.
        navigation.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent rank = shadowOf(activity).getNextStartedActivity();
        assertEquals(SnapUpNewActivity.class.getName(), rank.getComponent().getClassName());
    }

    private static int goodsOfPage(HackyViewPager pager, int index) {
        View page = ((NineGoodsFragment) pager.getAdapter().instantiateItem(pager, index)).getView();
        return ((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter().getItemCount();
    }

    @Test
    public void aPageLoadsWhenShownAgainAfterItsLoadFailedOrThePagerDroppedIt() throws Exception {
        HackyViewPager pager = (HackyViewPager) openNineTab().findViewById(R.id.viewpager);
        String live = System.getProperty(ApiClient.BASE_URL_PROPERTY);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        // Page 2 is shown while the URL is broken, so its load fails and leaves zero goods.
        pager.setCurrentItem(2, false);
        server.settle();
        assertEquals(0, goodsOfPage(pager, 2));
        // Moving away and back with the URL restored must load the failed page again, which then
        // shows two goods.
        pager.setCurrentItem(1, false);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, live);
        pager.setCurrentItem(2, false);
        server.settle();
        assertEquals(2, goodsOfPage(pager, 2));

        // Page 0 must hold its four goods when it is shown again.
        pager.setCurrentItem(0, false);
        server.settle();
        assertEquals(4, goodsOfPage(pager, 0));
    }

    @Test
    public void pullRefreshesOnlyWhileTheAppBarIsFullyOpen() throws Exception {
        View root = openNineTab();
        View swipe = root.findViewById(R.id.swipeToLoadLayout);
        AppBarLayout appBar = (AppBarLayout) root.findViewById(R.id.app_bar_layout);
        // Collapsing the app bar without animation makes the static verticalOffset nonzero; a pull
        // must then not refresh, which shows as the error layout staying gone even with a broken
        // URL.
        appBar.setExpanded(false, false);
        server.settle();
        assertNotEquals(0, IndexNineNewFragment.verticalOffset);
        String live = System.getProperty(ApiClient.BASE_URL_PROPERTY);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        pull(swipe);
        server.settle();
        assertEquals(View.GONE, root.findViewById(R.id.linear_error_reload).getVisibility());

        // With the bar fully open the offset is 0, so the same pull refreshes, fails and shows the
        // error layout, whose button reloads once the URL is restored.
        appBar.setExpanded(true, false);
        server.settle();
        assertEquals(0, IndexNineNewFragment.verticalOffset);
        pull(swipe);
        server.settle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_error_reload).getVisibility());
        System.setProperty(ApiClient.BASE_URL_PROPERTY, live);
        root.findViewById(R.id.btn_error_reload).performClick();
        server.settle();
        assertEquals(View.GONE, root.findViewById(R.id.linear_error_reload).getVisibility());
    }
}
