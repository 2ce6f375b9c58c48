package com.lanlevio.camera.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlevio.camera.R;
import com.lib.common.base.BaseApplication;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The HTTP side shared by ImageApi and the image uploader: one OkHttp client, URLs under the base
 * URL setting (R.string.backend_base_url), and the server's answer envelope
 * {"code": 0 or an error code, "msg": text, "data": payload}.
 */
public final class ApiClient {
    private static OkHttpClient client;

    private ApiClient() {
    }

    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * path is relative to the base URL, e.g. "matting/list".
     */
    public static HttpUrl.Builder url(String path) {
        String base = BaseApplication.getInstance().getString(R.string.backend_base_url);
        return HttpUrl.get(base).newBuilder().addPathSegments(path);
    }

    /**
     * Runs the request on the calling thread and returns the envelope's data. A non-2xx status
     * throws RxErrorThrowable(status), a non-zero code RxErrorThrowable(code, msg); a missing data
     * is a parse error.
     */
    public static JsonElement call(Request request) throws IOException, RxErrorThrowable {
        try (Response response = client().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new RxErrorThrowable(response.code(), "HTTP " + response.code() + " " + response.message());
            }
            JsonObject envelope = JsonParser.parseString(body.string()).getAsJsonObject();
            int code = envelope.get("code").getAsInt();
            if (code != 0) {
                JsonElement msg = envelope.get("msg");
                throw new RxErrorThrowable(code, msg == null || msg.isJsonNull() ? "error " + code : msg.getAsString());
            }
            JsonElement data = envelope.get("data");
            if (data == null || data.isJsonNull()) {
                throw new RxErrorThrowable(RxErrorThrowable.PARSE_ERROR, "no data");
            }
            return data;
        }
    }
}
