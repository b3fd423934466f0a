// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX). The camera is a device:
// this stand-in reads still images (png, jpg, webp) from the folder named by the system property
// `jemma.camera.dir` (or the environment variable JEMMA_CAMERA_DIR), in name order and round again,
// one every `jemma.camera.frameMs` milliseconds (default 500), and hands each one to the use cases
// bound while their lifecycle owner is started.
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

private const val TAG = "JEMMA-CAMERA-STANDIN"

/** Binds use cases to a lifecycle; frames flow while the owner is started, until unbound. */
class ProcessCameraProvider private constructor() {

    private val bindings = mutableMapOf<UseCase, ScheduledFuture<*>>()

    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        val cases = useCases.toList()
        val feeder = FrameFeeder(owner, cases)
        val job = scheduler.scheduleWithFixedDelay(feeder::tick, 0, frameMs(), TimeUnit.MILLISECONDS)
        synchronized(bindings) { cases.forEach { bindings.put(it, job)?.cancel(false) } }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) unbind(*useCases)
        })
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 📷 bound ${cases.size} use case(s), frames from ${framesDir()}")
        return object : Camera {}
    }

    fun unbind(vararg useCases: UseCase) = synchronized(bindings) {
        useCases.forEach { bindings.remove(it)?.cancel(false) }
    }

    fun unbindAll() = synchronized(bindings) {
        bindings.values.forEach { it.cancel(false) }
        bindings.clear()
    }

    /** Reads the next still image of the folder and hands it to the use cases. */
    private class FrameFeeder(val owner: LifecycleOwner, val useCases: List<UseCase>) {
        private var index = 0

        /** Runs on the scheduler: an exception would stop the frames for good, so it is logged instead. */
        fun tick() {
            try {
                next()
            } catch (e: Exception) {
                Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ frame not delivered", e)
            }
        }

        private fun next() {
            if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
            val files = framesDir()?.listFiles { f -> f.extension.lowercase() in IMAGE_TYPES }
                ?.sortedBy { it.name }.orEmpty()
            if (files.isEmpty()) return
            val file = files[index++ % files.size]
            val bitmap = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) } ?: return
            useCases.forEach { it.onFrame(bitmap) }
        }
    }

    companion object {
        private val IMAGE_TYPES = setOf("png", "jpg", "jpeg", "webp")
        private val instance by lazy { ProcessCameraProvider() }
        private val scheduler = Executors.newSingleThreadScheduledExecutor { r ->
            Thread(r, "camera-stand-in").apply { isDaemon = true }
        }

        private fun framesDir(): File? =
            (System.getProperty("jemma.camera.dir") ?: System.getenv("JEMMA_CAMERA_DIR"))?.let(::File)

        private fun frameMs(): Long = System.getProperty("jemma.camera.frameMs")?.toLongOrNull() ?: 500L

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
