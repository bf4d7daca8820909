package com.bytedance.retrofit2.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the SDK network annotation Query */
@Retention(RetentionPolicy.RUNTIME)
public @interface Query {
    String value();
}
