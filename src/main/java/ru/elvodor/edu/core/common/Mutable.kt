/*
 * Reassignable nullable holder; requireValue throws while value is still null.
 */
package ru.elvodor.edu.core.common

/**
 * Оболочка для изменяемых переменных.
 */
class Mutable<T>(
    var value: T? = null
){
    fun requireValue(): T = requireNotNull(value)
}

inline fun <T> mutableTypeOf(type: T? = null): Mutable<T>{
    return Mutable(value = type)
}
