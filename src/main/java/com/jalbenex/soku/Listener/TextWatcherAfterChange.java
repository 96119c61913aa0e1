/*
 * Abstract TextWatcher whose two inherited callbacks ignore every argument, leaving
 * afterTextChanged abstract for subclasses.
 */
package com.jalbenex.soku.Listener;

import android.text.TextWatcher;

/**
 * 只关心输入结束后的TextWatcher：子类只需实现afterTextChanged，另外两个回调不做处理。
 */
public abstract class TextWatcherAfterChange implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
