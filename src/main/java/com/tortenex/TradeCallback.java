/*
 * Callback pair with the same shape as a Retrofit call's response and failure hooks.
 */
package com.tortenex;

import retrofit2.Call;
import retrofit2.Response;

public interface TradeCallback<T> {

    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
