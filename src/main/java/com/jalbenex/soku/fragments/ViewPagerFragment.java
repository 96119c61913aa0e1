/*
 * Turns every setUserVisibleHint call into onVisible or onInvisible, with lazyLoad as the default
 * onVisible. Because lazyLoad runs on every call with a true hint, a subclass that should load
 * only once must guard that inside lazyLoad.
 */
package com.jalbenex.soku.fragments;

import com.jalbenex.soku.base.PPBaseFragment;

/**
 * ViewPager里的Fragment基类：随可见提示记下isVisible，变为可见时调用lazyLoad做懒加载，
 * 子类在onVisible/onInvisible里处理显示和隐藏。
 */
public abstract class ViewPagerFragment extends PPBaseFragment {

    /**
     * 当前是否对用户可见（以最终生效的UserVisibleHint为准）
     */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 父Fragment不可见时，super会把提示压回false，所以这里读最终生效的值
        if (getUserVisibleHint()) {
            isVisible = true;
            // This can run before the fragment's view exists, since pagers set hints on fragments
            // that are not yet created, so lazyLoad and onVisible overrides must not assume the
            // views are ready.
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 变为可见：默认做懒加载
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 懒加载：只在可见时加载数据
     */
    protected abstract void lazyLoad();

    /**
     * 变为不可见
     */
    protected void onInvisible() {
    }
}
