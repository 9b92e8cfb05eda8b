@file:JvmName("SharedPreferencesExtensions")

package extensions

import android.content.SharedPreferences

/** Doubles are kept as the raw bits of a long, since preferences have no double type. */
fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor =
    putLong(key, value.toRawBits())

fun SharedPreferences.getDouble(key: String, defaultValue: Double): Double =
    if (contains(key)) Double.fromBits(getLong(key, 0L)) else defaultValue

/** Stores [value] under [key] with the typed setter for its type; null removes the key. */
fun SharedPreferences.putValue(key: String, value: Any?) {
    val editor = edit()
    @Suppress("UNCHECKED_CAST")
    when (value) {
        null -> editor.remove(key)
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        is Double -> editor.putDouble(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Set<*> -> editor.putStringSet(key, value as Set<String>)
        else -> throw IllegalArgumentException("Unsupported preference type for $key: ${value::class.java.name}")
    }
    editor.apply()
}

/** Reads the value stored under [key] with the typed getter for [type]; null when nothing is stored. */
fun SharedPreferences.getValue(key: String, type: Class<*>): Any? {
    if (!contains(key)) return null
    return when (type) {
        String::class.java -> getString(key, null)
        Int::class.java, Int::class.javaObjectType -> getInt(key, 0)
        Long::class.java, Long::class.javaObjectType -> getLong(key, 0L)
        Float::class.java, Float::class.javaObjectType -> getFloat(key, 0f)
        Double::class.java, Double::class.javaObjectType -> getDouble(key, 0.0)
        Boolean::class.java, Boolean::class.javaObjectType -> getBoolean(key, false)
        Set::class.java -> getStringSet(key, null)
        else -> throw IllegalArgumentException("Unsupported preference type for $key: ${type.name}")
    }
}

/** Removes [key] from these preferences. */
fun SharedPreferences.removeKey(key: String) {
    edit().remove(key).apply()
}
