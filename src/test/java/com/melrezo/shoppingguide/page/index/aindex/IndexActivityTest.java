/*
 * Starts the index screen with a pushed category id in its intent. It then checks that the bottom
 * bar shows with six children, that the activity records that it was opened from a push, and that
 * the id reaches the category store.
 */
package com.melrezo.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.data.cache.CategoryStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void opensWithItsBottomBarAndTakesAPushedCategory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class);
        // The id goes in as the string 12 and must come back unchanged from the category store.
        intent.putExtra(IndexActivity.EXTRA_PUSH_CID, "12");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        LinearLayout bar = (LinearLayout) activity.findViewById(R.id.linear_index_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(6, bar.getChildCount());
        assertTrue(IndexActivity.fromPush);
        assertEquals("12", CategoryStore.getPushCid());
    }
}
