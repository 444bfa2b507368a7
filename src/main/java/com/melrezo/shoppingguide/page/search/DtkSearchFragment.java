/*
 * Shows the search page: a search bar, hot, category and history word sections, and a related-word
 * list, all handed to a DtkSearchPresenter through the DtkSearchView getters. On the first
 * lazyLoad that finds the page visible and prepared, the presenter initializes the search and
 * loads the word lists. A Goods_Search_Hot_New passed in the host activity's intent is then
 * searched at once if its act is 1. Each resume asks the presenter to refresh the words. Views are
 * bound in onCreateView and unbound in onDestroyView.
 */
package com.melrezo.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.melrezo.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.melrezo.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.melrezo.shoppingguide.ui.fragment.base.BaseFragment;
import com.melrezo.shoppingguide.ui.widget.CleanableEditText;
import com.melrezo.shoppingguide.util.session.KeyboardUtil;
import com.xckj.stat.sdk.agent.PageStatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements
        com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        DtkSearchView {

    /**
     * Page name reported to PageStatAgent in onStart.
     */
    private static String logTag = DtkSearchFragment.class.getSimpleName();

    private DtkSearchPresenter presenter;

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;

    /**
     * Set once by lazyLoad and never cleared, so the initial load and the handed-word search run
     * at most once per fragment instance.
     */
    private boolean hasLoaded = false;

    public static DtkSearchFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        // category_tag is written into the arguments but never read in this class.
        bundle.putString("category_tag", title);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    @Override
    protected void initView() {

        //back
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard only while the edit box is bound, then finishes the host
                // activity.
                if (edtSearchKeyword != null) {
                    KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });

        // Calling lazyLoad right after marking the view prepared starts the first load at once if
        // the page is already visible.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * The first time the page is seen: a handed word that is to be searched (act 1, a keyword
     * jump) is searched at once; any other handed word stays the hint.
     */
    @Override
    protected void lazyLoad() {
        // Example: opened with a word of act 1 named "phone", this runs initSearch and
        // loadSearchWords, sets hasLoaded, then calls setSearchKeyword("phone"), which fills the
        // box and searches. With any other act, or no extra, only the two loads run.
        if (isVisibleToUser && isPrepared && !hasLoaded) {
            presenter.initSearch();
            presenter.loadSearchWords();
            this.hasLoaded = true;
            // The word is read from the host activity's intent, not from the fragment arguments; a
            // missing extra gives null, and nothing more is searched.
            Goods_Search_Hot_New handed = (Goods_Search_Hot_New) getHostIntent().getSerializableExtra("intent_search_data_from");
            if (handed != null && handed.getAct() == 1) {
                setSearchKeyword(handed.getName());
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        PageStatAgent.onPageStart(logTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume regardless of hasLoaded, so the word lists are refreshed each time
        // the page comes back to the foreground.
        presenter.refreshSearchWords();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Reports the page end only when the base class flags the page as started.
        if (isPageStarted) {
            PageStatAgent.onPageEnd();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //onCreateView() 阶段
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @Bind fields onto the view the base class returns; onDestroyView unbinds them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Empty implementations of the refresh listener and the banner item click listener.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound field is null, so the view getters return null and
        // setSearchKeyword must not be called.
        ButterKnife.unbind(this);
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its DtkSearchView. It must exist before lazyLoad
        // or onResume run, since both call it without a null check.
        presenter = new DtkSearchPresenterImpl(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * @return 搜索框 关键词
     */
    public String getSearchKeyword() {
        // Trimmed box text, or an empty string after unbind.
        return edtSearchKeyword != null ? edtSearchKeyword.getText().toString().trim() : "";
    }


    public void setSearchKeyword(String keyword) {
        // Null and empty keywords are ignored. Otherwise the box and the text view show the
        // keyword, the cursor goes to its end, and the presenter searches a word of act 1 named
        // and described by the keyword. Requires bound views.
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New word_new = new Goods_Search_Hot_New();
            word_new.setAct(1);
            word_new.setName(keyword);
            word_new.setDescribe(keyword);
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.searchKeyword(word_new);
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Intent getHostIntent() {
        return activity.getIntent();
    }

    @Override
    public CleanableEditText getEdtSearchKeyword() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getLinearSearchTvBac() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getTvSearchKeyword() {
        return tvSearchKeyword;
    }

    /**
     * Each view getter returns its bound view, or null after onDestroyView.
     */
    @Override
    public LinearLayout getLinearRightIconSearch() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getLinearHotList() {
        return linearHotList;
    }

    @Override
    public LinearLayout getLinearCategoryList() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getLinearHistoryList() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHot() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchCategory() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHistory() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getLinearClearHistory() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getLayoutSearchWordRelative() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getListRelativeSearchWord() {
        return list_relative_search_word;
    }
}
