/*
 * Converts DiagnosticReport.SupportingInfo to DiagnosticReportSupportingInfoSurrogate before
 * writing and back after reading, so the surrogate's generated serializer defines the encoded
 * form.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DiagnosticReport
import dev.ohs.fhir.model.r5.surrogates.DiagnosticReportSupportingInfoSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DiagnosticReportSupportingInfoSerializer : KSerializer<DiagnosticReport.SupportingInfo> {
  internal val surrogateSerializer by lazy { DiagnosticReportSupportingInfoSurrogate.serializer() }

  /**
   * Wrapping under the name SupportingInfo keeps the surrogate's elements and kind while giving
   * this type its own serial name.
   */
  override val descriptor by lazy { SerialDescriptor("SupportingInfo", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DiagnosticReport.SupportingInfo =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DiagnosticReport.SupportingInfo) {
    surrogateSerializer.serialize(encoder, DiagnosticReportSupportingInfoSurrogate.fromModel(value))
  }
}
