/*
 * Builds Retrofit services on a small pool of OkHttp clients. init must run before the first
 * client is built, because the disk cache directory and the offline interceptor's connectivity
 * check both read the stored context. createClient builds at most one client for each pair of
 * flags and keeps it. Each client gets the shared header interceptor, the one disk cache, the
 * customizer hook, optional logging and fixed timeouts. createService wraps the Gson converter and
 * Rx adapter through an optional FactoryWrapper and attaches the matching client. Settings read
 * during a client build do not reach clients that are already cached.
 */
package app.net.retrofit;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.codec2.ByteStringDecoder;
import app.helpers.NetworkHelper;
import app.logging2.AppLogger;
import app.lib.common.base.core.net.logging.DefaultLogger;
import app.lib.common.base.core.net.logging.HttpLogInterceptor;
import app.lib.common.base.core.net.logging.LogLevel;

import com.tk.pws.StringDecoder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jsonsupport.gson.provider.GsonHelper;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rxsupport.retrofit.adapter.call.RxCallAdapterFactory;

public final class RetrofitFactory {
    public static final int connectionLimit = 12;
    /**
     * Used when no wrapper has been set, so both factories pass through unchanged.
     */
    private static final FactoryWrapper noOpFactoryWrapper = new FactoryWrapper() {
        @Override
        public Converter.Factory wrapConverter(Converter.Factory factory) {
            return factory;
        }

        @Override
        public CallAdapter.Factory wrapCallAdapter(CallAdapter.Factory factory) {
            return factory;
        }
    };
    private static Context appContext;
    /**
     * Consulted by both createClient and createService; null skips both hooks.
     */
    private static BuilderCustomizer builderCustomizer;
    /**
     * Indexed by clientIndex; slots fill lazily and are never cleared.
     */
    private static OkHttpClient[] clientCache = new OkHttpClient[4];
    // One Cache for the cache directory, shared by the clients of every flag pair
    private static Cache httpCache;
    public static final String defaultKey = StringDecoder.decode(new byte[]{}, 0);
    /**
     * A single instance is added to every client, so setHeaderSuffix changes the header on clients
     * that are already built. Its base value is decoded text with the SDK level spliced in.
     */
    private static final HeaderInterceptor headerInterceptor = new HeaderInterceptor(StringDecoder.decode(new byte[]{}, 87) + Build.VERSION.SDK_INT + ByteStringDecoder.decryptString(new byte[]{}, 108));
    /**
     * Read only while a client is first built.
     */
    public static boolean loggingEnabled = false;
    // Without a network connection, rewrites a request header using a 28-day value in seconds
    private static final Interceptor maxAgeInterceptor = new Interceptor() {
        @Override // okhttp3.Interceptor
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // Connectivity is checked on every request through getContext, so this depends on init
            // having run.
            if (NetworkHelper.isNetworkConnected(RetrofitFactory.getContext())) {
                return chain.proceed(request);
            }
            // 28 days × 86400 s = 2,419,200 seconds.
            long seconds = TimeUnit.DAYS.toSeconds(28L);
            return chain.proceed(request.newBuilder().header(ByteStringDecoder.decryptString(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 233) + seconds).build());
        }
    };

    private RetrofitFactory() {
    }

    public static void init(Context context) {
        // Only the first context is kept and later calls are ignored. The application context is
        // stored rather than the caller's.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static void setBuilderCustomizer(BuilderCustomizer builderCustomizer2) {
        builderCustomizer = builderCustomizer2;
    }

    public static class HeaderInterceptor implements Interceptor {
        private String baseHeaderValue;
        private String headerValue;

        private HeaderInterceptor(String baseHeaderValue) {
            this.baseHeaderValue = baseHeaderValue;
            this.headerValue = baseHeaderValue;
        }

        @Override // okhttp3.Interceptor
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // The field is read once, so the emptiness check and the header use the same string.
            String str = this.headerValue;
            if (!TextUtils.isEmpty(str)) {
                Request.Builder newBuilder = request.newBuilder();
                newBuilder.header(StringDecoder.decode(new byte[]{}, 144), str);
                newBuilder.method(request.method(), request.body());
                return chain.proceed(newBuilder.build());
            }
            return chain.proceed(request);
        }

        /**
         * The suffix replaces any earlier suffix instead of appending. With base "X",
         * setSuffix("a") then setSuffix("b") yields "Xb", and an empty or null suffix restores
         * "X".
         */
        public synchronized void setSuffix(String str) {
            if (!TextUtils.isEmpty(str)) {
                this.headerValue = this.baseHeaderValue + str;
            } else {
                this.headerValue = this.baseHeaderValue;
            }
        }
    }

    public static void setHeaderSuffix(String suffix) {
        headerInterceptor.setSuffix(suffix);
    }

    // One cached client per combination of the two flags
    private static int clientIndex(boolean followRedirects, boolean offlineCache) {
        // (true,false)→0, (true,true)→1, (false,false)→2, (false,true)→3, so all four slots of
        // clientCache are reachable.
        return followRedirects ? offlineCache ? 1 : 0 : offlineCache ? 3 : 2;
    }

    /**
     * synchronized, so concurrent callers with the same flags get one client and the shared disk
     * cache is created once.
     */
    public static synchronized OkHttpClient createClient(boolean followRedirects, boolean offlineCache) {
        int clientIndex = clientIndex(followRedirects, offlineCache);
        OkHttpClient okHttpClient = clientCache[clientIndex];
        if (okHttpClient == null) {
            // Always connect directly, ignoring any configured proxy
            OkHttpClient.Builder proxySelector = new OkHttpClient.Builder()
                    .proxySelector(new ProxySelector() {
                        @Override
                        public List<Proxy> select(URI uri) {
                            return Collections.singletonList(Proxy.NO_PROXY);
                        }

                        @Override
                        public void connectFailed(URI uri, SocketAddress socketAddress, IOException ioException) {
                        }
                    });
            // Interceptor order is header, then offline rewrite, then the customizer's own, then
            // logging last, so the logger sees headers added before it.
            proxySelector.addInterceptor(headerInterceptor);
            if (offlineCache) {
                proxySelector.addInterceptor(maxAgeInterceptor);
            }
            if (httpCache == null) {
                File file = new File(getContext().getCacheDir(), StringDecoder.decode(new byte[]{}, 209));
                // 10 × 1048576 = 10,485,760 bytes, created with the first client and reused by the
                // rest.
                httpCache = new Cache(file, 10 * 1048576);
            }
            proxySelector.cache(httpCache);
            BuilderCustomizer builderCustomizer2 = builderCustomizer;
            if (builderCustomizer2 != null) {
                // The customizer runs before the redirect and timeout calls below, so those
                // override any values it sets for the same options.
                builderCustomizer2.customizeClient(proxySelector);
            }
            if (loggingEnabled) {
                AppLogger.traceMessage(ByteStringDecoder.decryptString(new byte[]{}, 191));
                proxySelector.addInterceptor(new HttpLogInterceptor.Builder()
                        .loggable(true)
                        .setLevel(LogLevel.BASIC)
                        .logPriority(4)
                        .logger(new DefaultLogger())
                        .requestTag(ByteStringDecoder.decryptString(new byte[]{}, 147))
                        .responseTag(StringDecoder.decode(new byte[]{}, 121))
                        .addHeader(ByteStringDecoder.decryptString(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 250))
                        .build());
            } else {
                AppLogger.traceMessage(StringDecoder.decode(new byte[]{}, 232));
            }
            // Redirects are only switched off here; with followRedirects true the builder keeps
            // whatever setting it already has.
            if (!followRedirects) {
                proxySelector.followRedirects(false);
                proxySelector.followSslRedirects(false);
            }
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Connect times out after 10 seconds, while write and read each allow 30 seconds.
            proxySelector.connectTimeout(10, timeUnit);
            proxySelector.writeTimeout(30, timeUnit);
            proxySelector.readTimeout(30, timeUnit);
            OkHttpClient build = proxySelector.build();
            // The built client stays cached, so later changes to loggingEnabled or the customizer
            // never reach it.
            clientCache[clientIndex] = build;
            return build;
        }
        return okHttpClient;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void setFactoryWrapper(FactoryWrapper factoryWrapper2) {
        // Only services created after this call are affected; null falls back to the pass-through
        // wrapper.
        factoryWrapper = factoryWrapper2;
    }

    public interface FactoryWrapper {
        Converter.Factory wrapConverter(Converter.Factory factory);

        CallAdapter.Factory wrapCallAdapter(CallAdapter.Factory factory);
    }

    private static FactoryWrapper factoryWrapper = null;

    public static <S> S createService(Class<S> cls, String baseUrl, boolean followRedirects, boolean offlineCache) {
        // null becomes an empty URL. A non-empty URL whose last character is not '/' gets a
        // decoded string appended.
        if (baseUrl == null) {
            baseUrl = "";
        } else if (baseUrl.length() > 0 && baseUrl.charAt(baseUrl.length() - 1) != '/') {
            baseUrl = baseUrl + ByteStringDecoder.decryptString(new byte[]{}, 216);
        }
        FactoryWrapper factoryWrapper2 = factoryWrapper;
        if (factoryWrapper2 == null) {
            factoryWrapper2 = noOpFactoryWrapper;
        }
        // The wrapper receives the Gson converter and an Rx adapter bound to the io scheduler.
        Retrofit.Builder addCallAdapterFactory = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(factoryWrapper2.wrapConverter(GsonConverterFactory.create(GsonHelper.getGson())))
                .addCallAdapterFactory(factoryWrapper2.wrapCallAdapter(RxCallAdapterFactory.create(Schedulers.io())));
        OkHttpClient okHttpClient = createClient(followRedirects, offlineCache);
        addCallAdapterFactory.client(okHttpClient);
        BuilderCustomizer builderCustomizer2 = builderCustomizer;
        if (builderCustomizer2 != null) {
            // The customizer runs after the client is attached and sees the service class, so it
            // can adjust the builder for each service.
            builderCustomizer2.customizeRetrofit(cls, addCallAdapterFactory);
        }
        // A new Retrofit instance is built on every call; only the OkHttp clients are shared.
        return addCallAdapterFactory.build().create(cls);
    }

    public interface BuilderCustomizer {
        void customizeClient(OkHttpClient.Builder builder);

        void customizeRetrofit(Class<?> cls, Retrofit.Builder builder);
    }
}
