/*
 * Generic callback with separate paths for success data, a failure message and an exception.
 */
package com.tortenex.h5sdk;

public interface H5Callback<T> {
    void onSuccess(T data);

    void onFailure(String message);

    void onException(Exception e);
}
