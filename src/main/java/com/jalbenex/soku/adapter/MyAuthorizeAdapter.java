/*
 * Subclasses the ShareSDK authorize adapter without overriding any behaviour.
 */
package com.jalbenex.soku.adapter;

import cn.sharesdk.framework.authorize.AuthorizeAdapter;

public class MyAuthorizeAdapter extends AuthorizeAdapter {
}
