/*
 * Forwards each Umeng push to MyNotificationService: it copies the raw message body string under
 * the extra UmengMsg and starts that service, leaving all parsing to it; nothing here inspects the
 * payload.
 */
package com.jalbenex.soku.service;

import android.content.Context;
import android.content.Intent;

import com.jalbenex.soku.util.LogUtil;
import com.umeng.message.UmengMessageService;

import org.android.agoo.common.AgooConstants;

public class UmengNotificationService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        LogUtil.d("UmengNotificationService onMessage");
        Intent myServiceIntent = new Intent();
        myServiceIntent.setClass(context, MyNotificationService.class);
        myServiceIntent.putExtra("UmengMsg", intent.getStringExtra(AgooConstants.MESSAGE_BODY));
        context.startService(myServiceIntent);
    }

}
