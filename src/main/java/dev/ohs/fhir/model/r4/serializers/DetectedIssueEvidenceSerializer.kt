/*
 * Serializes DetectedIssue.Evidence by converting it to DetectedIssueEvidenceSurrogate with
 * fromModel and writing it through the surrogate's generated serializer. When decoding, it reads
 * that surrogate and calls toModel. The decoder and encoder are used directly, with no JSON
 * requirement.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DetectedIssue
import dev.ohs.fhir.model.r4.surrogates.DetectedIssueEvidenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DetectedIssueEvidenceSerializer : KSerializer<DetectedIssue.Evidence> {
  internal val surrogateSerializer: KSerializer<DetectedIssueEvidenceSurrogate> by lazy {
    DetectedIssueEvidenceSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Evidence", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DetectedIssue.Evidence {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs before anything is written, so a conversion failure leaves the encoder
   * untouched.
   */
  override fun serialize(encoder: Encoder, value: DetectedIssue.Evidence) {
    val surrogate = DetectedIssueEvidenceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
