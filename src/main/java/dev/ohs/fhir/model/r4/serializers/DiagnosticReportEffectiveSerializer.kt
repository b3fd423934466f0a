/*
 * Serializes DiagnosticReport.Effective through DiagnosticReportEffectiveSurrogate. Writes convert
 * with fromModel and then delegate; reads delegate and then convert with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DiagnosticReport
import dev.ohs.fhir.model.r4.surrogates.DiagnosticReportEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DiagnosticReportEffectiveSerializer : KSerializer<DiagnosticReport.Effective> {
  /**
   * A shared, lazily created surrogate serializer used by both directions and by the descriptor.
   */
  internal val surrogateSerializer: KSerializer<DiagnosticReportEffectiveSurrogate> by lazy {
    DiagnosticReportEffectiveSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Named "Effective", with the element list taken from the surrogate.
    SerialDescriptor("Effective", surrogateSerializer.descriptor)
  }

  /**
   * Unlike DiagnosticReportSerializer, there is no JSON-only restriction here.
   */
  override fun deserialize(decoder: Decoder): DiagnosticReport.Effective {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DiagnosticReport.Effective) {
    val surrogate = DiagnosticReportEffectiveSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
