/*
 * Implementers supply onbackForward, which takes no arguments and returns nothing.
 */
package com.jalbenex.soku.Listener;

/**
 * Fragment处理返回键的回调：Activity把返回键交给当前登记的Fragment处理。
 */
public interface FragmentBackListener {
    void onbackForward();
}
