/*
 * Shows one super-brand module on the home page. bind reads the module info and data list from a
 * list item, then applyModuleInfo sets margins, the background, the store logo, the styled title
 * and subtitle, and the horizontal goods list. Only the first data entry drives the title,
 * subtitle and goods. Text colors are applied after layout because a gradient needs the view's
 * measured width, while backgrounds are applied at once. The layout manager, goods adapter and
 * item decoration are fields kept across binds, so a reused holder updates its existing adapter
 * instead of building a new one.
 */
package com.melrezo.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.model.IntentGoodsDetailBean;
import com.melrezo.shoppingguide.page.index.home.adapter.RecHomePickSuperBrandGoodsAdapter;
import com.melrezo.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.melrezo.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.melrezo.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.melrezo.shoppingguide.util.session.DensityUtil;
import com.melrezo.shoppingguide.util.session.LogUtil;
import com.melrezo.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.melrezo.shoppingguide.util.picload.ImageLoader;
import com.melrezo.shoppingguide.util.picload.glide.PicLoadConfig;
import com.melrezo.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

/**
 * Description: 超级品牌模块
 */
public final class HomeModuleSuperBrandVH extends RecyclerView.ViewHolder implements View.OnClickListener {
  @Bind(R.id.linear_home_modules_super_brand_base)
  LinearLayout linear_home_modules_super_brand_base;
  @Bind(R.id.linear_super_brand_bac)
  LinearLayout linear_super_brand_bac;
  @Bind(R.id.img_super_brand_bac)
  ImageView img_super_brand_bac;
  @Bind(R.id.img_super_brand_store_icon)
  ImageView img_super_brand_store_icon;
  @Bind(R.id.tv_super_brand_title)
  TextView tv_super_brand_title;
  @Bind(R.id.tv_super_brand_subtitle)
  TextView tv_super_brand_subtitle;
  @Bind(R.id.linear_super_brand_goods_rec_base)
  LinearLayout linear_super_brand_goods_rec_base;
  @Bind(R.id.recycler_super_bran_goods)
  RecyclerView recycler_super_bran_goods;
  private Context context;
  private Activity activity;
  private HomePageModulesListBean listBean;
  private HomePageModulesInfoBean moduleInfo;
  private List<HomePageModulesDataBean> moduleData;

