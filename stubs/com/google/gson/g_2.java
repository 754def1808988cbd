package com.google.gson;

/**
 * Stands in for com.google.gson.GsonBuilder under its R8 name (g_2): a() = create().
 */
public final class g_2 {
    private final GsonBuilder builder = new GsonBuilder();

    public f_2 a() {
        return new f_2(builder.create());
    }
}
