/*
 * Exercises the category tab of the index screen against the rule's local server. openCategoryTab
 * builds the activity, waits for its first loads, taps the category tab and waits again, so the
 * tab's fragment has its data before any assertion. One test checks that the vertical tabs and the
 * pages of the category tree stay in step, and that rows and the search bar start the expected
 * screens. The other makes the first load fail and checks that the error layout's button loads
 * again.
 */
package com.melrezo.shoppingguide.page.index.category1;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.ServerRule;
import com.melrezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.page.index.aindex.IndexActivity;
import com.melrezo.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.melrezo.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;
import com.melrezo.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.melrezo.shoppingguide.page.search.GoodsSearchProActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest {

    @Rule
    public ServerRule server = new ServerRule();

    private IndexActivity openCategoryTab() throws InterruptedException {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        server.settle();
        activity.findViewById(R.id.tv_index_tab_category).performClick();
        server.settle();
        return activity;
    }

    private View categoryRoot(IndexActivity activity) {
        // The tab fragments are found by tag, and index_tab_1 is the one the category tab click
        // shows.
        return activity.getSupportFragmentManager().findFragmentByTag("index_tab_1").getView();
    }

    @Test
    public void showsTheTreeAsTabsAndPagesInStepAndHandsOnItems() throws Exception {
        IndexActivity activity = openCategoryTab();
        View root = categoryRoot(activity);
        VerticalTabLayout tabs = (VerticalTabLayout) root.findViewById(R.id.tab_layout_category_level1);
        VerticalViewPager pager = (VerticalViewPager) root.findViewById(R.id.vertical_viewpager_category_level1);
        assertEquals(View.GONE, root.findViewById(R.id.linear_loading).getVisibility());
        assertEquals("美食", ((TabView) tabs.getTabAt(1)).getTitleView().getText().toString());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("蓝牙耳机", ((TextView) root.findViewById(R.id.tv_search_keyword)).getText().toString());

        // Instantiating page 0 through the pager's adapter gives its level-2 fragment, whose view
        // is the list itself. Its first three rows have view types 4, 2 and 1, and it has five
        // rows in all.
        RecyclerView page = (RecyclerView) ((CategoryLevel2Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        assertEquals(4, page.getAdapter().getItemViewType(0));
        assertEquals(2, page.getAdapter().getItemViewType(1));
        assertEquals(1, page.getAdapter().getItemViewType(2));
        assertEquals(5, page.getAdapter().getItemCount());

        // Tabs and pager stay in step both ways: a tab click moves the pager to page 2, and moving
        // the pager to page 1 checks tab 1 and unchecks tab 2.
        tabs.getTabAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(tabs.getTabAt(1).isChecked());
        assertFalse(tabs.getTabAt(2).isChecked());

        // Measuring the list and laying it out at 800 by 1600 creates its view holders, so their
        // rows can be clicked.
        page.measure(0, 0);
        page.layout(0, 0, 800, 1600);
        // Row 2 opens the search screen. That screen then starts a view whose uri carries the
        // keyword, and reading that uri from the server must return text that contains the
        // expected goods name.
        page.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        GoodsSearchProActivity searchPage = Robolectric.buildActivity(GoodsSearchProActivity.class, search).setup().get();
        server.settle();
        Uri searched = shadowOf(searchPage).getNextStartedActivity().getData();
        assertEquals("连衣裙", searched.getQueryParameter("keyword"));
        try (InputStream answer = new URL(searched.toString()).openStream()) {
            assertTrue(new String(answer.readAllBytes(), StandardCharsets.UTF_8).contains("碎花连衣裙"));
        }
        // Row 1 opens a view intent whose cid query parameter is 1.
        page.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, category.getAction());
        assertEquals("1", category.getData().getQueryParameter("cid"));

        // The title search bar passes the shown keyword to the next screen as a serialized
        // search-data extra.
        root.findViewById(R.id.linear_title_search_bac).performClick();
        assertEquals("蓝牙耳机", ((Goods_Search_Hot_New) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutWhoseButtonLoadsAgain() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        server.settle();
        // The live base address is saved and replaced by one where requests fail, then restored
        // before the reload. This way only the first load fails, and the reload must hide the
        // error layout and fill three pages.
        String live = System.getProperty(ApiClient.BASE_URL_PROPERTY);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        activity.findViewById(R.id.tv_index_tab_category).performClick();
        server.settle();
        View root = categoryRoot(activity);
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_error_reload).getVisibility());
        System.setProperty(ApiClient.BASE_URL_PROPERTY, live);
        root.findViewById(R.id.btn_error_reload).performClick();
        server.settle();
        assertEquals(View.GONE, root.findViewById(R.id.linear_error_reload).getVisibility());
        assertEquals(3, ((VerticalViewPager) root.findViewById(R.id.vertical_viewpager_category_level1)).getAdapter().getCount());
    }
}
