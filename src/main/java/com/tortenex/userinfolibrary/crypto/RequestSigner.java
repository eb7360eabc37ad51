/*
 * Signs request parameters by passing them to the shared ParamEncoder, which returns its reqdata
 * and reqkey map.
 */
package com.tortenex.userinfolibrary.crypto;

import com.tortenex.utils.ParamEncoder;

import java.util.Map;

public final class RequestSigner {

    public static Map<String, String> sign(Map<String, String> params) {
        return ParamEncoder.encode(params);
    }
}
