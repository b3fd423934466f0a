/*
 * Serializes AuditEvent.Outcome by delegating to AuditEventOutcomeSurrogate's serializer. The
 * surrogate is the only shape ever written or read, and it is converted with fromModel before
 * writing and toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AuditEvent
import dev.ohs.fhir.model.r5.surrogates.AuditEventOutcomeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuditEventOutcomeSerializer : KSerializer<AuditEvent.Outcome> {
  internal val surrogateSerializer by lazy { AuditEventOutcomeSurrogate.serializer() }

  /**
   * The serial name "Outcome" wraps the surrogate descriptor's kind and elements unchanged.
   */
  override val descriptor by lazy { SerialDescriptor("Outcome", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AuditEvent.Outcome =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AuditEvent.Outcome) {
    surrogateSerializer.serialize(encoder, AuditEventOutcomeSurrogate.fromModel(value))
  }
}
