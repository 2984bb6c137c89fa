/*
 * Suspend operations to create a photo Uri, cache content read from a Uri, and delete the cached
 * pictures.
 */
package ru.elvodor.edu.core.data.repository.cache

import android.net.Uri
import java.io.File

interface CachePicturesRepository {
    suspend fun createPhotoFileUri(): Uri
    suspend fun cacheFromUri(uri: Uri): File?
    suspend fun cleanCachedPictures()
}
