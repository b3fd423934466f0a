/*
 * Serializes the AuditEvent resource through AuditEventSurrogate. The model is converted with
 * fromModel before encoding, and a decoded surrogate is turned back with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.AuditEvent
import dev.ohs.fhir.model.r4b.surrogates.AuditEventSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuditEventSerializer : KSerializer<AuditEvent> {
  internal val surrogateSerializer: KSerializer<AuditEventSurrogate> by lazy { AuditEventSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("AuditEvent", surrogateSerializer.descriptor) }

  /**
   * An error while reading the surrogate is raised by the surrogate serializer before toModel is
   * ever called.
   */
  override fun deserialize(decoder: Decoder): AuditEvent = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AuditEvent) {
    surrogateSerializer.serialize(encoder, AuditEventSurrogate.fromModel(value))
  }
}
