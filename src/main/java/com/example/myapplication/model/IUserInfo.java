/*
 * Deprecated contract for reading and replacing a token string.
 */
package com.example.myapplication.model;

@Deprecated
public interface IUserInfo {
    String getToken();
    void setToken(String token);
}
