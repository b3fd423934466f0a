/*
 * Converts MeasureReport to and from MeasureReportSurrogate. The surrogate's generated serializer
 * handles every field in whatever format the encoder or decoder uses.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MeasureReport
import dev.ohs.fhir.model.r4b.surrogates.MeasureReportSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportSerializer : KSerializer<MeasureReport> {
  internal val surrogateSerializer: KSerializer<MeasureReportSurrogate> by lazy { MeasureReportSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("MeasureReport", surrogateSerializer.descriptor) }

  /**
   * This has no resourceType stripping or property reshaping, unlike the JSON-only serializers
   * here, so the surrogate decodes the input exactly as given.
   */
  override fun deserialize(decoder: Decoder): MeasureReport = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MeasureReport) {
    surrogateSerializer.serialize(encoder, MeasureReportSurrogate.fromModel(value))
  }
}
