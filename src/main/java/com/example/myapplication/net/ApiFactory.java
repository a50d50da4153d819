/*
 * Hands out the process-wide ApiProvider, which must be assigned to provider first; otherwise
 * getProvider throws NullPointerException with a setup message.
 */
package com.example.myapplication.net;

import java.util.Objects;

public class ApiFactory {
    public static ApiProvider provider;

    public static ApiProvider getProvider() {
        Objects.requireNonNull(provider, "请在Application里面调动方法：ApiFactory.init(applicationContext)初始化接口实例。");
        return provider;
    }

}
