// Stand-in for the outside common library's GsonUtil: hands on to Gson.
package com.cloud.sdk.commonutil.gsonutil;

import com.google.gson.Gson;

public final class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
