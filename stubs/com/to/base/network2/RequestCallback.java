package com.to.base.network2;

/**
 * Stand-in for the maker's SDK callback (com.to.base.network2.RequestCallback): the answer of one
 * backend request, delivered on the main thread. Both methods have empty defaults.
 */
public interface RequestCallback<T> {
    default void onSuccess(int code, T data) {
    }

    default void onFailure(int code, String msg) {
    }
}
