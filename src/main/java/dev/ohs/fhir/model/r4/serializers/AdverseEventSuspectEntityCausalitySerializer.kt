/*
 * Serializes AdverseEvent.SuspectEntity.Causality by converting to
 * AdverseEventSuspectEntityCausalitySurrogate with fromModel and back with toModel. The
 * surrogate's serializer does all reading and writing in whatever format the caller uses.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.AdverseEvent
import dev.ohs.fhir.model.r4.surrogates.AdverseEventSuspectEntityCausalitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdverseEventSuspectEntityCausalitySerializer : KSerializer<AdverseEvent.SuspectEntity.Causality> {
  internal val surrogateSerializer: KSerializer<AdverseEventSuspectEntityCausalitySurrogate> by lazy {
    AdverseEventSuspectEntityCausalitySurrogate.serializer()
  }

  /**
   * The serial name is the short Causality rather than the full nested path, and the elements come
   * from the surrogate descriptor.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Causality", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): AdverseEvent.SuspectEntity.Causality {
    // Any failure while decoding the surrogate propagates before toModel runs.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: AdverseEvent.SuspectEntity.Causality) {
    val surrogate = AdverseEventSuspectEntityCausalitySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
