package com.to.tosdk;

import com.to.base.network2.NetworkApi;
import com.to.base.network2.RequestCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's SDK feedback call (com.to.tosdk.FeedbackApi): posts the feedback to the
 * backend stand-in ("feedback"), which records it. pics is the screenshots' URLs, comma-joined.
 */
public class FeedbackApi {

    public static void submit(String type, String contact, String content, String pics, RequestCallback<String> callback) {
        Map<String, String> form = new HashMap<>();
        form.put("type", type);
        form.put("contact", contact);
        form.put("content", content);
        form.put("pics", pics);
        NetworkApi.post("feedback", form, callback);
    }
}
