/*
 * Serializes MeasureReport.Group.Stratifier.Stratum.MeasureScore by converting to
 * MeasureReportGroupStratifierStratumMeasureScoreSurrogate and back. The surrogate's serializer
 * does all the reading and writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MeasureReport
import dev.ohs.fhir.model.r5.surrogates.MeasureReportGroupStratifierStratumMeasureScoreSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportGroupStratifierStratumMeasureScoreSerializer : KSerializer<MeasureReport.Group.Stratifier.Stratum.MeasureScore> {
  internal val surrogateSerializer by lazy { MeasureReportGroupStratifierStratumMeasureScoreSurrogate.serializer() }

  /**
   * MeasureReportGroupMeasureScoreSerializer uses the same serial name "MeasureScore", so only the
   * surrogate elements distinguish the two.
   */
  override val descriptor by lazy { SerialDescriptor("MeasureScore", surrogateSerializer.descriptor) }

  /**
   * Works with any Decoder; the model is built by toModel once the surrogate is read.
   */
  override fun deserialize(decoder: Decoder): MeasureReport.Group.Stratifier.Stratum.MeasureScore =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MeasureReport.Group.Stratifier.Stratum.MeasureScore) {
    surrogateSerializer.serialize(encoder, MeasureReportGroupStratifierStratumMeasureScoreSurrogate.fromModel(value))
  }
}
