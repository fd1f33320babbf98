/*
 * Configures Glide so that image URLs are fetched through an OkHttp client built here. The client
 * has its own SSL socket factory, its own hostname verifier and 20-second connect and read
 * timeouts. registerComponents gets that client from the nested factory and installs it as the
 * loader for GlideUrl to InputStream requests. The other two overrides hand straight back to
 * Glide's base behaviour.
 */
package com.share.kouxiaoer.util;

import com.bumptech.glide.load.model.GlideUrl;

import app.helper.TrustAllHostnameVerifier;
import ssl.TrustAllManager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Registry;

import java.io.InputStream;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

/**
 * Config Glide, load images with an ok-http url loader using a custom ssl setup.
 */
public class KouxiaoerAppGlideModule extends AppGlideModule {

    /**
     * Builds a new client on every call and caches nothing.
     */
    public static class OkHttpClientFactory {
        public static OkHttpClient createClient() {
            try {
                //create ssl context
                final TrustManager[] trustManagers = new TrustManager[]{new TrustAllManager()};
                final SSLContext sslContext = SSLContext.getInstance("SSL");
                // A null key-manager array means no client certificate is offered.
                sslContext.init(null, trustManagers, new SecureRandom());
                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                //create ok-http client instance
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // The same TrustAllManager instance goes to the context above and to the builder
                // here, so the socket factory and OkHttp use one manager. The cast needs it to be
                // an X509TrustManager; if it is not, the ClassCastException is caught below.
                builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);
                builder.hostnameVerifier(new TrustAllHostnameVerifier());
                builder.connectTimeout(20L, TimeUnit.SECONDS); //connect timeout
                builder.readTimeout(20L, TimeUnit.SECONDS); //read timeout

                return builder.build();
            } catch (Exception ex) {
                // Any failure, such as an unknown protocol name or the cast above, is rethrown
                // unchecked, so Glide setup stops instead of going on without a client.
                throw new RuntimeException(ex);
            }
        }
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Only delegates to the base class, so Glide's default options stay in effect.
        super.applyOptions(context, builder);
    }

    /**
     * 注册OkHttpUrlLoader
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        //conf custom https
        OkHttpClient client = OkHttpClientFactory.createClient();
        //将OkHttp作为Glide的图片请求引擎
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Delegates to the base class, keeping its default manifest-parsing setting.
        return super.isManifestParsingEnabled();
    }
}
