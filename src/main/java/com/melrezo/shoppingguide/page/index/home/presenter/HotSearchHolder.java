/*
 * Loads the home tab's data from the API host and puts it into the IndexHomeView: the tabs with
 * their pages, the today goods, the search hint, the float ad and the category grid. Three results
 * are kept in static fields that outlive any one instance. The tab list is read by
 * loadClassifyGrid, the hot words stay here, and the today goods, grouped by category id, are read
 * by CategoryPresenterImpl through getTodayGoods. Each load runs on its own: loadClassifyGrid
 * lists nothing until loadTabs has succeeded, and toSearch carries a hint word only after
 * loadSearchKeyword has found one.
 */
package com.melrezo.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.model.NormGoodsBean;
import com.melrezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.melrezo.shoppingguide.model.db.Today_Classify;
import com.melrezo.shoppingguide.network.ApiCall;
import com.melrezo.shoppingguide.network.ApiClient;
import com.melrezo.shoppingguide.network.ApiParams;
import com.melrezo.shoppingguide.network.ApiResponse;
import com.melrezo.shoppingguide.page.index.home.HomeCategoryFragment;
import com.melrezo.shoppingguide.page.index.home.HomePickFragment;
import com.melrezo.shoppingguide.page.index.home.IndexHomeFragment;
import com.melrezo.shoppingguide.page.index.home.IndexHomeView;
import com.melrezo.shoppingguide.page.index.home.bean.HomeFloatAdBean;
import com.melrezo.shoppingguide.page.search.GoodsSearchProActivity;
import com.melrezo.shoppingguide.ui.adapter.TabFragmentAdapter;
import com.melrezo.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * The home tab's presenter: its tabs and pages, the search hint, the float ad, the category grid
 * and the today goods that the category pages show before their own load.
 */
public class HotSearchHolder {

    /**
     * The home tabs; index i is page i, and page 0 is the pick page.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    /**
     * The hot search words; never null.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    /**
     * Keys are category ids as decimal strings. The map starts empty and loadTodayGoods replaces
     * it whole.
     */
    private static Map<String, List<NormGoodsBean>> todayGoods = new HashMap<>();

    private final IndexHomeView view;
    /**
     * Stays null until a hot word with assign 1 arrives, and a later load that has no such word
     * does not clear it.
     */
    private Goods_Search_Hot_New searchWord;

    public HotSearchHolder(IndexHomeView view) {
        this.view = view;
    }

    /**
     * The today goods kept for a category id, empty when there are none.
     */
    public static List<NormGoodsBean> getTodayGoods(String cid) {
        List<NormGoodsBean> goods = todayGoods.get(cid);
        // The stored list itself is returned. A missing id gives a new empty list, so callers need
        // no null check.
        return goods == null ? new ArrayList<NormGoodsBean>() : goods;
    }

    private ApiClient client() {
        return ApiClient.create(ApiClient.HOST);
    }

