package be.belnovik.android.jemmapassdemo

import android.app.Application
import be.belnovik.android.jemmapassdemo.ai.ocr.OcrModuleWarmer
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.components.SingletonComponent

/**
 * Hilt root of the app. Nothing is injected here; classes that Hilt does not build (the splash
 * screen) reach the singletons through [JemmaAppEntryPoint].
 */
@HiltAndroidApp(Application::class)
class JemmaApplication : Hilt_JemmaApplication() {

    /** Singletons that the start-up sequence warms before the first real screen. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface JemmaAppEntryPoint {
        /** Opened by the splash screen before the first real screen. */
        fun knowledgeBaseManager(): KnowledgeBaseManager

        /** Warms the text recogniser once at start. */
        fun ocrModuleWarmer(): OcrModuleWarmer
    }
}
