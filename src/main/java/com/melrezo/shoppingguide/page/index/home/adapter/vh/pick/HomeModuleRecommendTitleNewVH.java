/*
 * Renders the title row of a recommend module, with a total shown in it. bind stores the list
 * item, its module info and a total string, then applies the title settings and shows the total.
 * Title visibility, height and margins come from the module info. The total appears as formatted
 * text on one view and as an animated number on a second view. State lives in fields that each
 * bind overwrites, so the holder can be reused for another item.
 */
package com.melrezo.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.melrezo.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.melrezo.shoppingguide.util.NumberAnimator;
import com.melrezo.shoppingguide.util.session.DensityUtil;
import com.melrezo.shoppingguide.util.session.LogUtil;
import com.melrezo.shoppingguide.util.format.PriceFormatter;

/**
 * Description: 精选模块推荐标题view
 */
public final class HomeModuleRecommendTitleNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.linear_home_modules_recommend_title_base)
    LinearLayout linear_home_modules_recommend_title_base;
    @Bind(R.id.tv_home_modules_recommend_title)
    TextView tv_home_modules_recommend_title;
    @Bind(R.id.tv_modules_home_recommend_title_total_hold)
    TextView tv_modules_home_recommend_title_total_hold;
    @Bind(R.id.tv_modules_home_recommend_title_total)
    TextView tv_modules_home_recommend_title_total;
    private Context appContext;
    private Activity activity;
    private HomePageModulesListBean listBean;
    private HomePageModulesInfoBean moduleInfo;
    // 总金额
    private String totalStr = "2048";

    public HomeModuleRecommendTitleNewVH(View itemView, Activity activity) {
        super(itemView);
        // Views are bound before anything else, since the later methods write to the annotated
        // fields.
        ButterKnife.bind(this, itemView);
        appContext = activity.getApplicationContext();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }

    public void bind(HomePageModulesListBean listData, String totalStr) {
        listBean = listData;
        moduleInfo = listBean.getModule_info();
        this.totalStr = totalStr;
        applyTitleInfo();
        refreshTotal();
    }

    private void applyTitleInfo() {
        // With no module info nothing is changed, so a reused holder keeps the previous item's
        // title state.
        if (moduleInfo != null) {
            // 是否显示标题
            if (moduleInfo.getTitle_visible() == 1) {
                linear_home_modules_recommend_title_base.setVisibility(View.VISIBLE);
                String title = moduleInfo.getTitle();
                // An empty title leaves whatever text the view already held.
                if (!TextUtils.isEmpty(title)) {
                    tv_home_modules_recommend_title.setText(title);
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_home_modules_recommend_title_base.getLayoutParams();
                // Height is fixed at 50 dp converted to pixels, and only the top and bottom
                // margins vary per module; a margin_top of 10 becomes dip2px(10) pixels above the
                // row.
                layoutParams.height = DensityUtil.dip2px(50.0);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // 间距
                int topM = DensityUtil.dip2px(moduleInfo.getMargin_top());
                int bottomM = DensityUtil.dip2px(moduleInfo.getMargin_bottom());
                layoutParams.setMargins(0, topM, 0, bottomM);
                linear_home_modules_recommend_title_base.setLayoutParams(layoutParams);
            } else {
                linear_home_modules_recommend_title_base.setVisibility(View.GONE);
            }
        }
    }

    private void refreshTotal() {
        showTotalMoney();
    }

    private void showTotalMoney() {
        LogUtil.debug("HomeModuleRecommendTitleNewVH--setTotalMoney-NumAnim-totalStr-->" + totalStr);
        // The raw string is shown first so that it stays on screen when parsing fails, including
        // for a null string. On success it is replaced by the formatted price; "2048", for
        // example, parses to 2048.0f before formatting.
        tv_modules_home_recommend_title_total_hold.setText(totalStr);
        try {
            float totalF = Float.parseFloat(totalStr);
            tv_modules_home_recommend_title_total_hold.setText(PriceFormatter.format(totalF));
            // The second view animates toward the parsed value, with 350L passed as the duration
            // argument.
            NumberAnimator.animate(tv_modules_home_recommend_title_total, totalF, 350L);
        } catch (Throwable throwable) {
            // 非数字时保留原文本
        }
    }
}
