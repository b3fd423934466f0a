/*
 * Serializes DetectedIssue.Mitigation through DetectedIssueMitigationSurrogate, turning the model
 * into the surrogate before writing and the decoded surrogate into the model after reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DetectedIssue
import dev.ohs.fhir.model.r4b.surrogates.DetectedIssueMitigationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DetectedIssueMitigationSerializer : KSerializer<DetectedIssue.Mitigation> {
  /**
   * Created lazily, on first access.
   */
  internal val surrogateSerializer: KSerializer<DetectedIssueMitigationSurrogate> by lazy { DetectedIssueMitigationSurrogate.serializer() }

  /**
   * Mitigation is the serial name; the layout is the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Mitigation", surrogateSerializer.descriptor) }

  /**
   * Accepts any decoder.
   */
  override fun deserialize(decoder: Decoder): DetectedIssue.Mitigation = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DetectedIssue.Mitigation) {
    // Writes exactly what fromModel returns.
    surrogateSerializer.serialize(encoder, DetectedIssueMitigationSurrogate.fromModel(value))
  }
}
