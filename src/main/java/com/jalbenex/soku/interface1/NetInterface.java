/*
 * Declares one request method whose outcome goes to an IResultCallBack.
 */
package com.jalbenex.soku.interface1;

public interface NetInterface {

    void netRequest(IResultCallBack callBack);
}
