/*
 * Converts Observation.Effective to and from its surrogate, so the surrogate's generated
 * serializer handles the actual encoding in either direction.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Observation
import dev.ohs.fhir.model.r4.surrogates.ObservationEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationEffectiveSerializer : KSerializer<Observation.Effective> {
  /**
   * Lazy, and reused by both methods.
   */
  internal val surrogateSerializer: KSerializer<ObservationEffectiveSurrogate> by lazy {
    ObservationEffectiveSurrogate.serializer()
  }

  /**
   * Named "Effective", with elements from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Effective", surrogateSerializer.descriptor)
  }

  /**
   * No JSON-only restriction applies here.
   */
  override fun deserialize(decoder: Decoder): Observation.Effective {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The surrogate is complete before any output is written.
   */
  override fun serialize(encoder: Encoder, value: Observation.Effective) {
    val surrogate = ObservationEffectiveSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
