package app.teltevan.core.repository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

import s6.EmptyBody;

/**
 * The call that ProviderRepository.getLegalAdviceUrl loads: GET /legalAdviceUrl on the repository's
 * ProviderApi.
 */
public final class ProviderRepository$legalAdviceUrl$1 implements Function1<Continuation<? super Response<EmptyBody<String>>>, Object> {
    private final ProviderRepository repository;

    public ProviderRepository$legalAdviceUrl$1(ProviderRepository repository, Continuation<?> completion) {
        this.repository = repository;
    }

    @Override
    public Object invoke(Continuation<? super Response<EmptyBody<String>>> continuation) {
        return repository.providerApi.legalAdviceUrl(continuation);
    }
}
