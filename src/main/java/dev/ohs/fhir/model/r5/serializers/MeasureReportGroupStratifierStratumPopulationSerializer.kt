/*
 * Serializes MeasureReport.Group.Stratifier.Stratum.Population by delegating to
 * MeasureReportGroupStratifierStratumPopulationSurrogate. It uses fromModel when writing and
 * toModel when reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MeasureReport
import dev.ohs.fhir.model.r5.surrogates.MeasureReportGroupStratifierStratumPopulationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportGroupStratifierStratumPopulationSerializer : KSerializer<MeasureReport.Group.Stratifier.Stratum.Population> {
  internal val surrogateSerializer by lazy { MeasureReportGroupStratifierStratumPopulationSurrogate.serializer() }

  /**
   * This is the third serializer in this package with the serial name "Population"; its elements
   * come from this surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Population", surrogateSerializer.descriptor) }

  /**
   * Works with any Decoder, since the call goes straight to the surrogate serializer without a
   * JSON cast.
   */
  override fun deserialize(decoder: Decoder): MeasureReport.Group.Stratifier.Stratum.Population =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MeasureReport.Group.Stratifier.Stratum.Population) {
    surrogateSerializer.serialize(encoder, MeasureReportGroupStratifierStratumPopulationSurrogate.fromModel(value))
  }
}