  public HomeModuleSuperBrandVH(View itemView, Activity activity) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    context = activity.getApplicationContext();
    this.activity = activity;
    // Created once per holder, so each bind can remove and re-add the same decoration object
    // without stacking copies.
    itemDecoration = new SpaceItemDecoration(context, 10021, 5);
  }

  @Override
  public void onClick(View v) {

  }

  public void bind(HomePageModulesListBean listData) {
    listBean = listData;
    // Both values come from the item on each bind and overwrite those of any earlier item this
    // holder showed.
    moduleInfo = listBean.getModule_info();
    moduleData = listBean.getModule_data();
    applyModuleInfo();
  }

  /**
   * These persist across binds. The adapter is built on the first non-empty goods list and
   * afterwards only receives new data.
   */
  private LinearLayoutManager layoutManager;
  private RecHomePickSuperBrandGoodsAdapter goodsAdapter;
  private SpaceItemDecoration itemDecoration;

  private void applyModuleInfo() {
    // A null module info leaves every view as the previous bind left it.
    if (moduleInfo != null) {
      // The cast requires the base layout's parent to be a FrameLayout; any other parent throws
      // ClassCastException here.
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linear_home_modules_super_brand_base.getLayoutParams();
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      // 间距
      int topM = DensityUtil.dip2px(moduleInfo.getMargin_top());
      int bottomM = DensityUtil.dip2px(moduleInfo.getMargin_bottom());
      layoutParams.setMargins(0, topM, 0, bottomM);
      LogUtil.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--top-->" + topM);
      LogUtil.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--bottom-->" + bottomM);
      linear_home_modules_super_brand_base.setLayoutParams(layoutParams);
      /*背景*/
      String backgroundImageUrl = moduleInfo.getBg_image();
      String bgColor = moduleInfo.getBg_color();
      // A background image takes precedence over a color. With neither set, or with a color string
      // that Color.parseColor rejects, the layer falls back to white.
      if (TextUtils.isEmpty(backgroundImageUrl)) {
        if (TextUtils.isEmpty(bgColor)) {
          linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));
        } else {
          try {
            linear_super_brand_bac.setBackgroundColor(Color.parseColor(bgColor));
          } catch (Throwable throwable) {
            throwable.printStackTrace();
            linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));
          }
        }
      } else {
        // A custom ViewTarget is used so the loaded image becomes the layout's background rather
        // than an image source; getCurrent passes the drawable's current frame.
        Glide.with(context).load(backgroundImageUrl).into(new ViewTarget<View, GlideDrawable>(linear_super_brand_bac) {
          @Override
          public void onResourceReady(GlideDrawable resource, GlideAnimation<?
            super GlideDrawable> glideAnimation) {
            view.setBackgroundDrawable(resource.getCurrent());
          }
        });
      }
      String logo = moduleInfo.getLogo();
      // The logo is drawn with a corner radius of 4 dp converted to pixels.
      ImageLoader.loadRoundImage(context, DensityUtil.dip2px(4.0), 0, PicLoadConfig.CacheMode.ALL, logo, img_super_brand_store_icon);
      // 数据核心
      if (moduleData != null && moduleData.size() > 0) {
        HomePageModulesDataBean moduleDataBean = moduleData.get(0);
        if (moduleDataBean != null) {
          applyTitleStyle(moduleDataBean, tv_super_brand_title);
          applySubtitleStyle(moduleDataBean, tv_super_brand_subtitle);
          setGoodsData(moduleDataBean.getGoods_list());
        }
      }
    }
  }

  /**
   * Sets the title text at once and colors it after the next layout pass, while the background is
   * applied immediately. Colors are strings that Color.parseColor accepts, such as #FF3300.
   */
  private void applyTitleStyle(HomePageModulesDataBean moduleDataBean, TextView tvTitle) {
    // 标题
    HomePageModulesDataBean.TitleBean titleBean = moduleDataBean.getTitle();
    if (titleBean != null) {
      final String title = titleBean.getText();
      tvTitle.setText(title);
      // 字体多色
      tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // Removing itself first makes the listener run once per bind rather than on every later
          // layout.
          tvTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          int w = tvTitle.getWidth();
          LogUtil.debug("HomeModuleCabinet4VH---tvTitle-width-->" + w);
          String startColor = titleBean.getColor_start();
          if (!TextUtils.isEmpty(startColor)) {
            try {
              int sColor = Color.parseColor(startColor);
              String endColor = titleBean.getColor_end();
              if (!TextUtils.isEmpty(endColor)) {
                int eColor = Color.parseColor(endColor);
                // The gradient runs horizontally across the measured width. For w = 300 it goes
                // from the start color at x 0 to the end color at x 300, and repeats past that
                // edge.
                LinearGradient linearGradient = new LinearGradient(0, 0, w, 0, sColor, eColor, Shader.TileMode.REPEAT);
                tvTitle.getPaint().setShader(linearGradient);
                // Setting the text again after installing the shader makes the view redraw with
                // it.
                tvTitle.setText(title);
              } else {
                //单色字体
                tvTitle.getPaint().setShader(null);
                // A single color clears any shader left by a gradient from an earlier bind, since
                // a shader would otherwise override the text color.
                tvTitle.setTextColor(sColor);
              }
            } catch (Throwable throwable) {
              // A malformed color string is only logged; the text keeps its earlier paint.
              LogUtil.error("HomeModuleCabinet4VH---Exception--->" + throwable.getMessage());
            }
          }
        }
      });
      // 背景颜色
      String startBg = titleBean.getBg_start();
      if (!TextUtils.isEmpty(startBg)) {
        try {
          int sBgColor = Color.parseColor(startBg);
          String endBg = titleBean.getBg_end();
          if (!TextUtils.isEmpty(endBg)) {
            int eBgColor = Color.parseColor(endBg);
            // Two background colors give a left-to-right GradientDrawable, and one gives a flat
            // color.
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
              new int[]{sBgColor, eBgColor});
            tvTitle.setBackgroundDrawable(drawable);
          } else {
            //单色背景
            tvTitle.setBackgroundColor(sBgColor);
          }
        } catch (Throwable throwable) {
          LogUtil.error("HomeModuleCabinet4VH---Exception--->" + throwable.getMessage());
        }
      }
    }
  }

  /**
   * Hides the subtitle when the count-down flag is 1, when the subtitle data is null, or when its
   * text is empty. Otherwise it shows the text and styles it the same way as the title.
   */
  private void applySubtitleStyle(HomePageModulesDataBean moduleDataBean, TextView tvSubTitle) {
    // 副标题
    // 显示倒计时时隐藏副标题
    int showCountDown = moduleDataBean.getShow_count_down();
    if (showCountDown == 1) {
      tvSubTitle.setVisibility(View.GONE);
      return;
    }
    HomePageModulesDataBean.SubtitleBean subtitleBean = moduleDataBean.getSubtitle();
    if (subtitleBean != null) {
      final String subTitle = subtitleBean.getText();
      if (TextUtils.isEmpty(subTitle)) {
        tvSubTitle.setVisibility(View.GONE);
        return;
      }
      // A holder that hid the subtitle for an earlier module shows it again.
      tvSubTitle.setVisibility(View.VISIBLE);
      tvSubTitle.setText(subTitle);
      // 字体多色
      tvSubTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          tvSubTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          int w = tvSubTitle.getWidth();
          LogUtil.debug("HomeModuleCabinet4VH---tvSubTitle-width-->" + w);
          String startColor = subtitleBean.getColor_start();
          if (!TextUtils.isEmpty(startColor)) {
            try {
              int sColor = Color.parseColor(startColor);
              String endColor = subtitleBean.getColor_end();
              if (!TextUtils.isEmpty(endColor)) {
                int eColor = Color.parseColor(endColor);
                // This is the same horizontal gradient as the title's, sized by the subtitle's own
                // width after layout.
                LinearGradient linearGradient = new LinearGradient(0, 0, w, 0, sColor, eColor, Shader.TileMode.REPEAT);
                tvSubTitle.getPaint().setShader(linearGradient);
                tvSubTitle.setText(subTitle);
              } else {
                //单色字体
                tvSubTitle.getPaint().setShader(null);
                tvSubTitle.setTextColor(sColor);
              }
            } catch (Throwable throwable) {
              LogUtil.error("HomeModuleCabinet4VH---Exception--->" + throwable.getMessage());
            }
          }
        }
      });
      // 背景颜色
      String startBg = subtitleBean.getBg_start();
      if (!TextUtils.isEmpty(startBg)) {
        try {
          int sBgColor = Color.parseColor(startBg);
          String endBg = subtitleBean.getBg_end();
          if (!TextUtils.isEmpty(endBg)) {
            int eBgColor = Color.parseColor(endBg);
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
              new int[]{sBgColor, eBgColor});
            tvSubTitle.setBackgroundDrawable(drawable);
          } else {
            //单色背景
            tvSubTitle.setBackgroundColor(sBgColor);
          }
        } catch (Throwable throwable) {
          LogUtil.error("HomeModuleCabinet4VH---Exception--->" + throwable.getMessage());
        }
      } else {
        // Without a background start color, the subtitle's background is cleared to transparent so
        // that one from an earlier bind does not remain.
        tvSubTitle.setBackgroundColor(Color.TRANSPARENT);
      }
    } else {
      tvSubTitle.setVisibility(View.GONE);
    }
  }

  /**
   * Does nothing for a null or empty list, so in that case the previous goods stay shown.
   */
  private void setGoodsData(List<HomePageModulesDataBean.NormGoodsBean> goodsListBeans) {
    if (goodsListBeans != null && goodsListBeans.size() > 0) {
      // A new horizontal LinearLayoutManager is set on every non-empty bind.
      layoutManager = new LinearLayoutManager(activity);
      layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      recycler_super_bran_goods.setLayoutManager(layoutManager);
      // Removing before adding keeps exactly one copy of the shared decoration on the list,
      // however many times this holder is rebound.
      recycler_super_bran_goods.removeItemDecoration(itemDecoration);
      recycler_super_bran_goods.addItemDecoration(itemDecoration);
      // An existing adapter gets the new list. Only the first call builds the adapter, wires the
      // click listener and attaches it.
      if (goodsAdapter != null) {
        LogUtil.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter!=null");
        goodsAdapter.setData(goodsListBeans);
      } else {
        LogUtil.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter==null");
        goodsAdapter = new RecHomePickSuperBrandGoodsAdapter(activity, goodsListBeans);
        goodsAdapter.setOnItemClickListener(new RecHomePickSuperBrandGoodsAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(View itemView, int position) {
            // The item is read from the adapter at click time, so clicks reflect the list last
            // passed to setData.
            HomePageModulesDataBean.NormGoodsBean newGoodsBean = goodsAdapter.getItem(position);
            int overDue = newGoodsBean.getOverdue();
            // Only goods whose overdue value is nonzero open the detail page, with the goods id
            // set and setFromType given 20011.
            if (overDue != 0) {
              IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
              // 商品ID
              intentBean.setId(newGoodsBean.getId());
              intentBean.setFromType(20011);
              GoodsDetailNavigator.toGoodsDetail(activity, intentBean);
            }
          }
        });
        // The adapter is attached only once; later binds reach the list through setData on this
        // same adapter.
        recycler_super_bran_goods.setAdapter(goodsAdapter);
      }
    }
  }
}
