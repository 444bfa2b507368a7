/*
 * Drives the index screen under Robolectric and checks the home tab against data served through
 * ServerRule. It covers the pager's tabs and titles, the search hint, the floating ad, the
 * drop-down category grid, push extras, the pick page's modules and brand goods, and the category
 * lists. Each test builds a fresh IndexActivity and calls server.settle() after every step that
 * loads data, before asserting on the result. The failure cases point ApiClient at an address
 * where nothing listens through a system property, then put the saved value back before the retry
 * so the retry can reach the server.
 */
package com.melrezo.shoppingguide.page.index.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app455205.R;
import com.google.gson.Gson;
import com.melrezo.shoppingguide.ServerRule;
import com.melrezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.melrezo.shoppingguide.page.index.aindex.IndexActivity;
import com.melrezo.shoppingguide.page.index.home.adapter.RecGoodsListAdapter;
import com.melrezo.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.melrezo.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.melrezo.shoppingguide.page.search.GoodsSearchProActivity;
import com.melrezo.shoppingguide.ui.widget.HackyViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest {

    /**
     * Recreated for each test as a JUnit rule; every test calls its settle after an action that
     * loads data and before reading what that load produced.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * fragments exist; settle is called before returning so callers see the screen after its first
     * loads.
     */
    private IndexActivity open(Intent intent) throws InterruptedException {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        server.settle();
        return activity;
    }

    /**
     * A plain launch with no extras, so no pushed category is given.
     */
    private IndexActivity open() throws InterruptedException {
        return open(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
    }

    /**
     * Idles the main looper for 500 ms of virtual time, because the Robolectric clock does not
     * move by itself; without this, posted delays and the drop-down animations would not run
     * before visibility or pager position are read.
     */
    private static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void showsTheServersTabsHintAndAd() throws Exception {
        IndexActivity activity = open();
        HackyViewPager pager = (HackyViewPager) activity.findViewById(R.id.viewpager);
        // Four pages are expected; page 0 must be the pick fragment and page 2 a category
        // fragment, so the adapter picks a fragment type by position.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("美食", pager.getAdapter().getPageTitle(2));
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof HomePickFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 2) instanceof HomeCategoryFragment);
        assertEquals("蓝牙耳机", ((TextView) activity.findViewById(R.id.tv_search_keyword)).getText().toString());

        View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // Closing the floating ad must hide it with GONE, not INVISIBLE, so it no longer takes
        // space.
        activity.findViewById(R.id.linear_float_close).performClick();
        assertEquals(View.GONE, ad.getVisibility());

        // Tapping the search bar must hand the same hint word on as a Goods_Search_Hot_New under
        // the key intent_search_data_from.
        activity.findViewById(R.id.linear_title_search_bac).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("蓝牙耳机", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
        activity.findViewById(R.id.linear_title_foot).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutWhoseButtonLoadsAgain() throws Exception {
        // Saves the working base URL so it can be restored before the retry.
        String live = System.getProperty(ApiClient.BASE_URL_PROPERTY);
        // Loopback port 1 has nothing listening, so the first load fails and the error layout is
        // shown instead of content.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        IndexActivity activity = open();
        View error = activity.findViewById(R.id.linear_error_reload);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Restored before the click, so only the retry reaches the server.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, live);
        activity.findViewById(R.id.btn_error_reload).performClick();
        server.settle();
        // After the retry the whole screen must be built: error layout hidden, four tabs, the hint
        // and the ad.
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(4, ((HackyViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("蓝牙耳机", ((TextView) activity.findViewById(R.id.tv_search_keyword)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.drag_float_view_index_ad).getVisibility());
    }

    @Test
    public void theDropDownGridPicksAPageAndTheBackKeyClosesIt() throws Exception {
        IndexActivity activity = open();
        HackyViewPager pager = (HackyViewPager) activity.findViewById(R.id.viewpager);
        View pop = activity.findViewById(R.id.layout_today_pop);
        // Opens the drop-down; animate lets its show animation finish before visibility is
        // checked.
        activity.findViewById(R.id.linear_today_deploy).performClick();
        animate();
        assertEquals(View.VISIBLE, pop.getVisibility());
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals("数码", grid.getAdapter().getItem(3));
        // Grid item 3 must move the pager to index 3 and close the drop-down again.
        shadowOf(grid).performItemClick(3);
        animate();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.GONE, pop.getVisibility());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        animate();
        // With the drop-down open, onKeyDown returns true for Back, meaning the key is used to
        // close it and the activity does not finish.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        animate();
        assertEquals(View.GONE, pop.getVisibility());
        assertFalse(activity.isFinishing());

        // Tapping the pick tab sends the pager back to page 0.
        activity.findViewById(R.id.linear_tab_pick).performClick();
        animate();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void keysOtherThanBackReachTheSystemOnEveryTab() throws Exception {
        IndexActivity activity = open();
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.linear_index_bar);
        // Clicks each child of the bottom bar in turn; on every tab a key other than Back must
        // fall through, which onKeyDown shows by returning false.
        for (int i = 0; i < bar.getChildCount(); i++) {
            bar.getChildAt(i).performClick();
            server.settle();
            assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        }
    }

    @Test
    public void aPushedCategoryMovesThePagerOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class);
        // The push extra carries the category as a string; "2" is expected to select pager index
        // 2.
        intent.putExtra(IndexActivity.EXTRA_PUSH_CID, "2");
        IndexActivity activity = open(intent);
        animate();
        assertEquals(2, ((HackyViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        // fromPush is static, so it must be cleared once the push is handled or a later launch
        // would move the pager again.
        assertFalse(IndexActivity.fromPush);
    }

    @Test
    public void aPushWhileTheAppRunsShowsHomeAndMovesThePager() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        server.settle();
        IndexActivity activity = controller.get();
        // Switches to the personal tab first, so the push has to bring the home tab back before
        // moving the pager.
        activity.findViewById(R.id.tv_index_tab_personal).performClick();
        // newIntent hands the push to the running instance, as happens for an activity already on
        // screen.
        controller.newIntent(new Intent(activity, IndexActivity.class).putExtra(IndexActivity.EXTRA_PUSH_CID, "3"));
        animate();
        assertTrue(activity.findViewById(R.id.tv_index_tab_home).isSelected());
        assertEquals(3, ((HackyViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertFalse(IndexActivity.fromPush);
    }

    @Test
    public void thePickPageListsModulesAndGoodsAndOpensAnOpenableBrandGoods() throws Exception {
        IndexActivity activity = open();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // Seven rows are expected; the same 2 + 5 total is asserted after the refresh, so a
        // refresh must replace rows rather than append them.
        assertEquals(2 + 5, list.getAdapter().getItemCount());
        View hold = activity.findViewById(R.id.tv_modules_home_recommend_title_total_hold);
        // Right after loading, the total's placeholder is INVISIBLE, and the number is only set
        // once animate lets the delayed update run.
        assertEquals(View.INVISIBLE, hold.getVisibility());
        animate();
        assertEquals("2171100", ((TextView) activity.findViewById(R.id.tv_modules_home_recommend_title_total)).getText().toString());

        RecyclerView brand = (RecyclerView) activity.findViewById(R.id.recycler_super_bran_goods);
        // Measure and layout give the brand list a 1000 by 400 area so its view holders are
        // created; without a layout, findViewHolderForAdapterPosition returns null.
        brand.measure(0, 0);
        brand.layout(0, 0, 1000, 400);
        // The item at position 2 must start nothing, while position 0 opens a VIEW intent whose
        // URI query carries the goods id and from_type.
        brand.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        brand.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, detail.getAction());
        assertEquals("3001", detail.getData().getQueryParameter("id"));
        assertEquals("20011", detail.getData().getQueryParameter("from_type"));

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout);
        // Starts a refresh by hand; after settle the spinner must be stopped and the home tab must
        // still be selected.
        swipe.setRefreshing(true);
        server.settle();
        assertFalse(swipe.isRefreshing());
        assertEquals(2 + 5, list.getAdapter().getItemCount());
        assertTrue(activity.findViewById(R.id.tv_index_tab_home).isSelected());
    }

    @Test
    public void aBrandRowThatHidItsSubtitleForACountdownShowsTheNextModulesSubtitle() throws Exception {
        IndexActivity activity = open();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        HomeModuleSuperBrandVH row = (HomeModuleSuperBrandVH) list.findViewHolderForAdapterPosition(0);
        // Binds a module whose only item asks for a countdown, which makes the row hide its
        // subtitle.
        row.bind(new Gson().fromJson("{module_info:{},module_data:[{show_count_down:1}]}", HomePageModulesListBean.class));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_super_brand_subtitle).getVisibility());

        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        server.settle();
        // The refresh must reuse this same view holder, so the test proves that rebinding with new
        // data turns the subtitle back to VISIBLE with the next module's text, instead of relying
        // on a freshly inflated view.
        assertTrue(row == list.findViewHolderForAdapterPosition(0));
        TextView subtitle = (TextView) activity.findViewById(R.id.tv_super_brand_subtitle);
        assertEquals("品牌直降", subtitle.getText().toString());
        assertEquals(View.VISIBLE, subtitle.getVisibility());
    }

    @Test
    public void pagesThePagerDroppedLoadWhenShownAgainAndALateAnswerIsLeft() throws Exception {
        IndexActivity activity = open();
        HackyViewPager pager = (HackyViewPager) activity.findViewById(R.id.viewpager);
        // Jumps from 0 to 1 and on to 3 without smooth scrolling, so the pager drops page 0 while
        // its load may still be answering.
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(3, false);
        server.settle();

        // Going back to the pick tab must load that page again; afterwards it holds seven rows and
        // the floating counter reads 5.
        activity.findViewById(R.id.linear_tab_pick).performClick();
        animate();
        server.settle();
        View pick = ((HomePickFragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        assertEquals(2 + 5, ((RecyclerView) pick.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        pager.setCurrentItem(1, false);
        server.settle();
        View page = ((HomeCategoryFragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        // Page 1 must still hold its four goods after all the paging.
        assertEquals(4, ((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }

    @Test
    public void aCategoryPageListsItsGoodsInTheChosenOrderAndRefreshes() throws Exception {
        IndexActivity activity = open();
        HackyViewPager pager = (HackyViewPager) activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(1, false);
        server.settle();
        View page = ((HomeCategoryFragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        RecGoodsListAdapter adapter = (RecGoodsListAdapter) list.getAdapter();
        assertEquals(4, adapter.getItemCount());
        assertEquals("1001", adapter.getItem(0).getId());
        // The loading layout must be gone once the goods are shown.
        assertEquals(View.GONE, page.findViewById(R.id.linear_loading).getVisibility());

        ((ViewGroup) page.findViewById(R.id.order_view_today_category)).getChildAt(1).performClick();
        server.settle();
        // Clicking the order view's second child re-sorts the same adapter in place, so its first
        // item changes from 1001 to 1004.
        assertEquals("1004", adapter.getItem(0).getId());
        // A layout is needed so that a view holder exists for position 0; clicking it opens the
        // detail with the new first item's id.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1004", shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("id"));

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page.findViewById(R.id.swipeToLoadLayout);
        // A refresh keeps four items, so refreshed results replace the list rather than add to it.
        swipe.setRefreshing(true);
        server.settle();
        assertFalse(swipe.isRefreshing());
        assertEquals(4, adapter.getItemCount());
    }
}
