package hera.manager

import hera.utils.HeraProvider

/**
 * Gives the manager of the provider a config names; an unknown provider gets NONE.
 */
object MediationManagerFactory {
    fun provideMediationManager(provider: String?): MediationManager<*, *, *> =
        when (HeraProvider.of(provider)) {
            HeraProvider.ADMOB -> AdmobMediationManager()
            HeraProvider.NONE -> NoneMediationManager()
        }
}
