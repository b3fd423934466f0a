/*
 * Converts DetectedIssue.Evidence to and from DetectedIssueEvidenceSurrogate and delegates all
 * format work to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DetectedIssue
import dev.ohs.fhir.model.r5.surrogates.DetectedIssueEvidenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DetectedIssueEvidenceSerializer : KSerializer<DetectedIssue.Evidence> {
  /**
   * Lazy, so the generated serializer is obtained only when a member below first uses it.
   */
  internal val surrogateSerializer by lazy { DetectedIssueEvidenceSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Evidence", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DetectedIssue.Evidence =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DetectedIssue.Evidence) {
    surrogateSerializer.serialize(encoder, DetectedIssueEvidenceSurrogate.fromModel(value))
  }
}
