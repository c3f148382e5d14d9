// Stand-in for the JPush SDK's NotificationMessage (not served by any registry): a notification push.
package cn.jpush.android.api;

public class NotificationMessage {
    public final String msgId, notificationTitle, notificationContent, notificationExtras;

    public NotificationMessage(String msgId, String title, String content, String extras) {
        this.msgId = msgId;
        notificationTitle = title;
        notificationContent = content;
        notificationExtras = extras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
