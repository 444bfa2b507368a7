/*
 * Covers the favourites tab of the index screen, both signed out and signed in. openCollectTab
 * builds the activity and keeps its controller, waits for the first loads, taps the favourites tab
 * and returns the tab's fragment view. card lays a list out so that a row's view holder exists
 * before it is clicked. The tests check that a signed-out tab asks for the login once, that the
 * login screen stores a session only for an entered name, and that a signed-in list opens details
 * and deletes selected rows.
 */
package com.melrezo.shoppingguide.page.index.favorite;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.ServerRule;
import com.melrezo.shoppingguide.page.index.aindex.IndexActivity;
import com.melrezo.shoppingguide.page.personal.login.UserLoginActivity;
import com.melrezo.shoppingguide.util.session.LoginChecker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The controller is kept so a test can pause and resume the activity around the login screen.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    private View openCollectTab() throws InterruptedException {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        server.settle();
        activity.findViewById(R.id.tv_index_tab_collect).performClick();
        server.settle();
        return activity.getSupportFragmentManager().findFragmentByTag("index_tab_4").getView();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View card(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void signedOutTheTabAsksForTheLoginOnceAndOffersIt() throws Exception {
        View root = openCollectTab();
        // Opening the tab while signed out starts the login screen at once. Switching to home and
        // back must not start it again, as the null next activity shows, while the prompt's button
        // still starts it.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_not_login).getVisibility());
        activity.findViewById(R.id.tv_index_tab_home).performClick();
        activity.findViewById(R.id.tv_index_tab_collect).performClick();
        server.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        root.findViewById(R.id.btn_to_login).performClick();
        Intent toLogin = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // The activity is paused while carol signs in on the login screen and then resumed, so the
        // tab picks up the new session and loads three favourites.
        controller.pause();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_user_name)).setText("carol");
        login.findViewById(R.id.btn_login).performClick();
        controller.resume();
        server.settle();
        assertEquals(View.GONE, root.findViewById(R.id.linear_not_login).getVisibility());
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }

    @Test
    public void theLoginScreenStoresANamedSessionOnly() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // A click with no name entered neither finishes the screen nor stores a session. A name
        // padded with spaces is stored trimmed.
        login.findViewById(R.id.btn_login).performClick();
        assertFalse(login.isFinishing());
        assertFalse(LoginChecker.isLoggedIn(login));
        ((EditText) login.findViewById(R.id.edt_login_user_name)).setText(" alice ");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(login.isFinishing());
        assertEquals("alice", LoginChecker.getUser(login));
    }

    @Test
    public void signedInListsTheFavouritesAndDeletesTheSelectedOnes() throws Exception {
        // The session is stored before the activity opens, so the tab loads without starting the
        // login screen.
        LoginChecker.store(RuntimeEnvironment.getApplication(), "bob");
        View root = openCollectTab();
        assertNull(shadowOf(activity).getNextStartedActivity());
        RecyclerView list = (RecyclerView) root.findViewById(R.id.swipe_target);
        assertEquals(View.GONE, root.findViewById(R.id.linear_not_login).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        // The counters show 3 favourites in all, 1 of them invalid. Clicking row 0 opens its
        // detail with id 1001, while clicking row 2 starts nothing.
        assertEquals("3", text(root, R.id.tv_collect_all_num));
        assertEquals("1", text(root, R.id.tv_collect_invalid_num));
        card(list, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, detail.getAction());
        assertEquals("1001", detail.getData().getQueryParameter("id"));
        card(list, 2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // In manage mode the manage label changes and the delete bar shows. Deleting with nothing
        // selected keeps all three rows; a click on row 0 then selects it instead of opening it,
        // and the next delete removes it, leaving 2.
        root.findViewById(R.id.linear_collect_manage).performClick();
        assertEquals("完成", text(root, R.id.tv_collect_manage));
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_collect_delete).getVisibility());
        root.findViewById(R.id.linear_collect_delete).performClick();
        server.settle();
        assertEquals(3, list.getAdapter().getItemCount());
        card(list, 0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        root.findViewById(R.id.linear_collect_delete).performClick();
        server.settle();
        assertEquals(2, list.getAdapter().getItemCount());

        // The invalid checkbox selects the invalid favourites, so deleting leaves 1 row and an
        // invalid count of 0. Select all followed by delete then empties the list and sets the
        // total count to 0.
        root.findViewById(R.id.checkbox_collect_invalid).performClick();
        root.findViewById(R.id.linear_collect_delete).performClick();
        server.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("0", text(root, R.id.tv_collect_invalid_num));

        root.findViewById(R.id.checkbox_collect_all).performClick();
        root.findViewById(R.id.linear_collect_delete).performClick();
        server.settle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("0", text(root, R.id.tv_collect_all_num));
    }
}
