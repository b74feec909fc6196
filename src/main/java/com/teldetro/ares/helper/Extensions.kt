package com.teldetro.ares.helper

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * The country of the mobile network (or of the SIM) as an upper-case ISO code, falling back to
 * the device locale's country when there is no telephony.
 */
fun Context.mobileCountryCode(): String {
    val telephony = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val code = try {
        telephony?.networkCountryIso?.takeIf { it.isNotBlank() } ?: telephony?.simCountryIso
    } catch (e: Exception) {
        null
    }
    return (code?.takeIf { it.isNotBlank() } ?: Locale.getDefault().country).uppercase(Locale.ROOT)
}

@JvmName("mobileCountryCodeOf")
fun mobileCountryCode(context: Context): String = context.mobileCountryCode()

/**
 * 0 is false, any other value true (the backend sends flags such as is_premium as 0 or 1).
 */
fun Int.toBoolean(): Boolean = this != 0
