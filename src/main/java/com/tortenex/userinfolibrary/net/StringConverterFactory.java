/*
 * Retrofit converter factory that returns the raw response body text when a call's declared return
 * type is String. For any other type it returns null, so Retrofit tries the next registered
 * factory.
 */
package com.tortenex.userinfolibrary.net;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * String 类型的返回值直接取响应体文本
 */
final class StringConverterFactory extends Converter.Factory {

    static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != String.class) return null;
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws IOException {
                // string() reads the whole body into memory and closes it, decoding with the
                // Content-Type charset or UTF-8 by default.
                return value.string();
            }
        };
    }
}
