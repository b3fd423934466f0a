/*
 * Serializer for ObservationDefinition that delegates entirely to its surrogate. It converts with
 * fromModel and toModel around the generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ObservationDefinition
import dev.ohs.fhir.model.r4.surrogates.ObservationDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationDefinitionSerializer : KSerializer<ObservationDefinition> {
  /**
   * Obtained on first access.
   */
  internal val surrogateSerializer: KSerializer<ObservationDefinitionSurrogate> by lazy {
    ObservationDefinitionSurrogate.serializer()
  }

  /**
   * Serial name "ObservationDefinition" over the surrogate's structure.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ObservationDefinition", surrogateSerializer.descriptor)
  }

  /**
   * Works with any decoder. Errors from the surrogate serializer or from toModel are not caught.
   */
  override fun deserialize(decoder: Decoder): ObservationDefinition {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ObservationDefinition) {
    val surrogate = ObservationDefinitionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
