/*
 * Converts DiagnosticReport.Effective through DiagnosticReportEffectiveSurrogate, applying
 * fromModel before writing and toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DiagnosticReport
import dev.ohs.fhir.model.r5.surrogates.DiagnosticReportEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DiagnosticReportEffectiveSerializer : KSerializer<DiagnosticReport.Effective> {
  internal val surrogateSerializer by lazy { DiagnosticReportEffectiveSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Effective", surrogateSerializer.descriptor) }

  /**
   * No JSON check or tree reshaping happens here, unlike DiagnosticReportSerializer, which lists
   * effective among its multi-choice properties.
   */
  override fun deserialize(decoder: Decoder): DiagnosticReport.Effective =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DiagnosticReport.Effective) {
    surrogateSerializer.serialize(encoder, DiagnosticReportEffectiveSurrogate.fromModel(value))
  }
}
