package app.teltevan.core.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

import s6.EmptyBody;

/**
 * Endpoint that supplies the legal-advice URL.
 */
public interface ProviderApi {

    @GET("/legalAdviceUrl")
    Object legalAdviceUrl(Continuation<? super Response<EmptyBody<String>>> continuation);
}
