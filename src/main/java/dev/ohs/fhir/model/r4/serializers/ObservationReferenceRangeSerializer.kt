/*
 * Serializes Observation.ReferenceRange through its surrogate. fromModel prepares the value for
 * encoding, and toModel rebuilds the model from what the surrogate serializer decodes.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Observation
import dev.ohs.fhir.model.r4.surrogates.ObservationReferenceRangeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationReferenceRangeSerializer : KSerializer<Observation.ReferenceRange> {
  /**
   * Deferred until first accessed, whether by either method or by the descriptor.
   */
  internal val surrogateSerializer: KSerializer<ObservationReferenceRangeSurrogate> by lazy {
    ObservationReferenceRangeSurrogate.serializer()
  }

  /**
   * Reports "ReferenceRange" as its serial name.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ReferenceRange", surrogateSerializer.descriptor)
  }

  /**
   * Exceptions from decoding or from toModel pass straight to the caller.
   */
  override fun deserialize(decoder: Decoder): Observation.ReferenceRange {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Observation.ReferenceRange) {
    val surrogate = ObservationReferenceRangeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
