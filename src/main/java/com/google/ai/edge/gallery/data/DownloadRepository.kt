package com.google.ai.edge.gallery.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Downloads files over HTTP(S) for the app. A file is written next to its destination under a
 * ".part" name and renamed once complete, so an interrupted download never looks like a finished one.
 */
@Singleton
class DownloadRepository @Inject constructor() {

    /**
     * Downloads [url] to [destination], replacing it, and reports the bytes received so far and the
     * total (-1 when the server does not say) to [onProgress]. Throws [IOException] on a failed
     * transfer; cancelling the calling coroutine stops it. Either way the partial file is removed.
     */
    suspend fun download(url: String, destination: File, onProgress: (received: Long, total: Long) -> Unit): File =
        withContext(Dispatchers.IO) {
            val part = File(destination.parentFile, destination.name + ".part")
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    throw IOException("HTTP ${connection.responseCode}")
                }
                val total = connection.contentLengthLong
                var received = 0L
                connection.inputStream.use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            ensureActive()
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            received += n
                            onProgress(received, total)
                        }
                    }
                }
                if (total >= 0 && received != total) throw IOException("Téléchargement incomplet ($received / $total)")
                destination.delete()
                if (!part.renameTo(destination)) throw IOException("Impossible d'écrire ${destination.name}")
                destination
            } finally {
                connection.disconnect()
                part.delete()
            }
        }
}
