/*
 * Payment result callback that signals either success without data or failure with a message.
 */
package com.tortenex.h5sdk;

public interface H5PayCallback {

    void onSuccess();

    void onFailure(String msg);
}
