/*
 * Converts DetectedIssue.Mitigation to and from DetectedIssueMitigationSurrogate and passes the
 * encoder or decoder straight to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DetectedIssue
import dev.ohs.fhir.model.r5.surrogates.DetectedIssueMitigationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DetectedIssueMitigationSerializer : KSerializer<DetectedIssue.Mitigation> {
  internal val surrogateSerializer by lazy { DetectedIssueMitigationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Mitigation", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded completely before toModel builds the model.
   */
  override fun deserialize(decoder: Decoder): DetectedIssue.Mitigation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DetectedIssue.Mitigation) {
    surrogateSerializer.serialize(encoder, DetectedIssueMitigationSurrogate.fromModel(value))
  }
}
