/*
 * Serializes MeasureReport.Group.Population by mapping to MeasureReportGroupPopulationSurrogate
 * with fromModel and back with toModel. Encoding is left to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MeasureReport
import dev.ohs.fhir.model.r5.surrogates.MeasureReportGroupPopulationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportGroupPopulationSerializer : KSerializer<MeasureReport.Group.Population> {
  internal val surrogateSerializer by lazy { MeasureReportGroupPopulationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Population", surrogateSerializer.descriptor) }

  /**
   * Works with any Decoder, since no cast to JsonDecoder is made; the model is built by toModel
   * after the surrogate is fully read.
   */
  override fun deserialize(decoder: Decoder): MeasureReport.Group.Population =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MeasureReport.Group.Population) {
    surrogateSerializer.serialize(encoder, MeasureReportGroupPopulationSurrogate.fromModel(value))
  }
}
