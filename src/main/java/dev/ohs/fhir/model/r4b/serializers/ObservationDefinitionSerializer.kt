/*
 * Serializes ObservationDefinition by way of ObservationDefinitionSurrogate. All field handling is
 * left to the surrogate's serializer, and there are no JSON-specific steps.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ObservationDefinition
import dev.ohs.fhir.model.r4b.surrogates.ObservationDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationDefinitionSerializer : KSerializer<ObservationDefinition> {
  internal val surrogateSerializer: KSerializer<ObservationDefinitionSurrogate> by lazy { ObservationDefinitionSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ObservationDefinition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ObservationDefinition = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel completes before anything is written, so a failure there leaves the encoder
   * untouched. After that, the surrogate serializer writes straight to the given encoder.
   */
  override fun serialize(encoder: Encoder, value: ObservationDefinition) {
    surrogateSerializer.serialize(encoder, ObservationDefinitionSurrogate.fromModel(value))
  }
}
