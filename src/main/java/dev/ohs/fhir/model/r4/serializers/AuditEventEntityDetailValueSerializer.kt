/*
 * Serializes AuditEvent.Entity.Detail.Value via AuditEventEntityDetailValueSurrogate.
 * AuditEventEntityDetailSerializer passes value through FhirJsonTransformer, but this serializer
 * adds no such step and delegates straight to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.AuditEvent
import dev.ohs.fhir.model.r4.surrogates.AuditEventEntityDetailValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuditEventEntityDetailValueSerializer : KSerializer<AuditEvent.Entity.Detail.Value> {
  internal val surrogateSerializer: KSerializer<AuditEventEntityDetailValueSurrogate> by lazy {
    AuditEventEntityDetailValueSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The serial name is Value, and the structure is the surrogate's.
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): AuditEvent.Entity.Detail.Value {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: AuditEvent.Entity.Detail.Value) {
    // The same encoder is reused, so the surrogate is written in place of the Value with no extra
    // wrapper.
    val surrogate = AuditEventEntityDetailValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
