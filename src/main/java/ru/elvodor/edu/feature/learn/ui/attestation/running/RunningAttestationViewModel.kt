package ru.elvodor.edu.feature.learn.ui.attestation.running

/**
 * 300000 ms equals 5 minutes (5 × 60,000).
 */
private const val EXTRA_TIME_MILLISECONDS = 300000L // 5 * 60_000
