/*
 * Provides the singleton JemmaTools, wrapped by LiteRT-LM's tool(), as a one-element
 * List<ToolProvider>; because the binding is @Singleton, every consumer of the list gets the same
 * wrapper and the same tool instance.
 */
package be.belnovik.android.jemmapassdemo.ai

import com.google.ai.edge.litertlm.ToolProvider
import com.google.ai.edge.litertlm.tool
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module exposing [JemmaTools] as the LiteRT-LM [ToolProvider] list.
 */
@Module
@InstallIn(SingletonComponent::class)
object JemmaToolsModule {

    @Provides
    @Singleton
    fun provideJemmaToolProviders(jemmaTools: JemmaTools): List<ToolProvider> =
        listOf(tool(jemmaTools))
}
