package c4;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Stands in for the R8-merged lambda c4.i0_2 that the logging-interceptor binding passes as
 * okhttp's HttpLoggingInterceptor.Logger (selector 23): each HTTP log line goes to Timber.
 */
public final class i0_2 implements HttpLoggingInterceptor.Logger {
    public final int id;

    public i0_2(int id) {
        this.id = id;
    }

    @Override
    public void log(String message) {
        xh.c_2.a.f(message);
    }
}
