/*
 * Declares a Koin module for OAuth token handling: a single OauthApiImpl built from three injected
 * collaborators, plus an Authenticator and a TokenInterceptor that both receive that same
 * instance. Koin creates each singleton lazily on first request, so the order of the definitions
 * here does not matter.
 */
package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.oauth.OauthApiImpl
import br.com.quanono.fullarm.mobile.api.retrofit.interceptor.Authenticator
import br.com.quanono.fullarm.mobile.api.retrofit.interceptor.TokenInterceptor
import org.koin.dsl.module

val tokenModules =
        module {

            single {
                // Requesting the concrete OauthApiImpl type matches the definition below, which is
                // registered under that exact type.
                Authenticator(oauthApi = get<OauthApiImpl>())
                /**
                 * Inject needed dependencies to create instance of [Authenticator]
                 */
            }

            single {
                TokenInterceptor(oauthApi = get<OauthApiImpl>())
                /**
                 * Inject needed dependencies to create instance of [TokenInterceptor]
                 */
            }

            single {
                OauthApiImpl(
                        loginWebClient = get(),
                        preferences = get(),
                        errorUtil = get()
                )
            }

        }
