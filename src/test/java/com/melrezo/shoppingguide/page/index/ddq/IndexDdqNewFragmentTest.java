/*
 * Checks the ddq tab of the index screen: its three rounds, which round is current at the device's
 * hour, the indicator and pager staying in step, the current round's goods count, and the reload
 * from the error layout after a failed first load. openDdqTab builds the activity, waits, taps the
 * tab, waits again and returns the tab fragment's view, found by tag.
 */
package com.melrezo.shoppingguide.page.index.ddq;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.ServerRule;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.page.index.aindex.IndexActivity;
import com.melrezo.shoppingguide.page.index.home.adapter.RecGoodsListAdapter;
import com.melrezo.shoppingguide.ui.widget.HackyViewPager;
import com.melrezo.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    private View openDdqTab() throws InterruptedException {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        server.settle();
        activity.findViewById(R.id.tv_index_tab_ddq).performClick();
        server.settle();
        return activity.getSupportFragmentManager().findFragmentByTag("index_tab_2").getView();
    }

    @Test
    public void showsTheRoundsStartingOnTheCurrentOneInStepWithThePager() throws Exception {
        View root = openDdqTab();
        HackyViewPager pager = (HackyViewPager) root.findViewById(R.id.viewpager);
        RecyclerIndicatorView indicator = (RecyclerIndicatorView) root.findViewById(R.id.recycler_indicator);
        // The expected current round follows the clock: hour 20 or later gives 2, hours 10 to 19
        // give 1, and earlier hours give 0. For example, at 14:30 the pager must start on page 1.
        int current = LocalTime.now().getHour() >= 20 ? 2 : LocalTime.now().getHour() >= 10 ? 1 : 0;
        assertEquals(View.GONE, root.findViewById(R.id.linear_loading).getVisibility());
        assertEquals(3, indicator.getAdapter().getItemCount());
        assertEquals(current, pager.getCurrentItem());
        assertTrue(pager.getAdapter().getPageTitle(current).toString().endsWith("抢购中"));

        // Laying the indicator out at 720 by 100 creates its view holders. Clicking the next
        // round, which wraps from 2 to 0, must move the pager, and setting the pager back must
        // select the current round in the indicator.
        indicator.measure(0, 0);
        indicator.layout(0, 0, 720, 100);
        int other = (current + 1) % 3;
        indicator.findViewHolderForAdapterPosition(other).itemView.performClick();
        assertEquals(other, pager.getCurrentItem());
        pager.setCurrentItem(current);
        assertEquals(current, indicator.getSelected());

        // A further settle lets the current round's goods arrive. The expected count is 2 for
        // rounds 0 and 1 and 3 for round 2.
        server.settle();
        View page = ((DdqRoundFragment) pager.getAdapter().instantiateItem(pager, current)).getView();
        RecGoodsListAdapter goods = (RecGoodsListAdapter) ((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter();
        assertEquals(current == 0 ? 2 : current == 1 ? 2 : 3, goods.getItemCount());
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutWhoseButtonLoadsAgain() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        server.settle();
        // Only the tab's first load fails: the base address is swapped for a failing one around
        // the tab click and restored before the reload button is pressed.
        String live = System.getProperty(ApiClient.BASE_URL_PROPERTY);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        activity.findViewById(R.id.tv_index_tab_ddq).performClick();
        server.settle();
        View root = activity.getSupportFragmentManager().findFragmentByTag("index_tab_2").getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_error_reload).getVisibility());
        System.setProperty(ApiClient.BASE_URL_PROPERTY, live);
        root.findViewById(R.id.btn_error_reload).performClick();
        server.settle();
        assertEquals(View.GONE, root.findViewById(R.id.linear_error_reload).getVisibility());
        assertEquals(3, ((HackyViewPager) root.findViewById(R.id.viewpager)).getAdapter().getCount());
    }
}
