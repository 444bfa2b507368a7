/*
 * Drives the personal tab: the login entry, the user block, the menu and tab hand-ons, sharing the
 * app, and updating it. loadData shows the installed version and asks the API host for the newest
 * one. checkVersion keeps that answer in newest, which onUpdateProClick needs before it can
 * download anything. onVisible redraws the user block from LoginChecker and, when the user is
 * signed in, from the server's user info. The update download runs in DownloadManager, and a
 * one-shot receiver writes its result to the status text.
 */
package com.melrezo.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.network.ApiCall;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.network.ApiParams;
import com.melrezo.shoppingguide.network.ApiResponse;
import com.melrezo.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.melrezo.shoppingguide.page.index.aindex.IndexActivity;
import com.melrezo.shoppingguide.page.index.personal.IndexPersonalView;
import com.melrezo.shoppingguide.page.index.personal.bean.AppShareBean;
import com.melrezo.shoppingguide.page.index.personal.bean.AppVersionBean;
import com.melrezo.shoppingguide.page.index.personal.bean.PersonalUserBean;
import com.melrezo.shoppingguide.page.personal.login.UserLoginActivity;
import com.melrezo.shoppingguide.util.format.PriceFormatter;
import com.melrezo.shoppingguide.util.navigation.HandOn;
import com.melrezo.shoppingguide.util.picload.ImageLoader;
import com.melrezo.shoppingguide.util.session.LoginChecker;

import rx.functions.Action1;

