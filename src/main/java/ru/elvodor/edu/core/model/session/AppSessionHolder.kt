/*
 * Keeps at most one current AppSession in an AtomicReference, so each thread reads the latest
 * value written. The property and both methods share that one reference.
 */
package ru.elvodor.edu.core.model.session

import java.util.concurrent.atomic.AtomicReference

class AppSessionHolder {

    private val _session: AtomicReference<AppSession?> = AtomicReference()

    /**
     * JvmName keeps the property's accessors from clashing on the JVM with getSession and
     * setSession.
     */
    var session: AppSession?
        @JvmName("session") get() = _session.get()
        @JvmName("session") set(value) = _session.set(value)

    fun getSession(): AppSession? = _session.get()

    fun setSession(newSession: AppSession) {
        _session.set(newSession)
    }

    /**
     * Clears the session, because setSession accepts only non-null values.
     */
    fun resetSession() {
        _session.set(null)
    }
}
