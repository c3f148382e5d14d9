/*
 * Builds, once per process, the Retrofit service for BaseApi on an OkHttp client that keeps
 * cookies in PersistentCookieStore, with Gson for bodies and RxJava 2 return types.
 */
package com.pelritec.lib_common.net;

import com.pelritec.lib_common.api.BaseApi;
import com.pelritec.lib_common.common.AppConfig;
import com.pelritec.lib_common.net.cookies.PersistentCookieStore;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServerUtils {

    private static BaseApi commonApi;

    /**
     * synchronized stops two threads from building two clients, and every later call returns the
     * same instance. PersistentCookieStore.init must have run before responses arrive, because
     * saving cookies uses the preferences it opens.
     */
    public static synchronized BaseApi getCommonApi() {
        if (commonApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .cookieJar(new PersistentCookieStore())
                    .build();
            commonApi = new Retrofit.Builder()
                    .baseUrl(AppConfig.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(BaseApi.class);
        }
        return commonApi;
    }
}
