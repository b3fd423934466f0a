/*
 * Serializes AuditEvent.Entity by converting to AuditEventEntitySurrogate with fromModel and back
 * with toModel, leaving the format work to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.AuditEvent
import dev.ohs.fhir.model.r4.surrogates.AuditEventEntitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuditEventEntitySerializer : KSerializer<AuditEvent.Entity> {
  internal val surrogateSerializer: KSerializer<AuditEventEntitySurrogate> by lazy {
    AuditEventEntitySurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Named Entity, with its structure taken from the surrogate descriptor; it is built lazily
    // along with surrogateSerializer.
    SerialDescriptor("Entity", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): AuditEvent.Entity {
    // There is no format check, so any decoder works.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: AuditEvent.Entity) {
    val surrogate = AuditEventEntitySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
