/*
 * Converts ImplementationGuide to and from any kotlinx.serialization format by mapping it through
 * ImplementationGuideSurrogate and that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.surrogates.ImplementationGuideSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideSerializer : KSerializer<ImplementationGuide> {
  /**
   * Built lazily; the descriptor and both methods share this one instance.
   */
  internal val surrogateSerializer: KSerializer<ImplementationGuideSurrogate> by lazy {
    ImplementationGuideSurrogate.serializer()
  }

  /**
   * Reuses the surrogate's layout under the serial name "ImplementationGuide".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ImplementationGuide", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImplementationGuide {
    // No JSON check, so any format the surrogate serializer supports works.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ImplementationGuide) {
    val surrogate = ImplementationGuideSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