/**
 * The personal tab: the user block, the menu's hand-ons, sharing the app and its update.
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private final IndexPersonalView view;
    /**
     * Null until the first version answer arrives; each later answer replaces it.
     */
    private AppVersionBean newest;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    private ApiClient client() {
        return ApiClient.create(ApiClient.HOST);
    }

    @Override
    public void init() {
        // Set once here; onVisible decides whether this view is shown.
        view.getLoginRegisterView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
            }
        });
    }

    /**
     * Shows the app's own version, then checks the server's newest.
     */
    @Override
    public void loadData() {
        // ownPackage throws IllegalStateException if the app's own package cannot be found.
        PackageInfo own = ownPackage();
        view.getVersionNameOldView().setText(own.versionName);
        // false: a plain load does not say that the app is up to date.
        checkVersion(false);
    }

    /**
     * Redraws the user block: signed in, the server's logo, name and saved money; signed out,
     * the login/register text.
     */
    @Override
    public void onVisible() {
        final Activity activity = view.getHostActivity();
        boolean loggedIn = LoginChecker.isLoggedIn(activity);
        // Set before any request, so the signed-out state shows at once.
        view.getLoginRegisterView().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.getUserNameView().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // Hidden until the user info arrives, so an old saved amount is not shown in the meantime.
        view.getSaveMoneyBaseView().setVisibility(View.GONE);
        if (!loggedIn) {
            return;
        }
        ApiCall.run(client().fetchUserInfo(ApiParams.route(activity, "user/info")), new Action1<ApiResponse<PersonalUserBean>>() {
            @Override
            public void call(ApiResponse<PersonalUserBean> response) {
                PersonalUserBean user = response.getData();
                view.getUserNameView().setText(user.getName());
                ImageLoader.loadImage(activity, user.getLogo(), view.getUserLogoView());
                view.getSaveMoneyValueView().setText(PriceFormatter.format(user.getSaved_money()));
                view.getSaveMoneyBaseView().setVisibility(View.VISIBLE);
            }
        }, null);
    }

    /**
     * 20005 shows the favourites tab, 20006 the footprint screen; 20007 suggestion, 20008 service,
     * 20009 about and 20010 help are pages of the API host.
     */
    @Override
    public void onItemClick(int code) {
        Activity activity = view.getHostActivity();
        // The cast requires the host activity to be an IndexActivity.
        if (code == 20005) {
            ((IndexActivity) activity).showTab(4);
        } else if (code == 20006) {
            activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
        } else {
            // Other codes pick a name by offset from 20007: 20007 gives index 0, "suggestion", and
            // 20010 gives index 3, "help".
            String[] pages = {"suggestion", "service", "about", "help"};
            HandOn.view(activity, "app/page", "name", pages[code - 20007]);
        }
    }

    /**
     * 30001 the cart, 30002 the orders: pages of the API host.
     */
    @Override
    public void onTabClick(int code) {
        // Any code other than 30001 opens the orders page.
        HandOn.view(view.getHostActivity(), "app/page", "name", code == 30001 ? "cart" : "orders");
    }

    @Override
    public void onShareClick() {
        ApiCall.run(client().fetchAppShare(ApiParams.route(view.getHostActivity(), "app/share")),
                new Action1<ApiResponse<AppShareBean>>() {
                    @Override
                    public void call(ApiResponse<AppShareBean> response) {
                        AppShareBean share = response.getData();
                        // The text and the link go in one extra, joined by a space; the title
                        // serves as both the subject and the chooser's title.
                        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                                .putExtra(Intent.EXTRA_SUBJECT, share.getTitle())
                                .putExtra(Intent.EXTRA_TEXT, share.getText() + " " + share.getLink());
                        view.getHostActivity().startActivity(Intent.createChooser(send, share.getTitle()));
                    }
                }, null);
    }

    @Override
    public void onUpdateOldClick() {
        // true: a check the user asks for also says when the app is up to date.
        checkVersion(true);
    }

    /**
     * Downloads the newest package through DownloadManager and tells that it is downloading, then,
     * when DownloadManager reports the download complete, whether it is done or failed.
     */
    @Override
    public void onUpdateProClick() {
        if (newest == null) {
            return;
        }
        final DownloadManager downloads = (DownloadManager) view.getHostActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The id that enqueue returns is how the receiver tells this download apart from others.
        final long id = downloads.enqueue(new DownloadManager.Request(Uri.parse(newest.getUrl())).setTitle(newest.getVersion_name()));
        // The status view shows the downloading text at once, and the receiver replaces it later.
        view.getDownloadStatusProView().setVisibility(View.VISIBLE);
        view.getDownloadStatusTextView().setText(R.string.personal_downloading);
        // Registered on the application context for every completed download; the receiver removes
        // itself once its own download is reported.
        view.getHostActivity().getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Completions of other downloads are ignored; a broadcast with no id reads as -1.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                // Unregistered before the query, so only the first matching completion is handled.
                context.unregisterReceiver(this);
                Cursor download = downloads.query(new DownloadManager.Query().setFilterById(id));
                // Counts as done only when the query finds the row and its status is successful; a
                // missing row or any other status counts as failed.
                boolean done = download.moveToFirst() && download.getInt(download.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        == DownloadManager.STATUS_SUCCESSFUL;
                download.close();
                view.getDownloadStatusTextView().setText(done ? R.string.personal_download_done : R.string.personal_download_failed);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * A newer version shows the "pro" views; otherwise the "old" ones stay, and when asked
     * (sayUpToDate) they say that the app is up to date.
     */
    private void checkVersion(final boolean sayUpToDate) {
        ApiCall.run(client().fetchAppVersion(ApiParams.route(view.getHostActivity(), "app/version")),
                new Action1<ApiResponse<AppVersionBean>>() {
                    @Override
                    public void call(ApiResponse<AppVersionBean> response) {
                        newest = response.getData();
                        // Only a strictly higher version code counts as newer: a server code of 12
                        // against an installed 12 keeps the "old" views.
                        boolean newer = newest.getVersion_code() > ownPackage().versionCode;
                        view.getUpdateOldView().setVisibility(newer ? View.GONE : View.VISIBLE);
                        view.getUpdateProView().setVisibility(newer ? View.VISIBLE : View.GONE);
                        // The pro texts are filled on every answer, newer or not.
                        view.getVersionNameProView().setText(newest.getVersion_name());
                        view.getVersionNameNotificationProView().setText(newest.getNotification());
                        // When the check was not asked for, the old notification text is left as
                        // it was.
                        if (!newer && sayUpToDate) {
                            view.getVersionNameNotificationOldView().setText(R.string.personal_up_to_date);
                        }
                    }
                }, null);
    }

    private PackageInfo ownPackage() {
        try {
            Activity activity = view.getHostActivity();
            // Flags 0 fetch the basic package info, which includes versionName and versionCode.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is wrapped, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
