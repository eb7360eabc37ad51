/*
 * Splits a raw result string on ';' into its resultStatus, memo and result values; a null string
 * or a missing key leaves that field null.
 */
package com.tortenex.alipay;

/**
 * 支付宝 SDK 返回串 resultStatus={9000};memo={...};result={...} 的各段
 */
public class AlipayResult {
    public String resultStatus;
    public String memo;
    public String result;

    public AlipayResult(String raw) {
        if (raw == null) return;
        for (String part : raw.split(";")) {
            int eq = part.indexOf('='), open = part.indexOf('{'), close = part.lastIndexOf('}');
            // Pieces need '=' before '{' before the last '}'; for example, "memo={abc}" gives eq
            // 4, open 5, close 9 and value "abc", and a later duplicate key overwrites an earlier
            // one.
            if (eq < 0 || open < eq || close < open) continue;
            String key = part.substring(0, eq).trim(), value = part.substring(open + 1, close);
            if ("resultStatus".equals(key)) resultStatus = value;
            else if ("memo".equals(key)) memo = value;
            else if ("result".equals(key)) result = value;
        }
    }
}
