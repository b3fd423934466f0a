/*
 * Serializes MeasureReport through MeasureReportSurrogate by plain delegation with no
 * JSON-specific reshaping, so fromModel and toModel are the only conversions.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MeasureReport
import dev.ohs.fhir.model.r4.surrogates.MeasureReportSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportSerializer : KSerializer<MeasureReport> {
  internal val surrogateSerializer: KSerializer<MeasureReportSurrogate> by lazy {
    MeasureReportSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's elements but reports the name MeasureReport.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MeasureReport", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MeasureReport {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs first, so nothing is encoded if it throws.
   */
  override fun serialize(encoder: Encoder, value: MeasureReport) {
    val surrogate = MeasureReportSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
