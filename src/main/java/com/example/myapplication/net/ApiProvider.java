/*
 * Exposes one service interface per feature area, so callers get API objects through this type
 * without depending on how ApiProviderImpl builds them.
 */
package com.example.myapplication.net;

import com.example.myapplication.module.common.ICommonApi;
import com.example.myapplication.module.login.ILoginApi;
import com.example.myapplication.module.message.IMessageApi;
import com.example.myapplication.module.mine.IMineApi;
import com.example.myapplication.module.video.IVideoApi;

/**
 * 接口提供者。
 */
public interface ApiProvider {
    ILoginApi getLoginApi();
    IMessageApi getMessageApi();
    ICommonApi getCommonApi();
    IMineApi getMineApi();
    IVideoApi getVideoApi();
}
