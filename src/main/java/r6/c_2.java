package r6;

import android.content.Context;
import android.content.SharedPreferences;

import app.nedze.R;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend's Retrofit client: a = the OkHttp client (with the logging interceptor), b = the
 * Retrofit instance the API interfaces are created from. The base URL is the setting
 * "api_base_url" in the app's preferences, by default R.string.api_base_url (this machine).
 */
public final class c_2 {
    public static final String PREFS = "api";

    public static final String KEY_BASE_URL = "api_base_url";

    public final OkHttpClient a;

    public final Retrofit b;

    public c_2(Context context, com.google.gson.f_2 gson, qh.a loggingInterceptor) {
        this.a = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        this.b = new Retrofit.Builder()
                .baseUrl(baseUrl(context))
                .client(a)
                .addConverterFactory(GsonConverterFactory.create(gson.a))
                .build();
    }

    public static String baseUrl(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(KEY_BASE_URL, context.getString(R.string.api_base_url));
    }
}
