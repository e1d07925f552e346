/*
 * Builds UserRepository for userModule from four scope lookups: ApiService and AuthApi, each made
 * from a different qualified Retrofit, plus the shared LocalStorage and AnimeList.
 */
package app.di2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.AnimeList;
import app.data.LocalStorage;
import app.network.ApiService;
import app.network.AuthApi;
import app.network.UserRepository;

public final class ContentRepositoryFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final ContentRepositoryFactory INSTANCE = new ContentRepositoryFactory();

    public ContentRepositoryFactory() {
        super(2);
    }

    @Override
    public Object a(Object receiverArg, Object paramsArg) {
        Scope receiver = (Scope) receiverArg;
        DefinitionParameters it = (DefinitionParameters) paramsArg;
        // Same guard as the other factories: a null receiver or parameters ends in an exception
        // before any lookup.
        if (receiver == null) {
            h.o.c.g.a("$receiver");
            throw null;
        }
        if (it == null) {
            h.o.c.g.a("it");
            throw null;
        }
        // Each lookup passes a null qualifier and null parameters, so each type needs exactly one
        // unqualified definition loaded; if one is absent, creation fails and the error reaches
        // whoever requested UserRepository.
        return new UserRepository((ApiService) receiver.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (LocalStorage) receiver.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), null, null), (AnimeList) receiver.get(Reflection.getOrCreateKotlinClass(AnimeList.class), null, null), (AuthApi) receiver.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null));
    }
}
