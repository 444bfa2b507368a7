/*
 * Hosts the ranking screen: a tab strip over a view pager whose pages are SnapUpListFragments,
 * driven by a SnapUpPresenterImpl that reaches them through SnapUpActivityView. onCreate looks up
 * the pager and the floating button views after super.onCreate returns and stores them in static
 * fields. The list fragments can then read them through the static getters. initViews inflates the
 * custom tab strip into the tab container, reads the title extra and only then starts the
 * presenter. onDestroy clears the statics, but only while they still point at this instance's
 * views.
 */
package com.melrezo.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.page.rank.presenter.SnapUpPresenter;
import com.melrezo.shoppingguide.page.rank.presenter.SnapUpPresenterImpl;
import com.melrezo.shoppingguide.ui.activity.base.BaseActivity;
import com.melrezo.shoppingguide.ui.widget.HackyViewPager;
import com.melrezo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.melrezo.shoppingguide.util.PageStatUtil;

public class SnapUpNewActivity extends BaseActivity implements SnapUpActivityView {

    @Bind(R.id.linear_snap_up_back)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.tv_snap_up_new_title)
    TextView tv_snap_up_new_title;
    @Bind(R.id.img_snap_up_new_title)
    ImageView img_snap_up_new_title;
    /**
     * Static, like the floating button views below. They point at the views of the most recently
     * created instance, and every SnapUpListFragment reads them through the static getters; that
     * instance's onDestroy clears them.
     */
    public static HackyViewPager viewPager;
    @Bind(R.id.tab)
    FrameLayout tab;
    /**
     * Replaced in initViews by the "intent_title" extra, which is null if the extra is absent.
     */
    private String title = "Title";
    private CustomTabLayout customTabLayout;
    private SnapUpPresenter presenter;
    /**
     * Static, so they outlive this instance until onDestroy clears them; each new instance's
     * onCreate overwrites them.
     */
    private static TextView floatBtnCurrentNum, floatBtnTotalNum;
    private static LinearLayout floatBtnNumLayout, floatBtnToTopLayout;
    private static RelativeLayout floatBtnLayout;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getFloatBtnCurrentNum() {
        return floatBtnCurrentNum;
    }

    public static TextView getFloatBtnTotalNum() {
        return floatBtnTotalNum;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpPresenterImpl(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second instance replaces the value stored by the first one, so the statics follow the
        // newest activity.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        floatBtnCurrentNum = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatBtnTotalNum = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Inflating with tab as parent gives the strip layout params from the container, and
        // passing false leaves the actual adding to addView.
        tab.addView(LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        // The search is scoped to tab, so it only finds the strip that was just added.
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        customTabLayout.setTextSizes(15.0F, 15.0F);
        title = intent.getStringExtra("intent_title");
        // customTabLayout is assigned before presenter.init, so getTabLayout already returns it if
        // init asks for it.
        presenter.init();
        linear_snap_up_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_snap_up_back:
                closeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    public void closeActivity() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计界面PV
        PageStatUtil.recordPageView(getApplicationContext(), "榜单");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears only if the statics still hold this instance's pager. Example: A is created, then
        // B overwrites the statics, then A is destroyed; the check fails, so B keeps its views.
        if (viewPager == findViewById(R.id.viewpager)) {
            viewPager = null;
            floatBtnCurrentNum = floatBtnTotalNum = null;
            floatBtnNumLayout = floatBtnToTopLayout = null;
            floatBtnLayout = null;
        }
    }
}
