package ru.elvodor.edu.core.common

/**
 * Интерфейс, описывающий ленивое использование строки
 */
fun interface LazyString {
    /**
     * get is called only when the text is needed.
     */
    @Suppress("unused")
    fun get(): String
}
