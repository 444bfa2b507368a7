/*
 * Turns changes in whether this page is shown into onVisible and onInvisible calls, using the last
 * state it passed on so that a repeated state does nothing. The lifecycle runs in this order:
 * initPresenter in onCreate, then inflateLayout fills rootView, then onViewCreated marks the view
 * ready, runs initView and initData, and applies the current visibility. After that, hints reach
 * changeVisibility only while the view exists. Subclasses change where visibility comes from by
 * overriding isShownToUser.
 */
package com.melrezo.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the pager pages. The pager's setUserVisibleHint drives onVisible/onInvisible; a page is
 * told onVisible only once its view exists, and lazyLoad() follows each onVisible.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected View rootView;
    /**
     * The last visibility passed on by changeVisibility, not the framework's hint; only
     * changeVisibility changes it.
     */
    protected boolean isVisibleToUser;
    /**
     * Not set by this class; subclasses set it once their views are ready and check it before
     * loading.
     */
    protected boolean isPrepared;
    protected boolean isViewCreated;
    /**
     * Set by the base onVisible and cleared after each onInvisible.
     */
    protected boolean isPageStarted;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for subclasses that need the host activity while attached.
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so a presenter made here is ready for initView and
        // initData.
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateLayout(inflater, container, savedInstanceState);
        // Returns whatever inflateLayout stored in rootView, so every subclass must assign
        // rootView there.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before changeVisibility below, so hints that arrive from now on take effect.
        isViewCreated = true;
        initView();
        initData();
        // Picks up a visibility given before the view existed, because setUserVisibleHint ignored
        // it then.
        changeVisibility(isShownToUser());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint given before onViewCreated is skipped here and read later by onViewCreated.
        if (isViewCreated) {
            changeVisibility(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Until a new view is created, hints are recorded by the framework only and reach no
        // callbacks.
        isViewCreated = false;
    }

    /**
     * Whether the page is the one the user sees: the pager's hint here, show/hide for the tabs.
     */
    protected boolean isShownToUser() {
        return getUserVisibleHint();
    }

    /**
     * Acts only on a change. For example, true while isVisibleToUser is false calls onVisible and
     * then lazyLoad, and a second true does nothing.
     */
    void changeVisibility(boolean visible) {
        if (visible && !isVisibleToUser) {
            isVisibleToUser = true;
            onVisible();
            lazyLoad();
        } else if (!visible && isVisibleToUser) {
            isVisibleToUser = false;
            onInvisible();
            // Cleared after onInvisible, so the subclass's onInvisible still sees the started
            // state.
            isPageStarted = false;
        }
    }

    public abstract void initPresenter();

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initView() {
    }

    protected void initData() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        // A subclass that overrides onVisible must call super to keep isPageStarted right.
        isPageStarted = true;
    }

    protected void onInvisible() {
    }
}
