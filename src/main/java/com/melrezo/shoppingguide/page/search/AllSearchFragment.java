/*
 * Shows the all-search page: a back control, a search box and keyword views that an
 * AllSearchPresenter drives through the AllSearchView getters. The presenter comes from
 * initPresenter and is asked to initSearch whenever lazyLoad finds the page both visible and
 * prepared. On start, and on resumes while hasLoaded is set, the clipboard text is compared with
 * the last cached keyword. New text raises a dialog whose confirm button hands that text to the
 * presenter as a search word. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.melrezo.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app455205.R;
import com.melrezo.shoppingguide.data.cache.ClipboardKeywordCache;
import com.melrezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.melrezo.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.melrezo.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.melrezo.shoppingguide.ui.fragment.base.BaseFragment;
import com.melrezo.shoppingguide.ui.widget.CleanableEditText;
import com.melrezo.shoppingguide.ui.widget.dialog.CommonDialog;
import com.melrezo.shoppingguide.util.session.ClipboardUtil;
import com.melrezo.shoppingguide.util.session.KeyboardUtil;
import com.xckj.stat.sdk.agent.PageStatAgent;

public class AllSearchFragment extends BaseFragment implements
        com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        AllSearchView {

    /**
     * Class simple name, reported to PageStatAgent as the page name in onStart.
     */
    private static String logTag = AllSearchFragment.class.getSimpleName();

    private AllSearchPresenter presenter;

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
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;

    /**
     * True from onStart until onInvisible; onResume re-reads the clipboard only while it is true.
     */
    private boolean hasLoaded = false;

    public static AllSearchFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", title);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    protected void initView() {

        //back
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden only while the edit box is still bound; the host activity
                // is finished either way.
                if (edtSearchKeyword != null) {
                    KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });

        // Marking the view prepared and then calling lazyLoad starts the first search at once if
        // the page is already visible; otherwise lazyLoad does nothing here.
        isPrepared = true;
        lazyLoad();
    }

    // 剪贴板内容与上次缓存的不同时，弹框提示搜索
    private void handleClipboardKeyword() {
        // Example: if the cached keyword is "shoes" and the clipboard holds "shoes", no dialog
        // appears. If the clipboard holds "bag", the dialog shows and "bag" is cached, so the next
        // check with the same clipboard stays quiet. A null or empty clipboard is skipped and
        // leaves the cache unchanged.
        String lastKeyword = ClipboardKeywordCache.getLastKeyword();
        String clipText = ClipboardUtil.getClipboardText();
        //过滤掉覆盖的
        if (!lastKeyword.equals(clipText) && clipText != null && !clipText.equals("")) {
            // The text is cached as soon as the dialog is shown, whether or not the user confirms,
            // so declining does not bring the same text back.
            showSearchDialog(clipText);
            //缓存
            ClipboardKeywordCache.setLastKeyword(clipText);
        }
    }

    private void showSearchDialog(final String keyword) {
        if (activity != null) {
            final String info = "" + keyword + "";
            SpannableString stringBuilder = new SpannableString(info);
            // The theme-color span runs from the keyword's first index in the message to that
            // index plus the keyword's length.
            stringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_theme)),
                    info.indexOf(keyword), info.indexOf(keyword) + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            CommonDialog.Builder builder_first = new CommonDialog.Builder(activity);
            builder_first.setMessage(stringBuilder);
            builder_first.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Confirming builds a search word with act 1, using the clipboard text as both
                    // name and description, and passes it to the presenter only if one exists.
                    Goods_Search_Hot_New word_new = new Goods_Search_Hot_New();
                    word_new.setAct(1);
                    word_new.setName(keyword);
                    word_new.setDescribe(keyword);
                    if (presenter != null)
                        presenter.searchClipboardKeyword(word_new);
                }
            });
            builder_first.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder_first.create().show();
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            presenter.initSearch();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //handle search keyword
        handleClipboardKeyword();
        // hasLoaded is set after the check, so the onResume that follows this onStart checks
        // again. That second check shows a dialog only if the clipboard changed, because the text
        // just shown was cached.
        this.hasLoaded = true;
        PageStatAgent.onPageStart(logTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasLoaded) {
            handleClipboardKeyword();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Reports the page end only when the base class flags the page as started; hasLoaded is
        // cleared in every case.
        if (isPageStarted) {
            PageStatAgent.onPageEnd();
        }
        this.hasLoaded = false;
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
        // Binds the @Bind fields onto the view the base class returns; they stay set until
        // onDestroyView unbinds them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, which is why the back handler and getSearchKeyword
        // test the edit box for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void initPresenter() {
        presenter = new AllSearchPresenterImpl(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * @return 搜索框 关键词
     */
    public String getSearchKeyword() {
        // Returns the trimmed box text, or an empty string once the views are unbound.
        return edtSearchKeyword != null ? edtSearchKeyword.getText().toString().trim() : "";
    }


    public void setSearchKeyword(String keyword) {
        // Null and empty keywords are ignored. Otherwise the edit box and the text view both show
        // the keyword, the cursor moves to its end, and the presenter searches a word of act 1.
        // Call only while the views are bound and the presenter exists.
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

    @Override
    public LinearLayout getLinearRightIconSearchAll() {
        return linearRightIconSearchAll;
    }


}
