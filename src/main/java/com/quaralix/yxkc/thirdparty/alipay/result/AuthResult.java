/*
 * Splits the map returned by Alipay's authorization call into resultStatus and, parsed from the
 * result string, result_code and auth_code. The constructor does all the work and the getters only
 * return the fields. A null map, or a missing result entry, leaves the fields it did not reach
 * null.
 */
package com.quaralix.yxkc.thirdparty.alipay.result;

import java.util.Map;

/**
 * The map AuthTask.authV2 returns: resultStatus, and a result of "key=value&..." pairs holding
 * result_code ("200" = authorized) and auth_code.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // For example, result_code="200"&auth_code="abc" with removeBrackets true gives resultCode
        // 200 and authCode abc. A pair without '=' is skipped, and a key that appears twice keeps
        // its last value.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            // The value is everything after the first '=', so a value that itself contains '='
            // stays whole.
            String value = pair.substring(eq + 1);
            // Values may come quoted ("..."), which removeBrackets strips.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // The match is a prefix of the whole pair, so the key must come first, written exactly
            // as shown.
            if (pair.startsWith("result_code=")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
