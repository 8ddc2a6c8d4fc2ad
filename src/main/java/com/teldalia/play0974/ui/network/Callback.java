/*
 * Implemented by users of OkGoBuilder; exactly one of the two methods runs per request.
 */
package com.teldalia.play0974.ui.network;

/**
 * Result of an OkGoBuilder request, called on the main thread. id identifies the request.
 */
public interface Callback<T> {

    void onSuccess(T data, int id);

    void onError(Throwable error, int id);
}
