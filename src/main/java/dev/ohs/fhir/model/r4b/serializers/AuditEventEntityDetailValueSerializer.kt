/*
 * Maps AuditEvent.Entity.Detail.Value through AuditEventEntityDetailValueSurrogate. deserialize
 * decodes the surrogate from the given decoder and calls toModel, and serialize builds one with
 * fromModel and encodes it. Unlike the Detail serializer, it has no JSON check and no tree step,
 * so any encoder or decoder the surrogate serializer accepts works here.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.AuditEvent
import dev.ohs.fhir.model.r4b.surrogates.AuditEventEntityDetailValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuditEventEntityDetailValueSerializer : KSerializer<AuditEvent.Entity.Detail.Value> {
  internal val surrogateSerializer: KSerializer<AuditEventEntityDetailValueSurrogate> by lazy { AuditEventEntityDetailValueSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AuditEvent.Entity.Detail.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AuditEvent.Entity.Detail.Value) {
    surrogateSerializer.serialize(encoder, AuditEventEntityDetailValueSurrogate.fromModel(value))
  }
}
