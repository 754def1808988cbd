package app.teltevan.core.repository

import app.teltevan.core.api.ProviderApi
import network.EmptyBody
import retrofit2.Response

/**
 * Thin wrapper; the caller receives the raw Retrofit response and must check its status itself.
 */
suspend fun legalAdviceUrl(
    providerApi: ProviderApi,
): Response<EmptyBody> = providerApi.legalAdviceUrl()
