package com.bytedance.ttgame.framework.module.network;

import com.bytedance.ttgame.framework.module.spi.IService;

/** Stand-in for the SDK framework's network service: makes a client bound to a base URL. */
public interface IRetrofitService extends IService {
    IRetrofit createNewRetrofit(String baseUrl);
}
