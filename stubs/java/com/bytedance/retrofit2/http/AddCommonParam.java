package com.bytedance.retrofit2.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the SDK network annotation AddCommonParam */
@Retention(RetentionPolicy.RUNTIME)
public @interface AddCommonParam {}
