/*
 * Shared handler that RequestCallback calls when a request fails. It always logs the throwable.
 * When asked to, it also maps the exception type to a short Chinese message and shows it with
 * ToastUtil.
 */
package com.pelritec.lib_common.net.callback;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.pelritec.lib_common.utils.LogUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class RxErrorHandler {

    /**
     * Created eagerly and holds no state, so one instance serves all callers.
     */
    private static final RxErrorHandler INSTANCE = new RxErrorHandler();

    public static RxErrorHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Logs the error and, when showToast is set, shows what went wrong.
     */
    public void handleError(Throwable e, boolean showToast) {
        LogUtils.d("request failed: " + e);
        if (!showToast) {
            return;
        }
        String msg;
        // Checks run in order: connection failures, timeouts, HTTP status, then parse errors. Any
        // other throwable gets a generic retry message.
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时，请稍后重试";
        } else if (e instanceof HttpException) {
            // The status code goes into the text, so a 502 reply shows the server-error message
            // followed by (502).
            msg = "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof MalformedJsonException) {
            msg = "数据解析错误";
        } else {
            msg = "请求失败，请稍后重试";
        }
        ToastUtil.initToast(msg);
    }
}
