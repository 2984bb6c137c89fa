@file:JvmName("AttestationAppSessionKt")

package ru.elvodor.edu.feature.learn.session.attestation

import ru.elvodor.edu.core.model.session.AppSessionHolder

/** @see AppSessionHolder.session */
public val AppSessionHolder.attestationSession: AttestationAppSession?
    get() = session as? AttestationAppSession

/** @see AppSessionHolder.session */
public fun AppSessionHolder.requireAttestationSession(): AttestationAppSession {
    // Throws IllegalArgumentException when the holder has no session or holds a session of another
    // type; use attestationSession to get null instead.
    return requireNotNull(attestationSession)
}
