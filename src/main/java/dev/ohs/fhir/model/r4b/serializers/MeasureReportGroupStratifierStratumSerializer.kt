/*
 * Serializes MeasureReport.Group.Stratifier.Stratum through
 * MeasureReportGroupStratifierStratumSurrogate, in any format, using fromModel when writing and
 * toModel when reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MeasureReport
import dev.ohs.fhir.model.r4b.surrogates.MeasureReportGroupStratifierStratumSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportGroupStratifierStratumSerializer : KSerializer<MeasureReport.Group.Stratifier.Stratum> {
  /**
   * The lazy delegate defers the call to the generated serializer() until first use.
   */
  internal val surrogateSerializer: KSerializer<MeasureReportGroupStratifierStratumSurrogate> by lazy { MeasureReportGroupStratifierStratumSurrogate.serializer() }

  /**
   * This copies the surrogate's descriptor under the serial name "Stratum".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Stratum", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MeasureReport.Group.Stratifier.Stratum = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MeasureReport.Group.Stratifier.Stratum) {
    surrogateSerializer.serialize(encoder, MeasureReportGroupStratifierStratumSurrogate.fromModel(value))
  }
}
