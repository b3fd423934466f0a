/*
 * Serializes AuditEvent.Source by way of AuditEventSourceSurrogate; the caller's encoder or
 * decoder is handed straight to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.AuditEvent
import dev.ohs.fhir.model.r4.surrogates.AuditEventSourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuditEventSourceSerializer : KSerializer<AuditEvent.Source> {
  /**
   * Obtained lazily and reused by both methods and by the descriptor.
   */
  internal val surrogateSerializer: KSerializer<AuditEventSourceSurrogate> by lazy {
    AuditEventSourceSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Applies the serial name Source to the surrogate's element list.
    SerialDescriptor("Source", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): AuditEvent.Source {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: AuditEvent.Source) {
    val surrogate = AuditEventSourceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
