package com.teldetro.ares.helper

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import java.util.Locale

/**
 * Key-value cache on SharedPreferences (store [name]); objects are kept as Gson JSON. Besides
 * plain keys it holds the cached init response, the static keys of the current language, the
 * language code and the premium flag.
 */
class CacheManager(context: Context, name: String) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Reads [key] as the type of [default]; a missing key, or one stored as another type, gives
     * [default].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> read(key: String, default: T): T {
        if (!preferences.contains(key)) return default
        return try {
            when (default) {
                is Boolean -> preferences.getBoolean(key, default) as T
                is Int -> preferences.getInt(key, default) as T
                is Long -> preferences.getLong(key, default) as T
                is Float -> preferences.getFloat(key, default) as T
                is String -> preferences.getString(key, default) as T
                null -> preferences.all[key] as T
                else -> Utils.gson.fromJson(preferences.getString(key, null), (default as Any).javaClass) as T
            }
        } catch (e: Exception) {
            default
        }
    }

    /**
     * Writes [value] under [key]; null removes the key, other objects are stored as JSON.
     */
    fun write(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> editor.putString(key, Utils.gson.toJson(value))
        }
        editor.apply()
    }

    /**
     * The cached init response parsed as [clazz] (the app's AresInitResponse subclass), or null
     * when none is cached or it does not parse.
     */
    fun <T> readObject(clazz: Class<out T>): T? {
        val json = preferences.getString(INIT_RESPONSE, null) ?: return null
        return try {
            Utils.gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Caches the init response JSON that readObject reads.
     */
    fun writeInitResponse(json: String) {
        write(INIT_RESPONSE, json)
    }

    fun isUserPremium(): Boolean = read(USER_PREMIUM, false)

    fun setUserPremium(isPremium: Boolean) {
        write(USER_PREMIUM, isPremium)
    }

    /**
     * The user's language code, sent with the init and static-keys requests. Defaults to the
     * device language.
     */
    var language: String
        get() = read(LANGUAGE, Locale.getDefault().language)
        set(value) = write(LANGUAGE, value)

    /**
     * The static keys (texts by key) of the current language, or null before any arrived.
     */
    val staticKeys: Map<String, String>?
        get() = preferences.getString(STATIC_KEYS, null)?.let {
            try {
                Utils.gson.fromJson<HashMap<String, String>>(it, object : TypeToken<HashMap<String, String>>() {}.type)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * The text of one static key, or "" when it is unknown.
     */
    fun getStaticKey(key: String): String = staticKeys?.get(key) ?: ""

    /**
     * Stores [keys] as the static keys; with [replace] false they are merged over the stored
     * ones, the new values winning on equal keys.
     */
    fun writeStaticKeys(keys: Map<String, String>, replace: Boolean) {
        val merged = HashMap<String, String>()
        if (!replace) staticKeys?.let { merged.putAll(it) }
        merged.putAll(keys)
        write(STATIC_KEYS, Utils.gson.toJson(merged))
    }

    companion object {
        const val INIT_RESPONSE = "ares_init_response"
        const val STATIC_KEYS = "ares_static_keys"
        const val LANGUAGE = "ares_language"
        const val USER_PREMIUM = "ares_is_user_premium"
    }
}
