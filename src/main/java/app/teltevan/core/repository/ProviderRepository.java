/*
 * Fetches the legal-advice URL through the base repository's load helper and exposes it as a Flow
 * of s6.Resource values. The Flow is built from a coroutine block that receives this repository.
 */
package app.teltevan.core.repository;

import android.content.Context;

import androidx.annotation.NonNull;

import app.teltevan.core.api.ProviderApi;
import app.teltevan.core.api.base.BaseRepository;

import kotlinx.coroutines.flow.Flow;

import rg.d_2;

public final class ProviderRepository extends BaseRepository {

  @NonNull public final ProviderApi providerApi;

  public ProviderRepository(@NonNull Context context, @NonNull ProviderApi providerApi) {
    super(context);
    d_2.i(providerApi, "providerApi");
    this.providerApi = providerApi;
  }

  @NonNull
  public final Flow<s6.Resource<String>> getLegalAdviceUrl() {
    return load(new ProviderRepository$legalAdviceUrl$1(this, null));
  }
}
