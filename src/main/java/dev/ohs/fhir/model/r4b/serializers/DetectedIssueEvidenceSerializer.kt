/*
 * Serializes DetectedIssue.Evidence by mapping it to DetectedIssueEvidenceSurrogate and back; the
 * surrogate's generated serializer does all encoding and decoding in whatever format is used.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DetectedIssue
import dev.ohs.fhir.model.r4b.surrogates.DetectedIssueEvidenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DetectedIssueEvidenceSerializer : KSerializer<DetectedIssue.Evidence> {
  internal val surrogateSerializer: KSerializer<DetectedIssueEvidenceSurrogate> by lazy { DetectedIssueEvidenceSurrogate.serializer() }

  /**
   * Evidence name, surrogate layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Evidence", surrogateSerializer.descriptor) }

  /**
   * Surrogate decoding completes before toModel runs.
   */
  override fun deserialize(decoder: Decoder): DetectedIssue.Evidence = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DetectedIssue.Evidence) {
    // The fromModel output is written unchanged.
    surrogateSerializer.serialize(encoder, DetectedIssueEvidenceSurrogate.fromModel(value))
  }
}
