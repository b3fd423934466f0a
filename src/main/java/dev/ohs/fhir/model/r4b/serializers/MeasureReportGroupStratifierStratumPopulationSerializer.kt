/*
 * Delegates MeasureReport.Group.Stratifier.Stratum.Population to
 * MeasureReportGroupStratifierStratumPopulationSurrogate. serialize converts with fromModel and
 * writes the surrogate, and deserialize reads it and converts back with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MeasureReport
import dev.ohs.fhir.model.r4b.surrogates.MeasureReportGroupStratifierStratumPopulationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportGroupStratifierStratumPopulationSerializer : KSerializer<MeasureReport.Group.Stratifier.Stratum.Population> {
  internal val surrogateSerializer: KSerializer<MeasureReportGroupStratifierStratumPopulationSurrogate> by lazy { MeasureReportGroupStratifierStratumPopulationSurrogate.serializer() }

  /**
   * The serial name is "Population", the same one that MeasureGroupPopulationSerializer and
   * MeasureReportGroupPopulationSerializer use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Population", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MeasureReport.Group.Stratifier.Stratum.Population = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MeasureReport.Group.Stratifier.Stratum.Population) {
    // The surrogate is fully built before anything is written, so a failing conversion leaves the
    // encoder untouched.
    surrogateSerializer.serialize(encoder, MeasureReportGroupStratifierStratumPopulationSurrogate.fromModel(value))
  }
}
