package com.bytedance.ttgame.framework.module.network;

/** Stand-in for the SDK framework's network client: implements an annotated API interface. */
public interface IRetrofit {
    <T> T create(Class<T> api);
}
