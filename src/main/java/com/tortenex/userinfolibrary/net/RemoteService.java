/*
 * Sends the user-account requests (verification codes, login, password and account changes, phone
 * binding, profile edits and avatar upload) through one lazily created Retrofit client, and
 * reports each outcome to a KResponse listener. Most methods build a string map, pass it through
 * RequestSigner.sign, hand it to the matching IApiService method, queue the call through
 * enqueueCall and return a KCall wrapping that same call. Replies wrapped in IResponseData go
 * through dispatchResponse, which splits them into success, server-reported failure and HTTP or
 * transport error. The avatar upload parses its plain string reply itself. Callbacks of canceled
 * calls are dropped.
 */
package com.tortenex.userinfolibrary.net;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.tortenex.res.R;
import com.tortenex.userinfolibrary.crypto.RequestSigner;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.IResponseData;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.entity.LoginEntity;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.userinfolibrary.entity.UserInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 封装网络请求和数据处理逻辑
 */
public final class RemoteService {

    /**
     * Single shared instance, created on the first getInstance call and reused by every later
     * call.
     */
    private static RemoteService instance;
    /**
     * Application context from getInstance, used for the cache directory and the channel lookup,
     * so no Activity is held by the singleton.
     */
    private final Context context;
    private final Retrofit retrofit;
    private final OkHttpClient httpClient;
    private final IApiService apiService;

