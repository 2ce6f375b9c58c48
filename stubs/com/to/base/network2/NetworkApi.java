package com.to.base.network2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlevio.camera.R;
import com.lib.common.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the maker's SDK network API (com.to.base.network2.NetworkApi). Its requests really
 * go to the backend stand-in, at the app's base URL setting (R.string.backend_base_url). Answers
 * are {"code", "msg", "data"}: code 0 calls onSuccess(0, data as JSON text), any other code or a
 * failed request onFailure(code, msg), on the main thread. The get/post/upload helpers are the
 * SDK's own plumbing, shared by the other SDK stand-ins.
 */
public class NetworkApi {
    /** 1 test server, 2 gray release, 3 production: the stand-in is a test server. */
    public static int serverType = 1;

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Asks for amount coins for the app and user; the answer's data is the new wealth. */
    public static void requestCoinsReward(String appId, String adId, String amount, RequestCallback<String> callback) {
        Map<String, String> form = new HashMap<>();
        form.put("appId", appId);
        form.put("adId", adId);
        form.put("amount", amount);
        post("coins/reward", form, callback);
    }

    public static void get(String path, RequestCallback<String> callback) {
        send(new Request.Builder().url(url(path)).get().build(), callback);
    }

    public static void post(String path, Map<String, String> form, RequestCallback<String> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        send(new Request.Builder().url(url(path)).post(body.build()).build(), callback);
    }

    /** Sends the file's bytes to storage; the answer's data holds accessUrl. */
    public static void upload(File file, RequestCallback<String> callback) {
        HttpUrl url = url("upload").newBuilder().addQueryParameter("name", file.getName()).build();
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        send(new Request.Builder().url(url).post(body).build(), callback);
    }

    private static HttpUrl url(String path) {
        String base = BaseApplication.getInstance().getString(R.string.backend_base_url);
        return HttpUrl.get(base).newBuilder().addPathSegments(path).build();
    }

    private static void send(Request request, final RequestCallback<String> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, -1, null, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    int code = envelope.get("code").getAsInt();
                    JsonElement data = envelope.get("data");
                    JsonElement msg = envelope.get("msg");
                    deliver(callback, code, data == null ? null : data.toString(),
                            msg == null || msg.isJsonNull() ? "HTTP " + response.code() : msg.getAsString());
                } catch (Exception e) {
                    deliver(callback, response.code() == 200 ? -1 : response.code(), null, "bad answer: " + e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final RequestCallback<String> callback, final int code, final String data,
                                final String msg) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess(code, data);
                } else {
                    callback.onFailure(code, msg);
                }
            }
        });
    }
}
