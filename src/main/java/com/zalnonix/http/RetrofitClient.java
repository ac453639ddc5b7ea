/*
 * Process-wide factory for Retrofit service proxies sharing one Gson setup, with OkHttp clients
 * that add timeouts, cache and identity headers, and optional body logging. init should run before
 * any client is built, because the interceptor and logger read the stored context and debug flag.
 * Each proxy is created once and cached, so the base URL and class from the first call win and
 * later arguments are ignored. Identity headers depend on which proxies exist: once the driver
 * proxy has been created every request carries driver headers, otherwise client headers once the
 * client proxy exists.
 */
package com.zalnonix.http;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.NetworkUtils2;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.cert.CertificateException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Description: 网络请求创建类
 * <p>
 */
public class RetrofitClient {

    /**
     * Timeouts in seconds, read each time an OkHttpClient is built, so a change affects only
     * clients built afterwards.
     */
    public static int CONNECT_TIMEOUT = 10;
    public static int READ_TIMEOUT = 20;
    public static int WRITE_TIMEOUT = 20;

    private Context context;

    private boolean debugEnabled;

    /**
     * Created lazily by getInstance under a class lock.
     */
    private static RetrofitClient INSTANCE;
    private Object defaultServer;

    private Object driverServer;
    private Object clientServer;

    private Gson gson;

    private TokenGetListener tokenGetListener;

    public static RetrofitClient getInstance() {
        if (INSTANCE == null) {
            synchronized (RetrofitClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RetrofitClient();
                }
            }
        }
        return INSTANCE;
    }

    public void init(Context context, boolean debugEnabled) {
        this.context = context;
        this.debugEnabled = debugEnabled;
    }

    /**
     * The one setting that points the app at another server: when the system property
     * "server.url" holds a base URL, it replaces the scheme and host of each of the app's own
     * server URLs (hosts under .example); other URLs pass as they are.
     */
    public static String serverUrl(String url) {
        String base = System.getProperty("server.url");
        // Example: for a url with a host under .example and path /v1/list, the scheme, host and
        // one slash are stripped to v1/list and the result is the base followed by v1/list, so the
        // base needs its own trailing slash; the match must cover the whole url.
        if (base == null || !url.matches("https?://[^/]*\\.example(/.*)?")) return url;
        return base + url.replaceFirst("https?://[^/]*/?", "");
    }

    public <T> T getDefaultServer(Class<T> cls) {
        if (defaultServer == null) {
            // Created on the first call and cached; the cls of later calls is not used.
            defaultServer = getBuilder("").build().create(cls);
        }
        return (T) defaultServer;
    }

    public <T> T getDianDianDriverServer(String baseUrl, Class<T> cls) {
        if (driverServer == null) {
            // Creating this proxy also switches the interceptor to driver headers, since it checks
            // this field on every request.
            driverServer = getBuilder(baseUrl).build().create(cls);
        }
        return (T) driverServer;
    }

    public <T> T getDianDianClientServer(String baseUrl, Class<T> cls) {
        if (clientServer == null) {
            // Client headers are used only while no driver proxy exists.
            clientServer = getBuilder(baseUrl).build().create(cls);
        }
        return (T) clientServer;
    }

    public Retrofit.Builder getBuilder(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit tries converter factories in the order added, so the string converter gets
        // first chance, then scalars, and Gson handles whatever neither takes; each call builds a
        // new OkHttpClient.
        builder.client(getOkHttpClient())
                .baseUrl(baseUrl)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        return builder;
    }

    //序列化时驼峰命名
    public Gson getGson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            // Lenient parsing accepts slightly malformed JSON, names come from the FieldName
            // annotation or stay as declared, and null fields are written out rather than dropped.
            builder.setLenient().setFieldNamingStrategy(new AnnotatedFieldNamingStrategy()).serializeNulls();
            gson = builder.create();
        }
        return gson;
    }

    //获取添加拦截器的client
    public OkHttpClient getOkHttpClient() {
        // Returns a new client on each call; nothing is cached here.
        OkHttpClient client = getUnsafeOkHttpClient();
        return client;
    }


    public OkHttpClient getUnsafeOkHttpClient() {
        try {
            final X509TrustManager trustAllCert = new X509TrustManager() {
                @Override
                public void checkClientTrusted(
                        java.security.cert.X509Certificate[] chain,
                        String authType) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(
                        java.security.cert.X509Certificate[] chain,
                        String authType) throws CertificateException {
                }

                @Override
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return new java.security.cert.X509Certificate[0];
                }
            };
            final TrustManager[] trustAllCerts = new TrustManager[]{trustAllCert};

            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            // Interceptors run in the order added, so the logger sees each request after the cache
            // and identity headers have been added.
            okHttpClientBuilder
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(new CacheHeaderInterceptor())//自定义的缓存拦截器
                    .addInterceptor(createLoggingInterceptor());//请求日志拦截器

            OkHttpClient okHttpClient = okHttpClientBuilder.build();
            return okHttpClient;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void setTokenGetListener(TokenGetListener listener) {
        this.tokenGetListener = listener;
    }

    //日志拦截器
    private HttpLoggingInterceptor createLoggingInterceptor() {
        //定制日志格式
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils2.logHttp(message);
            }
        });
        // The level is fixed when the interceptor is created, so init must have set the flag
        // before a client is built for BODY logging to apply.
        if (debugEnabled) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        return logging;
    }

    /**
     * Inner class, so it reads the outer instance's context and proxy fields at request time
     * rather than when the client is built.
     */
    class CacheHeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder newBuilder = chain.request().newBuilder();

            // addHeader appends, so a request that already declares Accept or Cache-Control ends
            // up with two values.
            newBuilder.addHeader("Accept", "application/x-www-from-urlencoded;versions=1;charset=utf-8");

            if (NetworkUtils2.isNetworkConnected(context)) {
                // Online requests ask for responses no older than 60 seconds; offline ones ask for
                // cache only, accepting up to 60*60*24*28 = 2,419,200 seconds (28 days) of
                // staleness.
                int maxAge = 60; // 在线缓存在60秒内可读取
                newBuilder.addHeader("Cache-Control", "public, max-age=" + maxAge);
            } else {
                int maxStale = 60 * 60 * 24 * 28; // 离线时缓存保存4周
                newBuilder.addHeader("Cache-Control", "public, only-if-cached, max-stale=" + maxStale);
            }

            Map<String, String> httpHeaders = null;
            // Driver headers win when both proxies exist; with neither, the request goes out
            // without identity headers.
            if (driverServer != null)
                httpHeaders = HttpHeaders.getDriverHttpHeader(context);
            else if(clientServer != null){
                httpHeaders = HttpHeaders.getClientHttpHeader(context);
            }

            if (httpHeaders != null) {
                for (Map.Entry<String, String> entry : httpHeaders.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Null keys or values are skipped, since OkHttp's addHeader rejects null.
                    if (key != null && value != null) {
                        newBuilder.addHeader(key, value);
                    }
                }
            }

            return chain.proceed(newBuilder.build());
        }
    }

    class AnnotatedFieldNamingStrategy implements FieldNamingStrategy {

        @Override
        public String translateName(Field f) {
            FieldName annotation = f.getAnnotation(FieldName.class);
            // Example: a field annotated with FieldName holding "user_id" is read and written as
            // user_id, while an unannotated field keeps its Java name.
            return annotation != null ? annotation.value() : FieldNamingPolicy.IDENTITY.translateName(f);
        }

    }

}
