/*
 * Defines a callback for a T result with three outcomes: success with the value, failure with a
 * message, or an error with a throwable.
 */
package com.tortenex.userinfolibrary.entity;

public interface KResponse<T> {
    void onSuccess(T t);

    void onFailure(String message);

    void onError(Throwable e);

    /**
     * No-op base class, so callers override only the callbacks they need.
     */
    public static abstract class SimpleKResponse<T> implements KResponse<T> {

        @Override
        public void onSuccess(T t) {

        }

        @Override
        public void onFailure(String message) {

        }

        @Override
        public void onError(Throwable e) {

        }
    }
}
