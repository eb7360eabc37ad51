/*
 * Callback for payment outcomes: success, error with message, or cancellation.
 */
package com.tortenex;

public interface PayCallback {

    void onSuccess();

    void onError(String error);

    void onCancel();
}
