/*
 * Serializes AuditEvent through AuditEventSurrogate by delegating directly to the surrogate's
 * serializer. Unlike ActivityDefinitionSerializer, it does not remove resourceType or reshape any
 * properties.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.AuditEvent
import dev.ohs.fhir.model.r4.surrogates.AuditEventSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuditEventSerializer : KSerializer<AuditEvent> {
  internal val surrogateSerializer: KSerializer<AuditEventSurrogate> by lazy {
    AuditEventSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Identical to the surrogate's descriptor apart from the serial name AuditEvent.
    SerialDescriptor("AuditEvent", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): AuditEvent {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: AuditEvent) {
    // The model is converted before any output is written.
    val surrogate = AuditEventSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
