/*
 * Turns Composition into CompositionSurrogate for encoding, and back after decoding, leaving the
 * field-level work to the surrogate's generated serializer; resourceType is not touched here.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Composition
import dev.ohs.fhir.model.r5.surrogates.CompositionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompositionSerializer : KSerializer<Composition> {
  /**
   * Fetched once on first use and reused in both directions.
   */
  internal val surrogateSerializer by lazy { CompositionSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Composition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Composition =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Composition) {
    surrogateSerializer.serialize(encoder, CompositionSurrogate.fromModel(value))
  }
}
