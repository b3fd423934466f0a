/*
 * Serializes DetectedIssue.Mitigation through DetectedIssueMitigationSurrogate. Writing converts
 * with fromModel and calls the surrogate's generated serializer; reading calls that serializer and
 * converts with toModel. No JSON tree, format check or key rewriting happens here.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DetectedIssue
import dev.ohs.fhir.model.r4.surrogates.DetectedIssueMitigationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DetectedIssueMitigationSerializer : KSerializer<DetectedIssue.Mitigation> {
  internal val surrogateSerializer: KSerializer<DetectedIssueMitigationSurrogate> by lazy {
    DetectedIssueMitigationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Reuses the surrogate's descriptor with the serial name Mitigation; the lazy delegate builds
    // it on first access.
    SerialDescriptor("Mitigation", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DetectedIssue.Mitigation {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DetectedIssue.Mitigation) {
    val surrogate = DetectedIssueMitigationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
