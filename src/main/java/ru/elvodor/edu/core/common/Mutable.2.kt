package ru.elvodor.edu.core.common

/**
 * Wraps the value in Mutable; it defaults to null, so callers can omit the initial value.
 */
inline fun <T> mutableTypeOf(type: T? = null): Mutable<T?>{
    return Mutable(value = type)
}
