/*
 * Builds one cached Retrofit ApiService whose OkHttp client adds the client id, token and fixed
 * version and platform headers to every request. The client id and token sit in static fields,
 * where empty means not loaded yet; the getters fill them first from SharedPreferences and then
 * from the stored user row. The interceptor reads both values on each request, so setClientId and
 * setToken affect later calls without rebuilding the service. The bank-name service is separate:
 * it has no interceptors and is rebuilt on every call.
 */
package com.lorrebex.app.teacher.api;

import com.lorrebex.app.teacher.sql.SqlUserInfo;
import com.lorrebex.app.teacher.utils.DBUtils;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.utils.LibUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    /**
     * Milliseconds, so 10 seconds; it is used only as the connect timeout.
     */
    private static final int DEFAULT_TIMEOUT = 10000;
    private static ApiService SERVICE;
    /**
     * An empty string here makes getCientId reload from SharedPreferences and then from the
     * database.
     */
    private static String CLIENID = "";
    /**
     * Same rule as CLIENID: empty makes getToken reload it.
     */
    private static String TOKEN = "";

    /**
     * The API host, or the test host once DevelopActivity has switched the stored IS_TEST_URL flag
     * to false; the system properties teacher.api.host and teacher.api.testhost point them
     * elsewhere (a local stand-in in runs).
     */
    public static String getHost() {
        return SPUtils.getBoolean(SPUtils.IS_TEST_URL, true) ? System.getProperty("teacher.api.host", "https://api.tutor-app.example/")
                : System.getProperty("teacher.api.testhost", "http://a1.test-host.example/");
    }

    public static void setClientId(String clientId) {
        CLIENID = clientId;
        LibUtils.myLog("setClientId " + clientId);
    }

    /**
     * Expects a non-null token, since equals is called on it; setting the same value again changes
     * nothing.
     */
    public static void setToken(String token) {
        if (!token.equals(TOKEN)) {
            TOKEN = token;
        }
    }

    /**
     * Looks in memory first, then SharedPreferences, then the database row, and stops at the first
     * non-empty value.
     */
    public static String getCientId() {
        LibUtils.myLog("getCientId " + CLIENID);
        if (CLIENID.isEmpty()) {
            CLIENID = SPUtils.getString(SpKeyConstant.getClienIdSpKey(),"");
            LibUtils.myLog("sp 取 " + CLIENID);
        }
        // Still empty after SP, so fall back to the DB row. If that is null or empty too,
        // updateKeyAndClientId is started and this call returns an empty value.
        if (CLIENID.isEmpty()) {
            CLIENID = DBUtils.getSqlUserInfo().clienId;
            if (LibUtils.isNullOrEmpty(CLIENID)){
                LibUtils.myLog("db 取 " + CLIENID);
                CLIENID = "";
                DataUtils.updateKeyAndClientId();
            }
        }
        LibUtils.myLog("api CLIENID " + CLIENID);
        return CLIENID;
    }

    /**
     * Same lookup order as getCientId, but nothing is refreshed when all three are empty. The
     * database value is copied only when it is non-empty, so the result is "" rather than null.
     */
    public static String getToken() {
        if (TOKEN.isEmpty()) {
            TOKEN = SPUtils.getString(SpKeyConstant.getTokenSpKey(),"");
        }
        if (TOKEN.isEmpty()){
            SqlUserInfo sqlUserInfo = DBUtils.getSqlUserInfo();
            if (!LibUtils.isNullOrEmpty(sqlUserInfo.token)){
                TOKEN = sqlUserInfo.token;
            }
        }
        return TOKEN;
    }

    public static ApiService getDefault() {
        // Built only once, so getHost is read only here; a later change to the host flag does not
        // affect the cached service.
        if (SERVICE == null) {
            //日志拦截器
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // At level NONE this interceptor logs nothing.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            // Retrofit tries converter factories in the order they are added, so Gson is asked
            // before StromgConverterFactory.
            OkHttpClient client  = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(httpLoggingInterceptor)  //日志拦截器
                    .addInterceptor(new  Interceptor() {
                        @Override
                        public Response intercept(Chain chain)  throws IOException {
                            Request request = chain.request();
                            Request.Builder builder = request.newBuilder();
                            // Runs for every request, so an empty id or token can mean database
                            // reads while the request is being sent. addHeader appends the header
                            // and does not replace one already there.
                            Request build = builder
                                    .addHeader("CLIENT", getCientId())
                                    .addHeader("TOKEN", getToken())
                                    .addHeader("VERSIONCODE", "2.7.0")
                                    .addHeader("PLATFORM", "com.lorrebex.app.teacher.android")
                                    .addHeader("APIVERSION", "1.0")
                                    .build();

                            return chain.proceed(build);
                        }
                    })
                    .build();
            //获取retrofit对象
            Retrofit retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(getHost())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())  //添加Rx适配器
                    .addConverterFactory(GsonConverterFactory.create())  //添加Gson转换器
                    .addConverterFactory(StromgConverterFactory.create())
                    .build();
            //获取对象
            SERVICE = retrofit.create(ApiService.class);
        }
        // Runs on every call, not only when the service is first built.
        Utils.printAesKey();
        return SERVICE;
    }

    /**
     * 获取开户行名称使用
     */
    public static ApiService getBankNameRetrofit() {
        //获取retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("teacher.bank.host", "https://ccdcapi.alipay.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //获取对象
        return retrofit.create(ApiService.class);
    }
}
