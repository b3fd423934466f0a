/*
 * Encodes and decodes AuditEvent.Entity by delegating to the serializer of
 * AuditEventEntitySurrogate. It converts with fromModel on the way out and toModel on the way in,
 * and no step is tied to one format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.AuditEvent
import dev.ohs.fhir.model.r4b.surrogates.AuditEventEntitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuditEventEntitySerializer : KSerializer<AuditEvent.Entity> {
  internal val surrogateSerializer: KSerializer<AuditEventEntitySurrogate> by lazy { AuditEventEntitySurrogate.serializer() }

  /**
   * Reuses the surrogate's element layout under the serial name "Entity". Both this and
   * surrogateSerializer are built lazily on first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Entity", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AuditEvent.Entity = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AuditEvent.Entity) {
    surrogateSerializer.serialize(encoder, AuditEventEntitySurrogate.fromModel(value))
  }
}
