/*
 * Converts ImplementationGuide.Global to and from any kotlinx.serialization format by mapping it
 * through ImplementationGuideGlobalSurrogate and its generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.surrogates.ImplementationGuideGlobalSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideGlobalSerializer : KSerializer<ImplementationGuide.Global> {
  /**
   * Held behind lazy; the descriptor and both methods read this one instance, built on first
   * access.
   */
  internal val surrogateSerializer: KSerializer<ImplementationGuideGlobalSurrogate> by lazy {
    ImplementationGuideGlobalSurrogate.serializer()
  }

  /**
   * Reuses the surrogate's layout under the serial name "Global".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Global", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Global {
    // Decoding is fully delegated, and toModel then builds the model value.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Global) {
    val surrogate = ImplementationGuideGlobalSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
