/*
 * One callback that passes an activity's window focus changes on to a fragment.
 */
package com.jalbenex.soku.base;

/**
 * 让Fragment也能收到窗口焦点变化：Fragment本身没有onWindowFocusChanged，由所在的Activity转发。
 */
public interface IOnFocusListenable {
    void onWindowFocusChanged(boolean hasFocus);
}
