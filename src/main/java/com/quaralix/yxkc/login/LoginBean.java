package com.quaralix.yxkc.login;

/**
 * Data of the api/loginBySms reply: the token and secret sent as headers on later requests.
 */
public class LoginBean {
    private String token;
    private String secret;

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }
}
