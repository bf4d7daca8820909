package com.bytedance.ttgame.framework.module.network;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.ttgame.framework.module.applog.AppLogContext;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import sdk.main.ApiCallback;
import sdk.main.ApiResponse;

/**
 * Stand-in for the SDK framework's network service: each API interface becomes a dynamic proxy
 * that reads the com.bytedance.retrofit2.http annotations, sends real HTTP and converts the body
 * with Gson, or gives it as is when the call's type is String.
 */
public class RetrofitService implements IRetrofitService {

    @Override
    public IRetrofit createNewRetrofit(String baseUrl) {
        return new IRetrofit() {
            @Override
            public <T> T create(Class<T> api) {
                return api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api},
                        (proxy, method, args) -> new Call<Object>() {
                            @Override
                            public ApiResponse<Object> execute() throws Exception {
                                return send(baseUrl, method, args);
                            }

                            @Override
                            public void enqueue(ApiCallback<Object> callback) {
                                Handler main = new Handler(Looper.getMainLooper());
                                new Thread(() -> {
                                    try {
                                        ApiResponse<Object> response = execute();
                                        main.post(() -> callback.onResponse(this, response));
                                    } catch (Exception e) {
                                        main.post(() -> callback.onFailure(this, e));
                                    }
                                }).start();
                            }
                        }));
            }
        };
    }

    private static ApiResponse<Object> send(String baseUrl, Method method, Object[] args) throws Exception {
        GET get = method.getAnnotation(GET.class);
        String url = get != null ? get.value() : method.getAnnotation(POST.class).value();
        Uri.Builder query = new Uri.Builder();
        Uri.Builder fields = new Uri.Builder();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Url) {
                    url = (String) args[i];
                } else if (annotation instanceof Query) {
                    query.appendQueryParameter(((Query) annotation).value(), String.valueOf(args[i]));
                } else if (annotation instanceof QueryMap) {
                    ((Map<String, String>) args[i]).forEach(query::appendQueryParameter);
                } else if (annotation instanceof FieldMap) {
                    ((Map<String, String>) args[i]).forEach(fields::appendQueryParameter);
                } else if (annotation instanceof AddCommonParam && (Boolean) args[i]) {
                    query.appendQueryParameter("aid", SdkCoreData.getInstance().getConfig().appId)
                            .appendQueryParameter("did", AppLogContext.getInstance().getServerDeviceId())
                            .appendQueryParameter("os", "android");
                }
            }
        }
        String queryString = query.build().getEncodedQuery();
        if (queryString != null) {
            url += (url.contains("?") ? "&" : "?") + queryString;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(new URL(baseUrl), url).openConnection();
        if (get == null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                String body = fields.build().getEncodedQuery();
                out.write((body == null ? "" : body).getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            return new ApiResponse<>(code, null);
        }
        String text;
        try (InputStream in = connection.getInputStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        return new ApiResponse<>(code, type == String.class ? text : new Gson().fromJson(text, type));
    }
}
