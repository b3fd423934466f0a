/*
 * Serializes EvidenceReport.RelatesTo through EvidenceReportRelatesToSurrogate: the surrogate's
 * serializer reads and writes, and fromModel and toModel convert.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EvidenceReport
import dev.ohs.fhir.model.r5.surrogates.EvidenceReportRelatesToSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceReportRelatesToSerializer : KSerializer<EvidenceReport.RelatesTo> {
  internal val surrogateSerializer by lazy { EvidenceReportRelatesToSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("RelatesTo", surrogateSerializer.descriptor) }

  /**
   * Format-independent: the decoder is passed to the surrogate serializer without any JSON cast.
   */
  override fun deserialize(decoder: Decoder): EvidenceReport.RelatesTo =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EvidenceReport.RelatesTo) {
    surrogateSerializer.serialize(encoder, EvidenceReportRelatesToSurrogate.fromModel(value))
  }
}
