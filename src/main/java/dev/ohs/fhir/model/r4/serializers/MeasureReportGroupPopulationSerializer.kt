/*
 * Serializes MeasureReport.Group.Population through MeasureReportGroupPopulationSurrogate.
 * serialize converts with fromModel before encoding, and deserialize converts with toModel after
 * decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MeasureReport
import dev.ohs.fhir.model.r4.surrogates.MeasureReportGroupPopulationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportGroupPopulationSerializer : KSerializer<MeasureReport.Group.Population> {
  internal val surrogateSerializer: KSerializer<MeasureReportGroupPopulationSurrogate> by lazy {
    MeasureReportGroupPopulationSurrogate.serializer()
  }

  /**
   * Named Population like MeasureGroupPopulationSerializer's descriptor, but built from this
   * surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Population", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MeasureReport.Group.Population {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Works with any encoder, since nothing here is JSON-specific.
   */
  override fun serialize(encoder: Encoder, value: MeasureReport.Group.Population) {
    val surrogate = MeasureReportGroupPopulationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
