/*
 * A tab page fragment that lazily loads its content through a presenter and reports page views to
 * statistics services. Views come two ways: ButterKnife fills the @Bind fields after the base
 * onCreateView, while inflateLayout stores the float button, coordinator and app bar views in
 * static fields reached through static getters. initView adds an offset listener and marks the
 * page prepared, and lazyLoad asks the presenter for data only when the page is both visible and
 * prepared and the pager has no adapter yet. onDestroyView clears both sets of views.
 */
package com.melrezo.shoppingguide.page.index.ddq;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.melrezo.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.melrezo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.melrezo.shoppingguide.ui.widget.HackyViewPager;
import com.melrezo.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.melrezo.shoppingguide.util.PageStatUtil;
import com.melrezo.shoppingguide.util.session.LogUtil;
import com.xckj.stat.sdk.agent.PageStatAgent;

/**
 * The IndexDdqView getters below hand the presenter the bound views, the host activity and the
 * child fragment manager.
 */
public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {
  @Bind(R.id.relative_tab_bac)
  RelativeLayout relativeTabBac;
  @Bind(R.id.recycler_indicator)
  RecyclerIndicatorView recIndicator;
  @Bind(R.id.viewpager)
  HackyViewPager viewpager;
  @Bind(R.id.linear_loading)
  LinearLayout linearLoading;
  @Bind(R.id.image_error_reminder)
  ImageView imageErrorReminder;
  @Bind(R.id.tv_error_reminder)
  TextView tvErrorReminder;
  @Bind(R.id.btn_error_reload)
  Button btnErrorReload;
  @Bind(R.id.linear_error_reload)
  LinearLayout linearErrorReload;
  /**
   * These are static, so the static getters always return the views of the instance whose
   * inflateLayout ran last, until its onDestroyView clears them.
   */
  public static CoordinatorLayout coordinatorLayout;
  public static AppBarLayout appBarLayout;
  private static RelativeLayout floatBtnLayout;
  private static LinearLayout floatBtnNumLayout;
  private static LinearLayout toTopLayout;
  private static TextView currentNumText, totalNumText;

  public static RelativeLayout getFloatBtnLayout() {
    return floatBtnLayout;
  }

  public static LinearLayout getToTopLayout() {
    return toTopLayout;
  }

  public static CoordinatorLayout getCoordinatorLayout() {
    return coordinatorLayout;
  }

  public static AppBarLayout getAppBarLayout() {
    return appBarLayout;
  }

  public static LinearLayout getFloatBtnNumLayout() {
    return floatBtnNumLayout;
  }

  /**
   * Returns true for every key code except KEYCODE_BACK; the event is not read.
   */
  public static boolean isNotBackKey(int keyCode, KeyEvent event) {
    return keyCode != KeyEvent.KEYCODE_BACK;
  }

  @Override
  public LinearLayout getErrorReloadLayout() {
    return linearErrorReload;
  }

  @Override
  public Button getErrorReloadButton() {
    return btnErrorReload;
  }

  /**
   * lazyLoad calls presenter.loadData, so this must have run first; otherwise the
   * NullPointerException is caught and only logged.
   */
  @Override
  public void initPresenter() {
    presenter = new IndexDdqPresenterImpl(this);
  }

  /**
   * fragment 懒加载，子类实现
   */
  @Override
  protected void lazyLoad() {
    // Both flags are needed; initView sets isPrepared and then calls this method.
    if (!isVisibleToUser || !isPrepared) {
      return;
    }
    try {
      // Loads only while the pager has no adapter, so later visibility changes do nothing once one
      // is set; a null pager, before binding or after unbind, skips loading.
      if (viewpager != null && viewpager.getAdapter() == null) {
        presenter.loadData();
      }
    } catch (Exception e) {
      LogUtil.log("IndexFragments-error-->" + e.toString());
    }
  }

  /**
   * fragment显示时统计，子类实现
   */
  @Override
  protected void onVisible() {
    super.onVisible();
    // All three services get the same page name; the agent's name is prefixed with the runtime
    // class name, so a subclass reports under its own name.
    StatService.onPageStart(getActivity(), "咚咚抢");
    PageStatAgent.onPageStart(getClass().getSimpleName() + "_咚咚抢");
    PageStatUtil.recordPageView(getContext(), "咚咚抢");
  }

  /**
   * fragment屏幕关闭后统计，子类实现
   */
  @Override
  protected void onInvisible() {
    super.onInvisible();
    // The end calls are skipped unless the inherited isPageStarted flag is set, and PageStatUtil
    // gets no end call.
    if (isPageStarted) {
      StatService.onPageEnd(getActivity(), "咚咚抢");
      PageStatAgent.onPageEnd();
    }
  }

  public static IndexDdqNewFragment newInstance(String tag) {
    Bundle args = new Bundle();
    // The tag is kept under the key "tag" in the arguments; this class does not read it back.
    args.putString("tag", tag);
    IndexDdqNewFragment fragment = new IndexDdqNewFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Holds the latest app bar offset, written by the listener in initView and shared by all
   * instances.
   */
  public static int verticalOffset = 0;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding comes after the base call because the @Bind lookups need the view it returns.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void initView() {
    // appBarLayout is assigned in inflateLayout, so that must run before this method.
    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        IndexDdqNewFragment.verticalOffset = verticalOffset;
      }
    });

    //第一次进入时判断是否加载数据
    isPrepared = true;
    // isPrepared must be true before this call, or lazyLoad returns at once.
    lazyLoad();
  }

  private IndexDdqPresenter presenter;

  @Override
  protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
                                            Bundle savedInstanceState) {
    // attachToRoot is false, so container only supplies layout parameters and the view is not
    // added to it here.
    rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
    // Each inflation overwrites the static views of any earlier instance; a view with one of these
    // ids but another type makes the cast throw.
    floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
    toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
    currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
    totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
    coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
    appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the @Bind fields through the binder's unbind after the base call, then the static
    // views, so that they keep no finished activity.
    ButterKnife.unbind(this);
    coordinatorLayout = null;
    appBarLayout = null;
    floatBtnLayout = null;
    floatBtnNumLayout = toTopLayout = null;
    currentNumText = totalNumText = null;
  }

  @Override
  public RelativeLayout getTabBackground() {
    return relativeTabBac;
  }

  @Override
  public HackyViewPager getViewPager() {
    return viewpager;
  }

  @Override
  public android.app.Activity getHostActivity() {
    return hostActivity;
  }

  @Override
  public FragmentManager getSupportFragmentManager() {
    // Returns the child manager, so fragments added through it are nested in this fragment and
    // follow its lifecycle.
    return getChildFragmentManager();
  }

  @Override
  public RecyclerIndicatorView getIndicatorView() {
    return recIndicator;
  }

  @Override
  public LinearLayout getLoadingLayout() {
    return linearLoading;
  }
}
