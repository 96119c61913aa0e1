/*
 * Common base that every presenter here extends, passing its view interface up.
 */
package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

public abstract class BasePresenter {
    public BasePresenter(BaseInterface viewInterface) {

    }
}