    /**
     * Builds the singleton lazily, checking twice around a class lock so only the first caller
     * pays for construction. Only the first caller's context is used; the context passed on later
     * calls is ignored.
     */
    public static RemoteService getInstance(Context context) {
        if (instance == null) {
            synchronized (RemoteService.class) {
                if (instance == null) {
                    instance = new RemoteService(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private RemoteService(Context context) {
        this.context = context;
        // All requests share 20-second connect, read and write timeouts and an HTTP response cache
        // of 10 * 1024 * 1024 bytes (10 MiB) in the net folder under the app cache directory.
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(new File(this.context.getCacheDir(), "net"), 10 * 1024 * 1024))
                .build();
        // Retrofit asks converter factories in the order they were added, so
        // StringConverterFactory gets first chance at each body type and Gson handles the rest.
        // validateEagerly checks every IApiService method when the proxy is created, so a bad
        // annotation fails here rather than on first use.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .client(httpClient)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .validateEagerly(true)
                .build();
        this.apiService = retrofit.create(IApiService.class);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Returns a new client built from the shared one, keeping its timeouts and cache, so callers
     * can derive their own client without changing the one these requests use.
     */
    public OkHttpClient getHttpClient() {
        return httpClient.newBuilder().build();
    }

    /**
     * The requestCodeType methods differ only in the type number sent with the mobile number; for
     * example, requestCodeType6 sends type "6".
     */
    public KCall requestCodeType0(KResponse<CodeEntity> response, String mobile) {
        return requestCode(response, mobile, 0);
    }

    public KCall requestCodeType1(KResponse<CodeEntity> response, String mobile) {
        return requestCode(response, mobile, 1);
    }

    public KCall requestCodeType2(KResponse<CodeEntity> response, String mobile) {
        return requestCode(response, mobile, 2);
    }

    public KCall requestCodeType3(KResponse<CodeEntity> response, String mobile) {
        return requestCode(response, mobile, 3);
    }

    public KCall requestCodeType6(KResponse<CodeEntity> response, String mobile) {
        return requestCode(response, mobile, 6);
    }

    public KCall requestCodeType4(KResponse<CodeEntity> response, String mobile) {
        return requestCode(response, mobile, 4);
    }

    /**
     * Signing replaces the map with what RequestSigner.sign returns, so only the signed map
     * reaches the API. The returned KCall wraps the same call that was queued.
     */
    private KCall requestCode(KResponse<CodeEntity> response, String mobile, int type) {
        Map<String, String> map = new ArrayMap<>();
        map.put("", mobile);
        map.put("type", String.valueOf(type));
        map = RequestSigner.sign(map);
        Call call = apiService.askForCode(map);
        enqueueCall(call, response);
        return new KCall.KCallImpl(call);
    }

    /**
     * Password and sms are optional, and a null one is left out of the map, while loginState and
     * token are always put, even when null. The tune value comes from ChannelUtil using the stored
     * application context.
     */
    public KCall login(KResponse<LoginEntity> response, String account, String password, String sms, String version, String loginState, String token) {
        Map<String, String> map = new ArrayMap<>();
        map.put("name", account);
        map.put("", version);
        map.put("tune", ChannelUtil.getChannel(context, ""));
        if (password != null) {
            map.put("", password);
        }
        if (sms != null) {
            map.put("sms", sms);
        }
        map.put("login_state", loginState);
        map.put("token", token);
        map = RequestSigner.sign(map);
        Call call = apiService.login(map);
        enqueueCall(call, response);
        return new KCall.KCallImpl(call);
    }

    public KCall modifyPassword(KResponse<String> response, String uid, String sms, String newPwd) {
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("sms", sms);
        map.put("", newPwd);
        map = RequestSigner.sign(map);
        Call call = apiService.modifyPwd(map);
        enqueueCall(call, response);
        return new KCall.KCallImpl(call);
    }

    public KCall modifyPassword2(KResponse<String> response, String uid, String oldPwd, String newPwd) {
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("", oldPwd);
        map.put("", newPwd);
        map = RequestSigner.sign(map);
        Call call = apiService.modifyPwd2(map);
        enqueueCall(call, response);
        return new KCall.KCallImpl(call);
    }

    /**
     * Uploads the image at path as a multipart form together with uid and key "1", naming the file
     * part IMG_<current millis>.jpg. Unlike the other methods, this form is not signed and the
     * reply is a plain string, so it bypasses enqueueCall.
     */
    public KCall modifyHeadSculpture(final KResponse<Boolean> response, String uid, String path) {
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uid", uid)
                .addFormDataPart("key", "1")
                .addFormDataPart("headSculpture",
                        "IMG_" + System.currentTimeMillis() + ".jpg",
                        RequestBody.create(MediaType.parse("image/*"), new File(path)))
                .build();
        Call<String> httpCall = apiService.modifyHeadSculpture(requestBody);
        httpCall.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> r) {
                // A canceled call reports nothing, so canceling through the returned KCall
                // silences the listener.
                if (!call.isCanceled()) {
                    if (r.isSuccess()) {
                        // A body of "1" parses to 1 and reports onSuccess(true). Any other number
                        // reports onFailure, and so does a null or non-numeric body, because
                        // parseInt throws and value stays 0. The listener is called here without a
                        // null check, so it must not be null.
                        int value = 0;
                        try {
                            value = Integer.parseInt(r.body());
                        } catch (NumberFormatException e) {
                        }
                        if (value == 1) {
                            response.onSuccess(true);
                        } else {
                            response.onFailure("上传头像失败");
                        }
                    } else {
                        // A non-2xx status goes to onError; for example, a 500 reply gives
                        // "Unexpected code: 500".
                        response.onError(new RuntimeException("Unexpected code: " + r.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                if (!call.isCanceled()) {
                    // Network and I/O failures of a call that was not canceled reach the listener
                    // as the raw throwable.
                    response.onError(throwable);
                }
            }
        });
        return new KCall.KCallImpl(httpCall);
    }

    /**
     * unbindPhone and modifyAccount report their data as a raw ArrayList, leaving the element type
     * to the listener.
     */
    public KCall unbindPhone(KResponse<ArrayList> response, String uid, String phone, String verify_code) {
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("phone", phone);
        map.put("verify_code", verify_code);
        map = RequestSigner.sign(map);
        Call call = apiService.unbindPhone(map);
        enqueueCall(call, response);
        return new KCall.KCallImpl(call);
    }

    public KCall modifyAccount(KResponse<ArrayList> response, String uid, String newAccount, String newPwd, String repeatPwd) {
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("new_account", newAccount);
        map.put("new_password", newPwd);
        map.put("repeat_password", repeatPwd);
        map = RequestSigner.sign(map);
        Call call = apiService.motifyAccount(map);
        enqueueCall(call, response);
        return new KCall.KCallImpl(call);
    }

    /**
     * Unlike login, the tune value here is supplied by the caller rather than looked up.
     */
    public KCall bindPhone(KResponse<UserEntity> response, String uid, String phone, String sms, String tune) {
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("", phone);
        map.put("sms", sms);
        map.put("tune", tune);
        map = RequestSigner.sign(map);
        Call call = apiService.bindPhone(map);
        enqueueCall(call, response);
        return new KCall.KCallImpl(call);
    }

    public KCall modifyUserInfo(KResponse<String> response, String uid, String userName, String nick, int gender) {
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("username", userName);
        map.put("usernick", nick);
        map.put("gender", String.valueOf(gender));
        map = RequestSigner.sign(map);
        Call call = apiService.modifyUserInfo(map);
        enqueueCall(call, response);
        return new KCall.KCallImpl(call);
    }

    public KCall getUserInfo(KResponse<UserInfoBean> response, String uid) {
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map = RequestSigner.sign(map);
        Call call = apiService.getUserInfo(map);
        enqueueCall(call, response);
        return new KCall.KCallImpl(call);
    }

    /**
     * Shared path for the signed requests. It queues the call asynchronously and, unless the call
     * was canceled, sends a reply to dispatchResponse or a transport failure to notifyError.
     */
    private <T> void enqueueCall(Call<IResponseData<T>> call, final KResponse<T> response) {
        call.enqueue(new Callback<IResponseData<T>>() {
            @Override
            public void onResponse(Call<IResponseData<T>> call, Response<IResponseData<T>> r) {
                if (!call.isCanceled()) {
                    dispatchResponse(r, response);
                }
            }

            @Override
            public void onFailure(Call<IResponseData<T>> call, Throwable throwable) {
                if (!call.isCanceled()) {
                    notifyError(throwable, response);
                }
            }
        });
    }

    /**
     * There are three outcomes. A 2xx reply with error field 1 is a success and passes on the
     * data. A 2xx reply with any other error value is a server-side failure carrying its msg. Any
     * other status is an error; for example, 404 becomes a RuntimeException with "Unexpected code:
     * 404". Success is error == 1, not 0.
     */
    private <T> void dispatchResponse(Response<IResponseData<T>> r, KResponse<T> response) {
        if (r.isSuccess()) {
            IResponseData<T> data = r.body();
            if (data.getError() == 1) {
                notifySuccess(data.getData(), response);
            } else {
                notifyFailure(data.getMsg(), response);
            }
        } else {
            notifyError(new RuntimeException("Unexpected code: " + r.code()), response);
        }
    }

    /**
     * The notify helpers skip a null listener, so a request can be sent with its result discarded.
     */
    private <T> void notifySuccess(T result, KResponse<T> response) {
        if (response != null) {
            response.onSuccess(result);
        }
    }

    private <T> void notifyFailure(String message, KResponse<T> response) {
        if (response != null) {
            response.onFailure(message);
        }
    }

    private <T> void notifyError(Throwable throwable, KResponse<T> response) {
        if (response != null) {
            response.onError(throwable);
        }
    }
}
