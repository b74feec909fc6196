package hera.utils

/**
 * The mediation providers a config can name, by the string the server sends.
 */
enum class HeraProvider(val providerType: String) {
    NONE("none"),
    ADMOB("admob");

    companion object {
        /** An unknown or missing provider falls back to [NONE]. */
        fun of(providerType: String?): HeraProvider =
            values().firstOrNull { it.providerType == providerType } ?: NONE
    }
}
