/*
 * Converts DiagnosticReport.Media to and from DiagnosticReportMediaSurrogate, with that type's
 * generated serializer doing the encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DiagnosticReport
import dev.ohs.fhir.model.r4.surrogates.DiagnosticReportMediaSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DiagnosticReportMediaSerializer : KSerializer<DiagnosticReport.Media> {
  /**
   * Created once on first access; Kotlin's default lazy mode synchronizes that first creation.
   */
  internal val surrogateSerializer: KSerializer<DiagnosticReportMediaSurrogate> by lazy {
    DiagnosticReportMediaSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Media", surrogateSerializer.descriptor)
  }

  /**
   * The decoded surrogate is converted with toModel, and this object adds no further checks.
   */
  override fun deserialize(decoder: Decoder): DiagnosticReport.Media {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The encoder is passed straight to the surrogate serializer, so any format is accepted.
   */
  override fun serialize(encoder: Encoder, value: DiagnosticReport.Media) {
    val surrogate = DiagnosticReportMediaSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
