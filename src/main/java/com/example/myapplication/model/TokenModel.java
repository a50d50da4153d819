package com.example.myapplication.model;

/**
 * Request body of the token check.
 */
public class TokenModel {
    private String token;

    public TokenModel(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
