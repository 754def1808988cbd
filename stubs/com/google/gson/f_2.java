package com.google.gson;

/**
 * Stands in for com.google.gson.Gson under its R8 name (f_2): a = the real Gson that g_2 (the
 * GsonBuilder) built; the Retrofit client (r6.c_2) converts with it.
 */
public final class f_2 {
    public final Gson a;

    public f_2(Gson gson) {
        this.a = gson;
    }
}
