/*
 * Pairs an expanded flag with an image URL, which may be null.
 */
package ru.elvodor.edu.core.designsystem.component.text

internal data class ImageState(val expanded: Boolean, val url: String?)
