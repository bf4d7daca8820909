package com.bytedance.ttgame.framework.module.spi

import java.util.ServiceLoader

/**
 * Stand-in for the SDK framework's module manager: finds each service's implementation with
 * java.util.ServiceLoader, creates it once and keeps it.
 */
object ModuleManager {
    private val services = HashMap<Class<*>, Any>()

    @Synchronized
    fun <T : IService> getService(clazz: Class<T>): T? = clazz.cast(services.getOrPut(clazz) {
        ServiceLoader.load(clazz, clazz.classLoader).firstOrNull() ?: return null
    })
}
