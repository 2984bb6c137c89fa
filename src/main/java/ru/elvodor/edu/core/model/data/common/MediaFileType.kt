/*
 * Kinds of media a MediaFile can be: image, PDF or video.
 */
package ru.elvodor.edu.core.model.data.common

enum class MediaFileType {
    IMAGE, PDF, VIDEO
}
