package ru.elvodor.edu.core.common

import android.util.Log

/**
 * Функция записи в журнал на уровне Verbose
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> T.logv(msg: LazyString) =
    Logger.v(T::class.qualifiedName, msg)

/**
 * Функция записи в журнал на уровне Debug
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> T.logd(msg: LazyString) =
    Logger.d(T::class.qualifiedName, msg)

/**
 * Функция записи в журнал на уровне Info
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> T.logi(msg: LazyString) =
    Logger.i(T::class.qualifiedName, msg)

/**
 * Функция записи в журнал на уровне Warning
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> T.logw(msg: LazyString) =
    Logger.w(T::class.qualifiedName, msg)

/**
 * Функция записи в журнал на уровне Error
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> T.loge(msg: LazyString) =
    Logger.e(T::class.qualifiedName, msg)

/**
 * Функция записи в журнал на уровне What a fuck (Что за херня)
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> T.logwtf(msg: LazyString) =
    Logger.wtf(T::class.qualifiedName, msg)


/**
 * Функция записи в журнал на уровне Verbose
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> T.logv(tr: Throwable, msg: LazyString) =
    Logger.v(T::class.qualifiedName, tr, msg)

/**
 * Функция записи в журнал на уровне Debug
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> T.logd(tr: Throwable, msg: LazyString) =
    Logger.d(T::class.qualifiedName, tr, msg)

/**
 * Функция записи в журнал на уровне Info
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> T.logi(tr: Throwable, msg: LazyString) =
    Logger.i(T::class.qualifiedName, tr, msg)

/**
 * Функция записи в журнал на уровне Warning
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> T.logw(tr: Throwable, msg: LazyString) =
    Logger.w(T::class.qualifiedName, tr, msg)

/**
 * Функция записи в журнал на уровне Error
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> T.loge(tr: Throwable, msg: LazyString) =
    Logger.e(T::class.qualifiedName, tr, msg)

/**
 * Функция записи в журнал на уровне What a fuck (Что за херня)
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> T.logwtf(tr: Throwable, msg: LazyString) =
    Logger.wtf(T::class.qualifiedName, tr, msg)


/**
 * Функция записи в журнал на уровне Verbose без получателя
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> logv(msg: LazyString) =
    Logger.v(T::class.qualifiedName, msg)

/**
 * Функция записи в журнал на уровне Verbose без получателя
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> logv(tr: Throwable, msg: LazyString) =
    Logger.v(T::class.qualifiedName, tr, msg)

/**
 * Функция записи в журнал на уровне Debug без получателя
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> logd(msg: LazyString) =
    Logger.d(T::class.qualifiedName, msg)

/**
 * Функция записи в журнал на уровне Debug без получателя
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> logd(tr: Throwable, msg: LazyString) =
    Logger.d(T::class.qualifiedName, tr, msg)

/**
 * Функция записи в журнал на уровне Info без получателя
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> logi(msg: LazyString) =
    Logger.i(T::class.qualifiedName, msg)

/**
 * Функция записи в журнал на уровне Info без получателя
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> logi(tr: Throwable, msg: LazyString) =
    Logger.i(T::class.qualifiedName, tr, msg)

/**
 * Функция записи в журнал на уровне Warning без получателя
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> logw(msg: LazyString) =
    Logger.w(T::class.qualifiedName, msg)

/**
 * Функция записи в журнал на уровне Warning без получателя
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> logw(tr: Throwable, msg: LazyString) =
    Logger.w(T::class.qualifiedName, tr, msg)

/**
 * Функция записи в журнал на уровне Error без получателя
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> loge(msg: LazyString) =
    Logger.e(T::class.qualifiedName, msg)

/**
 * Функция записи в журнал на уровне Error без получателя
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> loge(tr: Throwable, msg: LazyString) =
    Logger.e(T::class.qualifiedName, tr, msg)

/**
 * Функция записи в журнал на уровне What a fuck (Что за херня) без получателя
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> logwtf(msg: LazyString) =
    Logger.wtf(T::class.qualifiedName, msg)

/**
 * Функция записи в журнал на уровне What a fuck (Что за херня) без получателя
 *
 * Функция получает [LazyString] как параметр сообщения.
 */
@Suppress("unused")
inline fun <reified T> logwtf(tr: Throwable, msg: LazyString) =
    Logger.wtf(T::class.qualifiedName, tr, msg)

/**
 * Журнал приложения: пишет в android.util.Log, строя сообщение только при записи.
 */
object Logger {
    fun v(tag: String?, msg: LazyString) { Log.v(tag, msg.get()) }
    fun v(tag: String?, throwable: Throwable, msg: LazyString) { Log.v(tag, msg.get(), throwable) }
    fun d(tag: String?, msg: LazyString) { Log.d(tag, msg.get()) }
    fun d(tag: String?, throwable: Throwable, msg: LazyString) { Log.d(tag, msg.get(), throwable) }
    fun i(tag: String?, msg: LazyString) { Log.i(tag, msg.get()) }
    fun i(tag: String?, throwable: Throwable, msg: LazyString) { Log.i(tag, msg.get(), throwable) }
    fun w(tag: String?, msg: LazyString) { Log.w(tag, msg.get()) }
    fun w(tag: String?, throwable: Throwable, msg: LazyString) { Log.w(tag, msg.get(), throwable) }
    fun e(tag: String?, msg: LazyString) { Log.e(tag, msg.get()) }
    fun e(tag: String?, throwable: Throwable, msg: LazyString) { Log.e(tag, msg.get(), throwable) }
    fun wtf(tag: String?, msg: LazyString) { Log.wtf(tag, msg.get()) }
    fun wtf(tag: String?, throwable: Throwable, msg: LazyString) { Log.wtf(tag, msg.get(), throwable) }
}
