/*
 * Holds one fragment and its callback, and turns lifecycle events and hint changes into
 * onVisibleToUserChanged calls, passing hint changes down to child fragments that also implement
 * the callback. The owning fragment must forward activityCreated, resume, pause and
 * setUserVisibleHint here. The controller changes the waiting flag only through the callback and
 * exposes its own field by getter and setter. Visibility is not cached: isVisibleToUser reads
 * isResumed and the hint each time it is called.
 */
package com.jalbenex.soku.fragments;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * 区分Fragment对用户是否可见。
 * <p>
 * Fragment对用户可见需要同时满足：已resume、UserVisibleHint为true，并且父Fragment（如果有）也对用户可见。
 * ViewPager只改子Fragment的UserVisibleHint，resume/pause又只跟随Activity，所以这里把两者合在一起，
 * 通过UserVisibleCallback.onVisibleToUserChanged告诉Fragment可见状态的变化。
 * 父Fragment还不可见时，子Fragment的可见提示先压下（waitingShowToUser），等父Fragment可见时再放出来。
 */
public class FragmentUserVisibleController {
    private Fragment fragment;
    private UserVisibleCallback userVisibleCallback;
    /**
     * Changed only through setWaitingShowToUser; the logic below sets the flag through the
     * callback instead.
     */
    private boolean waitingShowToUser;

    public FragmentUserVisibleController(Fragment fragment, UserVisibleCallback userVisibleCallback) {
        this.fragment = fragment;
        this.userVisibleCallback = userVisibleCallback;
    }

    /**
     * Activity创建完成时调用：此时才能知道父Fragment是否可见，不可见就先压下自己的可见提示。
     */
    public void activityCreated() {
        // Acts only when the hint is already true at creation while the parent is hidden: the hint
        // is forced to false through the super call so the fragment stays hidden, and the waiting
        // flag lets the parent release it later.
        if (fragment.getUserVisibleHint() && !isParentVisible()) {
            userVisibleCallback.setWaitingShowToUser(true);
            userVisibleCallback.callSuperSetUserVisibleHint(false);
        }
    }

    /**
     * 页面resume时，UserVisibleHint为true的Fragment变为可见
     */
    public void resume() {
        // Fires only for a true hint, passing invokeInResumeOrPause as true so the callback can
        // tell lifecycle changes from hint changes.
        if (fragment.getUserVisibleHint()) {
            userVisibleCallback.onVisibleToUserChanged(true, true);
        }
    }

    /**
     * 页面pause时，UserVisibleHint为true的Fragment变为不可见
     */
    public void pause() {
        // Mirrors resume: a fragment whose hint is false already reported invisibility when the
        // hint dropped, so it is not reported again here.
        if (fragment.getUserVisibleHint()) {
            userVisibleCallback.onVisibleToUserChanged(false, true);
        }
    }

    /**
     * 由Fragment.setUserVisibleHint转过来（此时Fragment自己的hint已经设好）。
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // 父Fragment还不可见：先记下，等父Fragment可见时再显示
        if (isVisibleToUser && fragment.getActivity() != null && !isParentVisible()) {
            // The parent can be checked only once an activity is attached; before that,
            // activityCreated makes the same check. The early return skips the child loop, so the
            // children keep their state.
            userVisibleCallback.setWaitingShowToUser(true);
            userVisibleCallback.callSuperSetUserVisibleHint(false);
            return;
        }

        // Reports the change only while resumed; before that point, resume reports it, because
        // resume reads the same hint.
        if (fragment.isResumed()) {
            userVisibleCallback.onVisibleToUserChanged(isVisibleToUser, false);
        }

        // getChildFragmentManager needs an attached fragment, so detached or not-yet-added
        // fragments stop here.
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        // A null list means there are no children to update.
        if (childFragments == null) {
            return;
        }
        for (Fragment child : childFragments) {
            // Children without the callback have no waiting flag, so they are skipped and keep
            // their own hints.
            if (!(child instanceof UserVisibleCallback)) {
                continue;
            }
            UserVisibleCallback childCallback = (UserVisibleCallback) child;
            if (isVisibleToUser) {
                // 自己可见了，把之前等待显示的子Fragment放出来
                if (childCallback.isWaitingShowToUser()) {
                    childCallback.setWaitingShowToUser(false);
                    // Only children marked as waiting are released; a sibling whose hint was false
                    // before the parent was hidden stays hidden.
                    child.setUserVisibleHint(true);
                }
            } else {
                // 自己不可见了，可见的子Fragment也隐藏，并等待自己再次可见
                if (child.getUserVisibleHint()) {
                    // Only children that were visible get marked, so showing the parent again
                    // restores just those: with pages A (shown) and B (hidden), hiding the parent
                    // hides A and marks it waiting, and showing the parent again shows only A.
                    child.setUserVisibleHint(false);
                    childCallback.setWaitingShowToUser(true);
                }
            }
        }
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }

    public void setWaitingShowToUser(boolean waitingShowToUser) {
        this.waitingShowToUser = waitingShowToUser;
    }

    /**
     * 已resume并且UserVisibleHint为true才算对用户可见
     */
    public boolean isVisibleToUser() {
        // The parent is not checked here directly; that is covered because a hidden parent keeps
        // this fragment's hint at false.
        return fragment.isResumed() && fragment.getUserVisibleHint();
    }

    /**
     * A fragment with no parent counts as having a visible parent; only the parent's hint is read,
     * not whether the parent is resumed.
     */
    private boolean isParentVisible() {
        Fragment parent = fragment.getParentFragment();
        return parent == null || parent.getUserVisibleHint();
    }

    /**
     * 使用FragmentUserVisibleController的Fragment要实现的回调
     */
    public interface UserVisibleCallback {
        /**
         * Implemented by the fragment itself. callSuperSetUserVisibleHint lets the controller
         * change the hint without going back through the fragment's overridden setUserVisibleHint,
         * which would call this controller again.
         */
        void setWaitingShowToUser(boolean waitingShowToUser);

        boolean isWaitingShowToUser();

        boolean isVisibleToUser();

        /**
         * 直接调用Fragment父类的setUserVisibleHint，不再经过控制器
         */
        void callSuperSetUserVisibleHint(boolean isVisibleToUser);

        /**
         * @param isVisibleToUser       是否对用户可见
         * @param invokeInResumeOrPause 是否由onResume/onPause引起
         */
        void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause);
    }
}
