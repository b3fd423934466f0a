/*
 * Converts DiagnosticReport.Effective to and from DiagnosticReportEffectiveSurrogate, letting the
 * surrogate's generated serializer do all the field work.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DiagnosticReport
import dev.ohs.fhir.model.r4b.surrogates.DiagnosticReportEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DiagnosticReportEffectiveSerializer : KSerializer<DiagnosticReport.Effective> {
  internal val surrogateSerializer: KSerializer<DiagnosticReportEffectiveSurrogate> by lazy { DiagnosticReportEffectiveSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Effective", surrogateSerializer.descriptor) }

  /**
   * Decodes the whole surrogate first, then converts it with toModel. A failure in either step
   * propagates to the caller.
   */
  override fun deserialize(decoder: Decoder): DiagnosticReport.Effective = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DiagnosticReport.Effective) {
    surrogateSerializer.serialize(encoder, DiagnosticReportEffectiveSurrogate.fromModel(value))
  }
}
