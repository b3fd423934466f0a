/*
 * Delegating serializer for DetectedIssue.Identified: DetectedIssueIdentifiedSurrogate is what
 * actually gets encoded or decoded, with fromModel and toModel bridging to the model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DetectedIssue
import dev.ohs.fhir.model.r4b.surrogates.DetectedIssueIdentifiedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DetectedIssueIdentifiedSerializer : KSerializer<DetectedIssue.Identified> {
  /**
   * The instance is built once, on first use.
   */
  internal val surrogateSerializer: KSerializer<DetectedIssueIdentifiedSurrogate> by lazy { DetectedIssueIdentifiedSurrogate.serializer() }

  /**
   * Serial name Identified, with elements from the surrogate descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Identified", surrogateSerializer.descriptor) }

  /**
   * Uses the decoder as given, with no JSON check.
   */
  override fun deserialize(decoder: Decoder): DetectedIssue.Identified = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DetectedIssue.Identified) {
    surrogateSerializer.serialize(encoder, DetectedIssueIdentifiedSurrogate.fromModel(value))
  }
}
