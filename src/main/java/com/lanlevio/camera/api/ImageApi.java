package com.lanlevio.camera.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlevio.camera.api.result.BodySegmentResult;
import com.lanlevio.camera.api.result.FaceDetectResult;
import com.lanlevio.camera.bean.matting.MattingBean;
import com.lanlevio.camera.bean.matting.MattingTabItem;
import com.lanlevio.camera.bean.wallpaper.WPBean;
import com.lanlevio.camera.bean.wallpaper.WallpaperBean;
import com.lib.common.rx.ResponseTransformer;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The app's calls to its backend. Each one is cold: the request is sent when subscribed, on the io
 * scheduler, and its result comes back on the main thread, errors as RxErrorThrowable (callers
 * may compose a ResponseTransformer again; it changes nothing). Pages count from 1.
 */
public class ImageApi {
    private static final Gson gson = new Gson();

    public static Observable<ArrayList<MattingTabItem>> getMattingTabs() {
        return get(ApiClient.url("matting/tabs").build(), new TypeToken<ArrayList<MattingTabItem>>() {
        }.getType());
    }

    public static Observable<ArrayList<MattingBean>> getMattingList(int categoryId, int page, int size) {
        return get(pageUrl("matting/list", categoryId, page, size), new TypeToken<ArrayList<MattingBean>>() {
        }.getType());
    }

    /**
     * Counts one more use of the template; the result is the number of uses counted so far.
     */
    public static Observable<Integer> reportUserNum(int id) {
        return post("matting/report", new FormBody.Builder().add("id", String.valueOf(id)), Integer.class);
    }

    public static Observable<BodySegmentResult> getBodySegment(String imgUrl) {
        return post("body/segment", new FormBody.Builder().add("imgUrl", imgUrl), BodySegmentResult.class);
    }

    public static Observable<List<WallpaperBean>> getWallpaperCategories() {
        return get(ApiClient.url("wallpaper/categories").build(), new TypeToken<List<WallpaperBean>>() {
        }.getType());
    }

    public static Observable<List<WPBean>> getWallpapers(int categoryId, int page, int size) {
        return get(pageUrl("wallpaper/list", categoryId, page, size), new TypeToken<List<WPBean>>() {
        }.getType());
    }

    /**
     * accessUrl is where the uploaded photo is served. A photo without a face gives no faces; one
     * that can't be read ends in RxErrorThrowable -1.
     */
    public static Observable<FaceDetectResult> detectFace(String accessUrl) {
        return post("face/detect", new FormBody.Builder().add("imgUrl", accessUrl), FaceDetectResult.class);
    }

    /**
     * type names the effect (e.g. "gender", "exotic"); params (may be null) go along as form
     * fields, e.g. exoticName. The answer is read as resultClass.
     */
    public static <T> Observable<T> transformFace(String type, String originUrl, Map<String, Object> params,
                                                  Class<T> resultClass) {
        FormBody.Builder form = new FormBody.Builder().add("type", type).add("imgUrl", originUrl);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return post("face/transform", form, resultClass);
    }

    private static HttpUrl pageUrl(String path, int categoryId, int page, int size) {
        return ApiClient.url(path)
                .addQueryParameter("categoryId", String.valueOf(categoryId))
                .addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("size", String.valueOf(size))
                .build();
    }

    private static <T> Observable<T> get(HttpUrl url, Type type) {
        return request(new Request.Builder().url(url).get().build(), type);
    }

    private static <T> Observable<T> post(String path, FormBody.Builder form, Type type) {
        return request(new Request.Builder().url(ApiClient.url(path).build()).post(form.build()).build(), type);
    }

    private static <T> Observable<T> request(final Request request, final Type type) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return gson.fromJson(ApiClient.call(request), type);
            }
        }).compose(new ResponseTransformer<T>());
    }
}
