/*
 * Delegates MeasureReport.Group.MeasureScore to MeasureReportGroupMeasureScoreSurrogate's
 * serializer in both directions, with no JSON-specific step.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MeasureReport
import dev.ohs.fhir.model.r5.surrogates.MeasureReportGroupMeasureScoreSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportGroupMeasureScoreSerializer : KSerializer<MeasureReport.Group.MeasureScore> {
  internal val surrogateSerializer by lazy { MeasureReportGroupMeasureScoreSurrogate.serializer() }

  /**
   * MeasureReportGroupSerializer passes "measureScore" to FhirJsonTransformer for the enclosing
   * object. Nothing of that kind is done in this serializer.
   */
  override val descriptor by lazy { SerialDescriptor("MeasureScore", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MeasureReport.Group.MeasureScore =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MeasureReport.Group.MeasureScore) {
    surrogateSerializer.serialize(encoder, MeasureReportGroupMeasureScoreSurrogate.fromModel(value))
  }
}
