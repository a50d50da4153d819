/*
 * Carries a server error code and text as an IOException. Callers read the public fields, since
 * getMessage() is left unset.
 */
package com.example.myapplication.net;

import java.io.IOException;

/**
 * 自定义异常
 *
 */
public class ApiException extends IOException {
    public int code;

    public String message;

    public ApiException(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
