/*
 * Maps AuditEvent.Occurred onto AuditEventOccurredSurrogate for kotlinx.serialization. Both
 * directions go through the surrogate's generated serializer, with toModel on the way in and
 * fromModel on the way out.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AuditEvent
import dev.ohs.fhir.model.r5.surrogates.AuditEventOccurredSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuditEventOccurredSerializer : KSerializer<AuditEvent.Occurred> {
  internal val surrogateSerializer by lazy { AuditEventOccurredSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Occurred", surrogateSerializer.descriptor) }

  /**
   * Errors raised while decoding the surrogate pass straight to the caller; no default Occurred is
   * produced here.
   */
  override fun deserialize(decoder: Decoder): AuditEvent.Occurred =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AuditEvent.Occurred) {
    surrogateSerializer.serialize(encoder, AuditEventOccurredSurrogate.fromModel(value))
  }
}
