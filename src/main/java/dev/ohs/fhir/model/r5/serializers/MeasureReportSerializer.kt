/*
 * Serializes a whole MeasureReport through MeasureReportSurrogate. Decoding builds the surrogate
 * and calls toModel; encoding calls fromModel and writes the surrogate. No JSON-only handling
 * happens here, unlike MeasureSerializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MeasureReport
import dev.ohs.fhir.model.r5.surrogates.MeasureReportSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportSerializer : KSerializer<MeasureReport> {
  internal val surrogateSerializer by lazy { MeasureReportSurrogate.serializer() }

  /**
   * Same element layout as the surrogate, renamed to "MeasureReport".
   */
  override val descriptor by lazy { SerialDescriptor("MeasureReport", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MeasureReport =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MeasureReport) {
    surrogateSerializer.serialize(encoder, MeasureReportSurrogate.fromModel(value))
  }
}
