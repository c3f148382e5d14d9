// Stand-in for the JPush SDK's CustomMessage (not served by any registry): a custom (in-app) message push.
package cn.jpush.android.api;

public class CustomMessage {
    public final String messageId, title, message, extra;

    public CustomMessage(String messageId, String title, String message, String extra) {
        this.messageId = messageId;
        this.title = title;
        this.message = message;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message + "', extra='" + extra + "'}";
    }
}
