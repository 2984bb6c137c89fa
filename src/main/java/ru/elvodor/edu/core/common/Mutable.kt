package ru.elvodor.edu.core.common

/**
 * Оболочка для изменяемых переменных.
 */
class Mutable<T>(
    var value: T? = null
){
    /**
     * Throws IllegalArgumentException while value is still null.
     */
    fun requireValue(): T = requireNotNull(value)
}
