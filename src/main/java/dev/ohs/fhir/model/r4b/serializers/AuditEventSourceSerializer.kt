/*
 * Reads and writes AuditEvent.Source by way of AuditEventSourceSurrogate. The surrogate serializer
 * does all the format work, and this object only converts between surrogate and model on each
 * side.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.AuditEvent
import dev.ohs.fhir.model.r4b.surrogates.AuditEventSourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuditEventSourceSerializer : KSerializer<AuditEvent.Source> {
  /**
   * Internal, so code in the same module can reach the surrogate serializer directly. It is
   * created lazily by the first call that needs it.
   */
  internal val surrogateSerializer: KSerializer<AuditEventSourceSurrogate> by lazy { AuditEventSourceSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Source", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AuditEvent.Source = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AuditEvent.Source) {
    surrogateSerializer.serialize(encoder, AuditEventSourceSurrogate.fromModel(value))
  }
}
