/*
 * Serializes DetectedIssue.Identified by delegation: fromModel builds a
 * DetectedIssueIdentifiedSurrogate that the generated serializer writes, and decoding reads that
 * surrogate and converts it with toModel. Unlike DetectedIssueSerializer, which lists identified
 * among its choice properties, this serializer neither flattens keys nor checks the format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DetectedIssue
import dev.ohs.fhir.model.r4.surrogates.DetectedIssueIdentifiedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DetectedIssueIdentifiedSerializer : KSerializer<DetectedIssue.Identified> {
  internal val surrogateSerializer: KSerializer<DetectedIssueIdentifiedSurrogate> by lazy {
    DetectedIssueIdentifiedSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Identified", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DetectedIssue.Identified {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The encoder is handed unchanged to the surrogate serializer.
   */
  override fun serialize(encoder: Encoder, value: DetectedIssue.Identified) {
    val surrogate = DetectedIssueIdentifiedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
