@file:JvmName("MediaFileKt")

package ru.elvodor.edu.core.model.data.common

/**
 * Falls back from small to medium to original; null only when all three are missing.
 */
fun MediaFileVariants.getWorstQuality(): MediaFileVariant? {
    return small ?: medium ?: original
}

/**
 * Mirror of getWorstQuality: prefers original, then medium, then small; null when none exist.
 */
fun MediaFileVariants.getBestQuality(): MediaFileVariant? {
    return original ?: medium ?: small
}
