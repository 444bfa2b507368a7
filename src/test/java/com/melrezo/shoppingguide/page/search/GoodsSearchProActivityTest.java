/*
 * Drives GoodsSearchProActivity under Robolectric, with the ServerRule's server behind it, and
 * checks the search pages through their views. Each activity test opens the activity through open
 * and reads one of its fragments through page: fragment 0 holds the keyword box, hot and category
 * tags, history and related-word list, and fragment 1 has its own keyword text. A search is
 * checked through viewedKeyword, which expects an ACTION_VIEW intent whose URI carries
 * r=goods/search and the searched keyword. Stored history is read back through SearchHistoryCache.
 */
package com.melrezo.shoppingguide.page.search;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.ServerRule;
import com.melrezo.shoppingguide.data.cache.SearchHistoryCache;
import com.melrezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchProActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * A null word leaves the extra out entirely. setup takes the activity through its
     * create-to-resume steps, and server.settle follows before the activity is handed back.
     */
    private GoodsSearchProActivity open(String handedWord) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchProActivity.class);
        if (handedWord != null) {
            Goods_Search_Hot_New word = new Goods_Search_Hot_New();
            word.setName(handedWord);
            intent.putExtra("intent_search_data_from", word);
        }
        GoodsSearchProActivity activity = Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
        server.settle();
        return activity;
    }

    /**
     * The index is the fragment's position in the fragment manager's list, so these tests depend
     * on the order in which the activity adds its fragments.
     */
    private View page(GoodsSearchProActivity activity, int index) {
        return activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls check successive
     * searches. When nothing was started it returns null, and the getAction call then fails the
     * test.
     */
    private String viewedKeyword(GoodsSearchProActivity activity) {
        Intent viewed = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewed.getAction());
        Uri uri = viewed.getData();
        assertEquals("goods/search", uri.getQueryParameter("r"));
        return uri.getQueryParameter("keyword");
    }

    @Test
    public void showsTheServersWordsAndSearchesATappedTag() throws Exception {
        GoodsSearchProActivity activity = open("防晒霜");
        View dtk = page(activity, 0);
        // The handed word shows as the keyword box's hint, not as its text.
        assertEquals("防晒霜", ((EditText) dtk.findViewById(R.id.edt_search_keyword)).getHint().toString());
        TagFlowLayout hot = (TagFlowLayout) dtk.findViewById(R.id.flowlayout_search_hot);
        assertEquals(4, hot.getChildCount());
        assertEquals(3, ((TagFlowLayout) dtk.findViewById(R.id.flowlayout_search_category)).getChildCount());
        // This check uses the first tag's margins for both tags. With left and right margins of 10
        // px each, the first tag must start at 10 and the second must start 20 px after the first
        // one's right edge, on the same row.
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) hot.getChildAt(0).getLayoutParams();
        assertEquals(margins.leftMargin, hot.getChildAt(0).getLeft());
        assertEquals(margins.leftMargin + margins.rightMargin, hot.getChildAt(1).getLeft() - hot.getChildAt(0).getRight());
        assertEquals(View.GONE, dtk.findViewById(R.id.linear_history_list).getVisibility());

        // Tapping the third hot tag searches its word, copies the word into the keyword text and
        // stores one history entry, which shows the history block.
        hot.getChildAt(2).performClick();
        assertEquals("零食", viewedKeyword(activity));
        assertEquals("零食", ((TextView) dtk.findViewById(R.id.tv_search_keyword)).getText().toString());
        TagFlowLayout history = (TagFlowLayout) dtk.findViewById(R.id.flowlayout_search_history);
        assertEquals(View.VISIBLE, dtk.findViewById(R.id.linear_history_list).getVisibility());
        assertEquals(1, history.getChildCount());

        // The history block must hide and the stored list must also be empty, not only the views.
        dtk.findViewById(R.id.linear_clear_history).performClick();
        assertEquals(View.GONE, dtk.findViewById(R.id.linear_history_list).getVisibility());
        assertTrue(SearchHistoryCache.getHistory(activity).isEmpty());
    }

    @Test
    public void theAllSearchBarIsAtTheTopOfItsPage() throws Exception {
        View all = page(open(null), 1);
        int[] page = new int[2];
        int[] box = new int[2];
        all.getLocationInWindow(page);
        all.findViewById(R.id.linear_search_keyword_bac).getLocationInWindow(box);
        // Density turns 48 dp into pixels, for example 48 × 2.0 = 96 px. The bar's top must lie
        // less than that below the top of page 1 in window coordinates.
        assertTrue(box[1] - page[1] < 48 * all.getResources().getDisplayMetrics().density);
    }

    @Test
    public void typingShowsRelatedWordsAndBlankSearchesNothing() throws Exception {
        GoodsSearchProActivity activity = open(null);
        View dtk = page(activity, 0);
        EditText edit = (EditText) dtk.findViewById(R.id.edt_search_keyword);
        edit.setText("裙");
        server.settle();
        ListView related = (ListView) dtk.findViewById(R.id.list_relative_search_word);
        assertEquals(View.VISIBLE, dtk.findViewById(R.id.layout_search_word_relative).getVisibility());
        // The adapter items are plain strings, compared directly with the expected word.
        assertEquals("连衣裙", related.getAdapter().getItem(0));
        assertEquals(3, related.getAdapter().getCount());
        // Tapping row 2 searches that row's word and stores it, which the history check below
        // depends on.
        shadowOf(related).performItemClick(2);
        assertEquals("高腰半身裙 百搭", viewedKeyword(activity));

        // A text of only spaces counts as blank. The related block hides, the search icon starts
        // nothing, and history keeps only the earlier tapped word.
        edit.setText("  ");
        assertEquals(View.GONE, dtk.findViewById(R.id.layout_search_word_relative).getVisibility());
        dtk.findViewById(R.id.linear_right_icon_search).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Collections.singletonList("高腰半身裙 百搭"), SearchHistoryCache.getHistory(activity));
    }

    @Test
    public void historyPutsTheNewestFirstOnce() {
        Context context = RuntimeEnvironment.getApplication();
        SearchHistoryCache.add(context, "a");
        SearchHistoryCache.add(context, "b");
        // Adding "a" again moves it to the front instead of storing it twice, so three adds give
        // two entries, newest first.
        SearchHistoryCache.add(context, "a");
        assertEquals(Arrays.asList("a", "b"), SearchHistoryCache.getHistory(context));
    }

    @Test
    public void offersANewClipboardTextOnceAndSearchesItOnConfirm() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is set before the activity opens, so the dialog offering it is already showing
        // once open returns.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "蓝牙耳机"));
        GoodsSearchProActivity activity = open(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        server.settle();
        // Confirming searches the clipboard text and also fills page 1's keyword text.
        assertEquals("蓝牙耳机", viewedKeyword(activity));
        assertEquals("蓝牙耳机", ((TextView) page(activity, 1).findViewById(R.id.tv_search_keyword)).getText().toString());

        // reset clears the last dialog, so the null check sees only dialogs from the second open.
        // The clipboard still holds the same text, which must not be offered again.
        ShadowDialog.reset();
        GoodsSearchProActivity again = open(null);
        assertNull(ShadowDialog.getLatestDialog());
        // The back control, found in the activity's own layout, finishes the activity.
        again.findViewById(R.id.linear_left_back).performClick();
        assertTrue(again.isFinishing());
    }
}
