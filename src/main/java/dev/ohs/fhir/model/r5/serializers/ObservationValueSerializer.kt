/*
 * Maps Observation.Value to and from its surrogate and lets that surrogate's generated serializer
 * handle the format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Observation
import dev.ohs.fhir.model.r5.surrogates.ObservationValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationValueSerializer : KSerializer<Observation.Value> {
  internal val surrogateSerializer by lazy { ObservationValueSurrogate.serializer() }

  /**
   * Uses the serial name Value, which the PackagedProductDefinition and Parameters value
   * serializers in this package also use.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Observation.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Observation.Value) {
    surrogateSerializer.serialize(encoder, ObservationValueSurrogate.fromModel(value))
  }
}
