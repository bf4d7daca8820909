/*
 * isSuccess reads only code, so an answer with no code field counts as success, and data or its
 * doc can still be null then.
 */
package com.bytedance.ttgame.module.rating.api;

/**
 * The SDK server's answer to the rating content request; code 0 means success.
 */
public class RatingResponse {
    private int code;
    private String message;
    private Data data;

    public boolean isSuccess() {
        return code == 0;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String doc;

        public String getDoc() {
            return doc;
        }
    }
}
