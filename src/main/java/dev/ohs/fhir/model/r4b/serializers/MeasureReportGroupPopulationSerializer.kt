/*
 * Delegates MeasureReport.Group.Population to MeasureReportGroupPopulationSurrogate's serializer.
 * The value is mapped with fromModel before writing and with toModel after reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MeasureReport
import dev.ohs.fhir.model.r4b.surrogates.MeasureReportGroupPopulationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportGroupPopulationSerializer : KSerializer<MeasureReport.Group.Population> {
  internal val surrogateSerializer: KSerializer<MeasureReportGroupPopulationSurrogate> by lazy { MeasureReportGroupPopulationSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Population", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MeasureReport.Group.Population = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MeasureReport.Group.Population) {
    // fromModel is evaluated before the surrogate serializer is called, so if the conversion
    // throws, this call writes nothing.
    surrogateSerializer.serialize(encoder, MeasureReportGroupPopulationSurrogate.fromModel(value))
  }
}
