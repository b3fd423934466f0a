/*
 * Converts DetectedIssue.Identified through DetectedIssueIdentifiedSurrogate, which the generated
 * serializer reads and writes in any format; fromModel and toModel handle the model side.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DetectedIssue
import dev.ohs.fhir.model.r5.surrogates.DetectedIssueIdentifiedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DetectedIssueIdentifiedSerializer : KSerializer<DetectedIssue.Identified> {
  internal val surrogateSerializer by lazy { DetectedIssueIdentifiedSurrogate.serializer() }

  /**
   * Named Identified, with the elements of the surrogate descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Identified", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DetectedIssue.Identified =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DetectedIssue.Identified) {
    surrogateSerializer.serialize(encoder, DetectedIssueIdentifiedSurrogate.fromModel(value))
  }
}
