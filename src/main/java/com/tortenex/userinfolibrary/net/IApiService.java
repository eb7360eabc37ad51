/*
 * Declares the HTTP endpoints of the user account library for Retrofit, which turns each method
 * into a Call that runs only when executed or enqueued. Paths are relative and resolve against the
 * base URL of the Retrofit instance that creates the service. Most methods send their parameter
 * map as a form body; unbindPhone sends it as query parameters, and modifyHeadSculpture posts a
 * prepared RequestBody.
 */
package com.tortenex.userinfolibrary.net;

import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.CoinEntity;
import com.tortenex.userinfolibrary.entity.IResponseData;
import com.tortenex.userinfolibrary.entity.LoginEntity;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.userinfolibrary.entity.UserInfoBean;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Each typed response except modifyHeadSculpture's is wrapped in IResponseData, so the converter
 * must decode that wrapper; the avatar upload's response body is read as a plain String.
 */
public interface IApiService {

    // 用户登录
    @FormUrlEncoded
    @POST("v19mgc/t301login")
    Call<IResponseData<LoginEntity>> login(@FieldMap Map<String, String> params);

    // 获取验证码
    @FormUrlEncoded
    @POST("t194sdk/sendvcode")
    Call<IResponseData<CodeEntity>> askForCode(@FieldMap Map<String, String> params);

    // 解除用户手机绑定
    @GET("t197sdk/movebind")
    Call<IResponseData<ArrayList>> unbindPhone(@QueryMap Map<String, String> params);

    // 绑定手机号
    @FormUrlEncoded
    @POST("mgc/usercellphone")
    Call<IResponseData<UserEntity>> bindPhone(@FieldMap Map<String, String> params);

    // 修改账号密码
    @FormUrlEncoded
    @POST("t197sdk/updateUsernamePass")
    Call<IResponseData<ArrayList>> motifyAccount(@FieldMap Map<String, String> params);

    // 获取用户信息
    @FormUrlEncoded
    @POST("t197sdk/v19_sdkgetuserinfo")
    Call<IResponseData<UserInfoBean>> getUserInfo(@FieldMap Map<String, String> params);

    // 修改用户信息
    @FormUrlEncoded
    @POST("v19mgc/v19_modifyuinfo")
    Call<IResponseData<String>> modifyUserInfo(@FieldMap Map<String, String> params);

    // 上传头像
    @POST("uc_server/avatar.php")
    Call<String> modifyHeadSculpture(@Body RequestBody body);

    /**
     * Form post of the parameter map to mgc/modifypw; the result type is IResponseData<String>.
     */
    @FormUrlEncoded
    @POST("mgc/modifypw")
    Call<IResponseData<String>> modifyPwd(@FieldMap Map<String, String> params);

    /**
     * Same form encoding and result type as modifyPw, but posted to mgc/modifypw2.
     */
    @FormUrlEncoded
    @POST("mgc/modifypw2")
    Call<IResponseData<String>> modifyPwd2(@FieldMap Map<String, String> params);

    // 积分
    @FormUrlEncoded
    @POST("mgc/getusercoin")
    Call<IResponseData<CoinEntity>> getQxzCoin(@FieldMap Map<String, String> params);


}
