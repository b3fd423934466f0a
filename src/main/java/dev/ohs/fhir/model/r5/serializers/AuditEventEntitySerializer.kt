/*
 * Serializes AuditEvent.Entity through the generated serializer of AuditEventEntitySurrogate. The
 * model is turned into a surrogate with fromModel before writing and rebuilt with toModel after
 * reading, so the surrogate's fields decide the wire layout.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AuditEvent
import dev.ohs.fhir.model.r5.surrogates.AuditEventEntitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuditEventEntitySerializer : KSerializer<AuditEvent.Entity> {
  /**
   * Built on first access rather than when the object is initialized, then reused by every later
   * call.
   */
  internal val surrogateSerializer by lazy { AuditEventEntitySurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Entity", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AuditEvent.Entity =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AuditEvent.Entity) {
    surrogateSerializer.serialize(encoder, AuditEventEntitySurrogate.fromModel(value))
  }
}
