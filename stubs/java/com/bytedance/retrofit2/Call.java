package com.bytedance.retrofit2;

import sdk.main.ApiCallback;
import sdk.main.ApiResponse;

/**
 * Stand-in for the SDK network call: execute() sends the request on the calling thread; enqueue
 * sends it on a worker thread and calls back on the main looper.
 */
public interface Call<T> {
    ApiResponse<T> execute() throws Exception;

    void enqueue(ApiCallback<T> callback);
}
