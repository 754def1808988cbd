package qh;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Stands in for okhttp3.logging.HttpLoggingInterceptor under its R8 name (qh.a): c = the level;
 * intercept hands each call on to the real interceptor at that level.
 */
public final class a implements Interceptor {
    private final HttpLoggingInterceptor interceptor;

    public volatile HttpLoggingInterceptor.Level c = HttpLoggingInterceptor.Level.NONE;

    public a(HttpLoggingInterceptor.Logger logger) {
        this.interceptor = new HttpLoggingInterceptor(logger);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        interceptor.setLevel(c);
        return interceptor.intercept(chain);
    }
}
