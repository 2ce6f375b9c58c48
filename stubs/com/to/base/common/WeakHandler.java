package com.to.base.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the maker's SDK WeakHandler (com.to.base.common.WeakHandler): a main-thread Handler
 * that hands its messages to a callback held weakly, so a pending message keeps no screen alive.
 */
public class WeakHandler extends Handler {
    private final WeakReference<MessageCallback> callback;

    public WeakHandler(MessageCallback callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback target = callback.get();
        if (target != null) {
            target.handleMessage(msg);
        }
    }

    /** Receives the handler's messages. */
    public interface MessageCallback {
        void handleMessage(Message msg);
    }
}
