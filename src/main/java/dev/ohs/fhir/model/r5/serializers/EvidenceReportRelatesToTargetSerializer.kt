/*
 * Serializes EvidenceReport.RelatesTo.Target via EvidenceReportRelatesToTargetSurrogate, with
 * fromModel before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EvidenceReport
import dev.ohs.fhir.model.r5.surrogates.EvidenceReportRelatesToTargetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceReportRelatesToTargetSerializer : KSerializer<EvidenceReport.RelatesTo.Target> {
  internal val surrogateSerializer by lazy { EvidenceReportRelatesToTargetSurrogate.serializer() }

  /**
   * The serial name is just Target; the enclosing RelatesTo and EvidenceReport are not part of it.
   */
  override val descriptor by lazy { SerialDescriptor("Target", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EvidenceReport.RelatesTo.Target =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EvidenceReport.RelatesTo.Target) {
    surrogateSerializer.serialize(encoder, EvidenceReportRelatesToTargetSurrogate.fromModel(value))
  }
}
