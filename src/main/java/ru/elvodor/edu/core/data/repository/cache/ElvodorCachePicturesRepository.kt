/*
 * Keeps picture files in "photos" folders under the internal and external cache directories, each
 * named by a random UUID plus ".jpg". Both file creators record every File in a shared list, so
 * cleanup deletes only files made through this instance. Photo Uris come from FileProvider with
 * the authority package name plus ".provider", and all work runs on the IO dispatcher.
 */
package ru.elvodor.edu.core.data.repository.cache

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.elvodor.edu.core.common.Logger

class ElvodorCachePicturesRepository(
    private val appContext: Context,
    private val contentResolver: ContentResolver,
) : CachePicturesRepository {

    /**
     * mkdir runs once at construction and its boolean result is ignored, so an existing folder
     * causes no error.
     */
    private val cacheFolder: File = File(appContext.cacheDir, "photos").also { it.mkdir() }
    private val externalCacheFolder: File = File(appContext.externalCacheDir, "photos").also { it.mkdir() }

    /**
     * Copy-on-write lets cleanup iterate a snapshot while other coroutines add files.
     */
    private val cachedPictures = CopyOnWriteArrayList<File>()

    override suspend fun createPhotoFileUri(): Uri = withContext(Dispatchers.IO) {
        FileProvider.getUriForFile(
            appContext,
            "${appContext.packageName}.provider",
            createPhotoFile(),
        )
    }

    /**
     * Returns null when the resolver gives no stream or the copy throws; the error is logged, not
     * rethrown. Cancellation of the caller is rethrown.
     */
    override suspend fun cacheFromUri(uri: Uri): File? = try {
        withContext(Dispatchers.IO) {
            var file: File? = null
            // The cache file is created and registered only after a stream opens; a copy that
            // throws leaves the partial file listed for cleanup.
            contentResolver.openInputStream(uri)?.use { inputStream ->
                file = createCacheFile().also { outputFile ->
                    FileOutputStream(outputFile).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            }
            file
        }
    } catch (e: CancellationException) {
        // This catch must come first because CancellationException is itself an Exception and
        // would otherwise become a logged null.
        throw e
    } catch (e: Exception) {
        Logger.e(
            ElvodorCachePicturesRepository::class.qualifiedName, e,
        ) { "Failed to cache media file." }
        null
    }

    override suspend fun cleanCachedPictures() = withContext(Dispatchers.IO) {
        // Entries stay in the list after deletion, so later calls retry them; delete results are
        // ignored.
        cachedPictures.forEach { it.delete() }
    }

    private fun createCacheFile(): File = File(cacheFolder, generateFileName()).also { file ->
        cachedPictures.add(file)
    }

    private fun createPhotoFile(): File = File(externalCacheFolder, generateFileName()).also { file ->
        cachedPictures.add(file)
    }

    @OptIn(ExperimentalUuidApi::class)
    private fun generateFileName(): String = "${Uuid.random()}.jpg"
}
