package com.melrezo.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 个人主页 - View接口
 */

public interface IndexPersonalView {

    /**
     * The presenter writes user data into these views. They are only valid while the fragment's
     * view is bound.
     */
    ImageView getUserLogoView();// 获取个人中心用户头像ImageView实例

    TextView getLoginRegisterView();//显示登录/注册按钮

    TextView getUserNameView();// 获取个人中心 用户名

    LinearLayout getSaveMoneyBaseView();// 获取累计节省金额 基本布局 LinearLayout实例
    TextView getSaveMoneyValueView();// 获取累计节省金额 - 金额 TextView实例

    LinearLayout getUpdateOldView();// 获取当前App版本号布局实例
    LinearLayout getUpdateProView();// 获取最新可用App版本号布局实例
    LinearLayout getVersionNameProLayoutView();// 获取最新可用版本号控制布局的Linear实例
    TextView getVersionNameRemindProView();// 获取最新版本号提示TextView实例

    //分享
    LinearLayout getSharePersonalView();// 获取分享App布局的Linear实例

    TextView getVersionNameOldView();// 获取当前App版本号TextView实例
    TextView getVersionNameNotificationOldView();// 获取当前版本通知TextView实例

    TextView getVersionNameRemindOldView();// 获取当前版本号提示TextView实例
    TextView getVersionNameProView();//显示我的页面App最新版本号
    TextView getVersionNameNotificationProView();//显示我的页面App检查更新（最新版本号）
    LinearLayout getDownloadStatusProView();//最新版本检查更新，显示下载进度
    TextView getDownloadStatusTextView();//显示下载状态

    /**
     * May return null when the fragment is not attached to an activity.
     */
    public Activity getHostActivity();

}
