/*
 * Serializes Observation.TriggeredBy by mapping it through ObservationTriggeredBySurrogate. All
 * reading and writing is left to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Observation
import dev.ohs.fhir.model.r5.surrogates.ObservationTriggeredBySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationTriggeredBySerializer : KSerializer<Observation.TriggeredBy> {
  internal val surrogateSerializer by lazy { ObservationTriggeredBySurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("TriggeredBy", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Observation.TriggeredBy =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before any output is written, so an exception from the conversion leaves the
   * encoder untouched.
   */
  override fun serialize(encoder: Encoder, value: Observation.TriggeredBy) {
    surrogateSerializer.serialize(encoder, ObservationTriggeredBySurrogate.fromModel(value))
  }
}