    public void loadTabs() {
        final View errorLayout = view.getErrorReloadLayout();
        // Hidden before each attempt, so a retry starts without the old error.
        errorLayout.setVisibility(View.GONE);
        ApiCall.run(client().fetchTodayClassify(ApiParams.route(view.getHostActivity(), "home/classify")),
                new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        // The list is replaced before the pages are built, so index i of the list
                        // and page i of the pager match.
                        todayClassifyList = response.getData();
                        List<Fragment> pages = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        for (int i = 0; i < todayClassifyList.size(); i++) {
                            Today_Classify classify = todayClassifyList.get(i);
                            // Example: entries A, B and C give a pick page named A and category
                            // pages for B and C, each with its cid.
                            pages.add(i == 0 ? HomePickFragment.newInstance(classify.getName())
                                    : HomeCategoryFragment.newInstance(classify.getName(), classify.getCid()));
                            titles.add(classify.getName());
                        }
                        // A new adapter on each success replaces any pages from an earlier load.
                        view.getViewPager().setAdapter(new TabFragmentAdapter(view.getTabFragmentManager(), pages, titles));
                        view.getCustomTab().setViewPager(view.getViewPager());
                        // Runs only after the pager and the tab strip have been set up with the
                        // new list.
                        IndexHomeFragment.pushTodayClassify();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        errorLayout.setVisibility(View.VISIBLE);
                        // The reload button gets its listener again on each failure, and it
                        // retries through IndexHomeFragment.refreshAllData rather than through
                        // this method alone.
                        errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IndexHomeFragment.refreshAllData();
                            }
                        });
                    }
                });
    }

    public void loadTodayGoods() {
        ApiCall.run(client().fetchTodayGoods(ApiParams.route(view.getHostActivity(), "home/today-goods")),
                new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        // The grouping is built in a new map and assigned once it is finished, so
                        // getTodayGoods returns the old grouping until the new one is complete.
                        // Example: goods with cids 3, 5 and 3 give "3" mapped to the first and
                        // third goods in that order, and "5" mapped to the second.
                        Map<String, List<NormGoodsBean>> byCategory = new HashMap<>();
                        for (NormGoodsBean goods : response.getData()) {
                            String cid = String.valueOf(goods.getCid());
                            if (!byCategory.containsKey(cid)) {
                                byCategory.put(cid, new ArrayList<NormGoodsBean>());
                            }
                            byCategory.get(cid).add(goods);
                        }
                        // todayGoods is assigned only here, so a failed request leaves the old
                        // grouping in place.
                        todayGoods = byCategory;
                    }
                }, null);
    }

    /**
     * The hint is the name of the last hot word whose assign is 1.
     */
    public void loadSearchKeyword() {
        ApiCall.run(client().fetchHotSearchWords(ApiParams.route(view.getHostActivity(), "search/hot-words")),
                new Action1<ApiResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                        // A null list becomes an empty one, which keeps hotSearchList non-null.
                        hotSearchList = response.getData() == null ? new ArrayList<Goods_Search_Hot_New>() : response.getData();
                        // The loop does not stop at a match, and searchWord is not reset before
                        // it.
                        for (Goods_Search_Hot_New word : hotSearchList) {
                            if (word.getAssign() == 1) {
                                searchWord = word;
                            }
                        }
                        // The title's hint view may be absent. The word is then kept for toSearch
                        // only.
                        if (searchWord != null && view.getTitleSearchDesc() != null) {
                            view.getTitleSearchDesc().setText(searchWord.getName());
                        }
                    }
                }, null);
    }

    /**
     * Shows the ad's picture in the float view when the server has an ad; its close layout hides it.
     */
    public void loadFloatAd() {
        final View floatView = view.getDragFloatView();
        // Hidden before the request, so the view shows only after an answer that has an image.
        floatView.setVisibility(View.GONE);
        // The close layout only hides the view; a later loadFloatAd can show it again.
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatView.setVisibility(View.GONE);
            }
        });
        ApiCall.run(client().fetchFloatAd(ApiParams.route(view.getHostActivity(), "home/float-ad")),
                new Action1<ApiResponse<HomeFloatAdBean>>() {
                    @Override
                    public void call(ApiResponse<HomeFloatAdBean> response) {
                        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getImage())) {
                            floatView.setVisibility(View.VISIBLE);
                            ImageLoader.loadImage(view.getHostActivity(), response.getData().getImage(), view.getFloatContent());
                        }
                    }
                }, null);
    }

    /**
     * The grid lists the tabs' names in page order.
     */
    public void loadClassifyGrid() {
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        // Reads the static tab list as it stands at this call, so the grid is empty until loadTabs
        // has succeeded.
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_today_classify_grid, names));
    }

    public void toSearch() {
        Intent intent = new Intent(view.getHostActivity(), GoodsSearchProActivity.class);
        if (searchWord != null) {
            // Without a hint word, the search screen opens with no extra.
            intent.putExtra("intent_search_data_from", searchWord);
        }
        view.getHostActivity().startActivity(intent);
    }
}
