/*
 * Opens the personal tab of the index screen and checks the signed-out and signed-in states, the
 * menu entries, sharing, the update download and the title's background while the page scrolls.
 * openPersonalTab keeps both the controller, for pause and resume, and the activity, for reading
 * started intents, and returns the view of the fragment tagged index_tab_5. Sign-in is set through
 * LoginChecker.store, either before opening or between pause and resume to see whether the tab
 * picks it up.
 */
package com.melrezo.shoppingguide.page.index.personal;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.ServerRule;
import com.melrezo.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.melrezo.shoppingguide.page.index.aindex.IndexActivity;
import com.melrezo.shoppingguide.page.personal.login.UserLoginActivity;
import com.melrezo.shoppingguide.page.personal.setting.UserSettingActivity;
import com.melrezo.shoppingguide.util.session.LoginChecker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    /**
     * Settles after launch and again after switching tabs, so the tab's own loads have returned
     * before its view is read.
     */
    private View openPersonalTab() throws InterruptedException {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        server.settle();
        activity.findViewById(R.id.tv_index_tab_personal).performClick();
        server.settle();
        return activity.getSupportFragmentManager().findFragmentByTag("index_tab_5").getView();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent off the queue, so each call checks a later start; if nothing
     * was started, getNextStartedActivity gives null and the call throws.
     */
    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutShowsTheLoginAndAsksForItOnce() throws Exception {
        View root = openPersonalTab();
        // Opening the tab signed out starts the login screen at once, shows the login button and
        // hides the savings block.
        assertEquals(UserLoginActivity.class.getName(), started());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_personal_login_register).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.linear_personal_save_money_base).getVisibility());
        // Leaving the tab and coming back must not ask again, so nothing is started; the login
        // button still opens the login screen when tapped.
        activity.findViewById(R.id.tv_index_tab_home).performClick();
        activity.findViewById(R.id.tv_index_tab_personal).performClick();
        server.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        root.findViewById(R.id.tv_personal_login_register).performClick();
        assertEquals(UserLoginActivity.class.getName(), started());

        // Storing the user between pause and resume checks that the tab reads the session again on
        // resume and swaps the login button for the name.
        controller.pause();
        LoginChecker.store(activity, "carol");
        controller.resume();
        server.settle();
        assertEquals("carol", text(root, R.id.tv_personal_user_name));
        assertEquals(View.GONE, root.findViewById(R.id.tv_personal_login_register).getVisibility());
    }

    @Test
    public void signedInShowsTheUserAndTheMenuHandsOn() throws Exception {
        // Stored before the activity is built, so the tab opens already signed in.
        LoginChecker.store(RuntimeEnvironment.getApplication(), "bob");
        View root = openPersonalTab();
        assertEquals("bob", text(root, R.id.tv_personal_user_name));
        assertEquals("80", text(root, R.id.tv_personal_save_money_value));
        // With a user stored, the savings block is visible and the login button is hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_personal_save_money_base).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_personal_login_register).getVisibility());

        root.findViewById(R.id.linear_personal_foot).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), started());
        root.findViewById(R.id.linear_personal_to_setting).performClick();
        assertEquals(UserSettingActivity.class.getName(), started());
        root.findViewById(R.id.linear_personal_about_us).performClick();
        // About and cart both open VIEW intents that are told apart by the name query parameter.
        assertEquals("about", shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("name"));
        root.findViewById(R.id.linear_to_my_car).performClick();
        assertEquals("cart", shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("name"));

        // Settle runs before the chooser is read; the SEND intent it wraps under EXTRA_INTENT
        // carries a text built from the server's base URL and a download page query.
        root.findViewById(R.id.linear_personal_share).performClick();
        server.settle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("领券购物更省钱 " + server.server.baseUrl() + "api?r=app/page&name=download",
                send.getStringExtra(Intent.EXTRA_TEXT));

        // Favorite switches the index screen to the tab tagged index_tab_4, so that fragment is no
        // longer hidden.
        root.findViewById(R.id.linear_personal_favorite).performClick();
        server.settle();
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("index_tab_4").isHidden());
    }

    @Test
    public void showsTheNewerVersionAndDownloadsIt() throws Exception {
        View root = openPersonalTab();
        // The installed version 1.0 is shown, and because 1.1 is offered, the update row replaces
        // the current-version row.
        assertEquals("1.0", text(root, R.id.tv_personal_version_name_old));
        assertEquals(View.GONE, root.findViewById(R.id.linear_personal_update_old).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_personal_update_pro).getVisibility());
        assertEquals("1.1", text(root, R.id.tv_personal_version_name_pro));
        // Clicking the update row enqueues a DownloadManager request for the apk under the
        // server's base URL and sets the downloading status; the test also checks that the URL
        // answers 200.
        root.findViewById(R.id.linear_personal_update_pro).performClick();
        assertEquals("下载中…", text(root, R.id.tv_personal_app_update_download_status));
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        String url = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        assertEquals(server.server.baseUrl() + "download/shoppingguide-1.1.apk", url);
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());

        // Marks request 0 successful and broadcasts completion with download id 0, so the test
        // depends on the id matching the request's index; idling the main looper delivers the
        // broadcast before the status text is read.
        shadowOf(shadowOf(downloads).getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下载完成", text(root, R.id.tv_personal_app_update_download_status));

        // A second click makes request 1, and a failed status for it must switch the text to the
        // failure message.
        root.findViewById(R.id.linear_personal_update_pro).performClick();
        shadowOf(shadowOf(downloads).getRequest(1)).setStatus(DownloadManager.STATUS_FAILED);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下载失败", text(root, R.id.tv_personal_app_update_download_status));
    }

    @Test
    public void theTitleTurnsSolidAsThePageScrolls() throws Exception {
        View root = openPersonalTab();
        View title = root.findViewById(R.id.linear_personal_title_base);
        // Scrolling to 2000 must make the title opaque, and scrolling back to 0 transparent; alpha
        // is the top byte, read with an unsigned shift so 0xFF000000 gives 255 rather than -1.
        root.findViewById(R.id.scroll_personal).scrollTo(0, 2000);
        assertEquals(0xFF, ((ColorDrawable) title.getBackground()).getColor() >>> 24);
        root.findViewById(R.id.scroll_personal).scrollTo(0, 0);
        assertEquals(0, ((ColorDrawable) title.getBackground()).getColor() >>> 24);
    }
}
