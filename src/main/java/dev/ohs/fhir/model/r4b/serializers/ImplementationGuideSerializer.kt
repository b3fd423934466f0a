/*
 * Serializes ImplementationGuide by delegating to ImplementationGuideSurrogate. The model is
 * converted with fromModel before encoding and rebuilt with toModel after decoding. No format
 * check is made.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.surrogates.ImplementationGuideSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideSerializer : KSerializer<ImplementationGuide> {
  internal val surrogateSerializer: KSerializer<ImplementationGuideSurrogate> by lazy { ImplementationGuideSurrogate.serializer() }

  /**
   * This descriptor carries the surrogate's elements under the name ImplementationGuide. It is
   * lazy because it reads the lazily built surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ImplementationGuide", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImplementationGuide = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide) {
    surrogateSerializer.serialize(encoder, ImplementationGuideSurrogate.fromModel(value))
  }
}
