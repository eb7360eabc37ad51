/*
 * Receives AsyncRequester results; the id given to submit identifies the request.
 */
package com.tortenex.http;

public interface ResponseCallback {
	void onError(int id, Exception e);
	void onSuccess(String content, int requestId);
}
