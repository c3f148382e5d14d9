/*
 * Handles JPush events. Custom messages are logged and passed on to processCustomMessage. An
 * arriving notification sets the launcher badge count to 1 through ShortcutBadger. Opening a
 * notification clears that badge and stores push_pos as 3 in preferences.
 */
package com.pelritec.cooking.receiver;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.pelritec.lib_common.utils.LogUtils;
import com.pelritec.lib_common.utils.PreferenceTool;

import me.leolin.shortcutbadger.ShortcutBadger;

public class PushReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtils.d("自定义消息" + customMessage.toString());
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        LogUtils.d(notificationMessage.toString());
        ShortcutBadger.removeCount(context);
        // putInt only stages the value; the apply on the next line is what persists it.
        PreferenceTool.putInt("push_pos",3);
        PreferenceTool.apply();
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        // The count is set to 1, not incremented, so several notifications still show 1.
        ShortcutBadger.applyCount(context,1);
    }

    private void processCustomMessage(Context context, CustomMessage message) {
    }

}
