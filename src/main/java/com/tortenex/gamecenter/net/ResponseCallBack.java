/*
 * A Retrofit callback that unwraps ResponseData and routes the result to onSuccess or onError.
 * Both are skipped when isActive returns false. An error value of 1 marks success, and the cpi
 * field is passed as onSuccess's first argument.
 */
package com.tortenex.gamecenter.net;

import com.tortenex.gamecenter.bean.ResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 接口回调：error == 1 时 onSuccess(下一页页码, data)；
 * 服务端返回失败时 onError(error, msg, null)；网络或 HTTP 错误时 onError(1, msg, throwable)
 */
public abstract class ResponseCallBack<T> implements Callback<ResponseData<T>> {

    private String message;

    public abstract boolean isActive();

    public abstract void onSuccess(int code, T result);

    public abstract void onError(int code, String msg, Throwable throwable);

    @Override
    public void onResponse(Call<ResponseData<T>> call, Response<ResponseData<T>> response) {
        if (!isActive()) return;
        ResponseData<T> data = response.body();
        // Keeps the server's msg for getErrorMessage, or null when there is no body; it is stored
        // only while the callback is active.
        message = data == null ? null : data.getMsg();
        // A non-2xx response or an empty body becomes code 1 with a generic message and an
        // exception carrying the HTTP code, e.g. a 500 gives "Unexpected code: 500".
        if (!response.isSuccess() || data == null) {
            onError(1, "网络异常，请稍后重试", new RuntimeException("Unexpected code: " + response.code()));
        } else if (data.getError() == 1) {
            onSuccess(data.getCpi(), data.getData());
        } else {
            // Any other server error value is passed through with the server's message and no
            // throwable.
            onError(data.getError(), data.getMsg(), null);
        }
    }

    public String getErrorMessage() {
        return message;
    }

    @Override
    public void onFailure(Call<ResponseData<T>> call, Throwable throwable) {
        // Network failures also report code 1; a caller can tell them apart from server errors by
        // the non-null throwable.
        if (isActive()) onError(1, "网络异常，请稍后重试", throwable);
    }
}
