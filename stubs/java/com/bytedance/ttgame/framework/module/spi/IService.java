package com.bytedance.ttgame.framework.module.spi;

/** Stand-in for the SDK framework's service marker: what ModuleManager serves. */
public interface IService {
}
