/*
 * Serializes DiagnosticReport.Media by way of DiagnosticReportMediaSurrogate, mapping with
 * fromModel on output and toModel on input.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DiagnosticReport
import dev.ohs.fhir.model.r5.surrogates.DiagnosticReportMediaSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DiagnosticReportMediaSerializer : KSerializer<DiagnosticReport.Media> {
  internal val surrogateSerializer by lazy { DiagnosticReportMediaSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Media", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DiagnosticReport.Media =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * A new surrogate is built from the model on every call and handed straight to the generated
   * serializer with the same encoder.
   */
  override fun serialize(encoder: Encoder, value: DiagnosticReport.Media) {
    surrogateSerializer.serialize(encoder, DiagnosticReportMediaSurrogate.fromModel(value))
  }
}
