/*
 * Shows a two-level product category page: a vertical tab strip of top-level categories beside a
 * vertical pager whose pages hold each category's title row, banner and sub-categories.
 * inflateLayout() stores the tab layout, pager and activity statically and calls lazyLoad().
 * lazyLoad() refreshes the search hint from the shared hot-search list and starts loadCategories()
 * once. loadCategories() installs an empty adapter and requests the data on an IO thread. On the
 * main thread it then builds the tab and page lists in one pass for setTabs() and
 * setSubCategories(). Failures show a reload panel that reruns the load, and onDestroyView()
 * clears the bound and static fields.
 */
package com.melrezo.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.network.ApiParams;
import com.melrezo.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.melrezo.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.melrezo.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;
import com.melrezo.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.melrezo.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.melrezo.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.melrezo.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.melrezo.shoppingguide.page.index.category1.widget.verticaltablayout.TabItemView;
import com.melrezo.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.melrezo.shoppingguide.page.index.home.presenter.HotSearchHolder;
import com.melrezo.shoppingguide.page.search.GoodsSearchProActivity;
import com.melrezo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.melrezo.shoppingguide.util.session.DensityUtil;
import com.melrezo.shoppingguide.util.session.LogUtil;
import com.xckj.stat.sdk.agent.PageStatAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexCategoryPro1Fg extends BaseChildFragment implements
        View.OnClickListener, com.aspsine.swipetoloadlayout.OnRefreshListener {

    /**
     * These fields are static, so every instance of this fragment shares them. A newer instance's
     * inflateLayout() overwrites them, and any instance's onDestroyView() clears them. The static
     * methods setTabs() and setSubCategories() depend on them.
     */
    static VerticalTabLayout tabLayout;
    static VerticalViewPager viewPager;
    static FragmentActivity activity;
    static CategoryLevel2FgAdapter categoryAdapter;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    /**
     * This is the hot-search entry shown as the hint and passed to the search page.
     * loadSearchHint() sets it, and the search click handler replaces it with a fallback when its
     * name is empty.
     */
    Goods_Search_Hot_New hotSearchWord;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;

    /**
     * The arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing while tvSearch is unbound. The loop scans the whole shared hot-search list
     * without breaking, so the last entry with assign 1 wins: entries with assign 0, 1, 1 select
     * the third. With no match the fresh empty entry stays. Whenever the chosen name is empty, the
     * fixed fallback label is shown.
     */
    private void loadSearchHint() {
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HotSearchHolder.hotSearchList;
            // 搜索热词
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            hotSearchWord = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New goods_search_hot_new : hotSearchList) {
                if (goods_search_hot_new.getAssign() == 1) {
                    hotSearchWord = goods_search_hot_new;
                }
            }
            String hotWord = hotSearchWord.getName();
            if (!(TextUtils.isEmpty(hotWord))) {
                tvSearch.setText(hotWord);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    /**
     * Keeps the tab strip and pager in step both ways: choosing tab n moves the pager to page n,
     * and settling on page n selects tab n. This relies on tab index and page index meaning the
     * same category, which loadCategories() ensures by building both lists in one loop.
     */
    private void setupListeners() {
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabItemView tabView, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(TabItemView tabView, int position) {

            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }
        });
    }

    /**
     * An empty adapter is installed before the request returns. This makes viewPager.getAdapter()
     * non-null, so lazyLoad() will not start a second load. Each call replaces the adapter, including a
     * retry from the error panel.
     */
    private void loadCategories() {
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);

        // The empty list lets the adapter exist before data arrives. The pager gets an 80 dip page
        // margin drawn in white.
        List<CategoryLevel2Base> categoryLevel2BaseList = new ArrayList<>();
        categoryAdapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), categoryLevel2BaseList);
        viewPager.setAdapter(categoryAdapter);
        viewPager.setPageMargin(DensityUtil.dip2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));

        // Hides any earlier error panel, so a retry shows only the loading view.
        linearErrorReload.setVisibility(View.GONE);

        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.wrap("home/agg-class"));
        params.put("type", ApiParams.wrap("0"));
        ApiClient.create("http://mapi.shopguide.example/")
                .fetchCategoryPro(ApiParams.buildRequest(params, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro responseCategoryPro) {
                        // A null response goes to the error panel, the same as a network failure.
                        if (responseCategoryPro != null) {
                            LogUtil.debug("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                            List<ResponseCategoryPro.DataBean> cateData = responseCategoryPro.getData();
                            // 分类一级
                            List<CategoryLevel1> categoryLevel1List = new ArrayList<>();
                            // 分类整体部分
                            List<CategoryLevel2Base> categoryLevel2BaseList = new ArrayList<>();
                            // Index i is stored as parentPosition on every row, which ties each
                            // row to tab i and page i.
                            for (int i = 0; i < cateData.size(); i++) {
                                ResponseCategoryPro.DataBean data = cateData.get(i);
                                // 一级分类
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(data.getCid());
                                categoryLevel1.setTitle(data.getName());
                                categoryLevel1List.add(categoryLevel1);
                                // 子级部分
                                String categoryName = data.getName();
                                CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                                List<CategoryLevel2> categoryLevel2List = new ArrayList<>();
                                // A category with an empty name gets no title row, and its base
                                // keeps no id or name, but it still gets a tab and a page. Rows
                                // are added as title, then banner, then sub-classes. So a named
                                // category with a banner and three sub-classes yields five rows.
                                if (!(TextUtils.isEmpty(categoryName))) {
                                    categoryLevel2Base.setC_id(data.getCid());
                                    categoryLevel2Base.setC_name(categoryName);
                                    // 分类名称
                                    CategoryLevel2 categoryLevel2Title = new CategoryLevel2();
                                    categoryLevel2Title.setParentPosition(i);
                                    categoryLevel2Title.setC_id(data.getCid());
                                    categoryLevel2Title.setItem_type(4);
                                    categoryLevel2Title.setTitle(data.getName());
                                    categoryLevel2Title.setJump_type(data.getJump_type());
                                    categoryLevel2Title.setJump_value(data.getJump_value());
                                    categoryLevel2List.add(categoryLevel2Title);
                                }
                                String bannerPic = data.getBanner();
                                if (!(TextUtils.isEmpty(bannerPic))) {
                                    // 轮播条
                                    CategoryLevel2 categoryLevel2Banner = new CategoryLevel2();
                                    categoryLevel2Banner.setParentPosition(i);
                                    categoryLevel2Banner.setC_id(data.getCid());
                                    categoryLevel2Banner.setItem_type(2);
                                    categoryLevel2Banner.setTitle(data.getName());
                                    categoryLevel2Banner.setPic(bannerPic);
                                    categoryLevel2Banner.setJump_type(data.getJump_type());
                                    categoryLevel2Banner.setJump_value(data.getJump_value());
                                    categoryLevel2List.add(categoryLevel2Banner);
                                }
                                // Sub-class rows carry the parent's id but their own name, icon
                                // and jump target.
                                for (ResponseCategoryPro.DataBean.SubClassBean bean : data.getSub_class()) {
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(data.getCid());
                                    categoryLevel2.setItem_type(1);
                                    categoryLevel2.setTitle(bean.getName());
                                    categoryLevel2.setPic(bean.getIcon());
                                    categoryLevel2.setJump_type(bean.getJump_type());
                                    categoryLevel2.setJump_value(bean.getJump_value());
                                    categoryLevel2List.add(categoryLevel2);
                                }
                                categoryLevel2Base.setCategoryLevel2(categoryLevel2List);
                                categoryLevel2BaseList.add(categoryLevel2Base);
                            }
                            // 设置数据
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            setTabs(categoryLevel1List);
                            setSubCategories(categoryLevel2BaseList);
                        } else {
                            showErrorReload();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Request errors end here and show the same reload panel as a null response.
                    @Override
                    public void call(Throwable throwable) {
                        showErrorReload();
                        LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Skips everything once the bound views are cleared, so a late failure after onDestroyView()
     * does not touch them. Each failure gives the reload button a fresh listener that replaces the
     * previous one, and clicking it reruns loadCategories().
     */
    private void showErrorReload() {
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }

    /**
     * Static, and dependent on the static tabLayout and activity, so it must run while the view
     * exists. Every tab is 45 dip tall, and the new adapter replaces the old tabs.
     */
    public static void setTabs(List<CategoryLevel1> categoryLevel1List) {
        tabLayout.setTabHeight(DensityUtil.dip2px(45.0F));
        CategoryLevel1Adapter categoryLevel1Adapter = new CategoryLevel1Adapter(IndexCategoryPro1Fg.activity, categoryLevel1List);
        tabLayout.setTabAdapter(categoryLevel1Adapter);
    }

    // Returns false only for the back key.
    public static boolean shouldInterceptKey(int code, KeyEvent event) {
        if (code != KeyEvent.KEYCODE_BACK)
            return true;
        return false;
    }

    /**
     * Fills the adapter that loadCategories() installed. If onDestroyView() has already cleared
     * it, the list is dropped.
     */
    public static void setSubCategories(List<CategoryLevel2Base> categoryLevel2BaseList) {
        if (categoryAdapter != null) {
            categoryAdapter.setCategoryList(categoryLevel2BaseList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Runs only when both flags are set; inflateLayout() sets isPrepared just before calling this. The search hint is
     * refreshed on every call. Categories load only once, while the pager still has no adapter.
     * Exceptions are logged and swallowed.
     */
    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        loadSearchHint();
        try {
            if (viewPager.getAdapter() != null) {
                return;
            }
            loadCategories();
        } catch (Exception ex) {
            LogUtil.error("IndexFragments-error-->" + ex.toString());
        }
    }

    @Override
    protected void onVisible() {
        // Starts page timing in both stat libraries under the same fixed page name.
        super.onVisible();
        // The page name must match the one passed to onPageEnd in onInvisible().
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
        PageStatAgent.onPageStart(getClass().getSimpleName() + "超级分类");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Tracking ends only when isPageStarted is set. Exceptions from the stat calls are logged, not
        // rethrown.
        if (isPageStarted) {
            try {
                StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
                PageStatAgent.onPageEnd();
            } catch (Exception ex) {
                LogUtil.error("IndexFragments-error-->" + ex.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs only after super.onCreateView() returns, so any code run inside that call
        // sees the @Bind fields still unbound.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // Opens the search page with the current hot word. When its name is null or empty, a
        // fallback entry with assign 1 and type 0 is built and kept in hotSearchWord, so later
        // clicks reuse it.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                if (hotSearchWord != null && hotSearchWord.getName() != null && !hotSearchWord.getName().equals("")) {
                    bundle.putSerializable("intent_search_data_from", hotSearchWord);
                } else {
                    hotSearchWord = new Goods_Search_Hot_New();
                    hotSearchWord.setDescribe("搜索");
                    hotSearchWord.setName("搜索");
                    hotSearchWord.setType(0);
                    hotSearchWord.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hotSearchWord);
                }
                intent.putExtras(bundle);
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearchWord.getDescribe());
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearchWord.getName());
                activity.startActivity(intent);
            }
        });
        // The listeners attach to the static tabLayout and viewPager, so those must already be set
        // when this runs.
        setupListeners();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tab layout and pager are looked up here rather than bound, and stored in static
        // fields. unbind therefore never clears them; onDestroyView does.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        // The host activity is stored statically for the search launch, the pager adapter's
        // fragment manager and the tab adapter.
        activity = getActivity();
        // isPrepared is set before lazyLoad() so loading can start as soon as the views exist.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields, then the static fields, so that they keep no finished activity.
        // hotSearchWord keeps its value.
        ButterKnife.unbind(this);
        // Because these fields are shared, nulling them here affects every instance of this
        // fragment.
        tabLayout = null;
        viewPager = null;
        activity = null;
        categoryAdapter = null;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads from scratch: the pager gets a new empty adapter before the
        // request goes out.
        loadCategories();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
