/*
 * Wraps a file as a multipart form field named "file", taking its content type from the file
 * extension.
 */
package ru.elvodor.edu.core.network.model.util

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Converts a [File] into a [MultipartBody.Part]
 */
fun File.toRequestBodyPart(): MultipartBody.Part {
    val mediaType = when (extension) {
        "pdf" -> "application/pdf"
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        else -> "*/*"
    }.toMediaTypeOrNull()

    return MultipartBody.Part.createFormData(
        name = "file",
        filename = name,
        body = asRequestBody(mediaType)
    )
}
