/*
 * Converts EvidenceReport.RelatesTo.Target to and from its surrogate type and hands all encoding
 * and decoding to the surrogate's generated serializer, with no format-specific handling.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.EvidenceReport
import dev.ohs.fhir.model.r4b.surrogates.EvidenceReportRelatesToTargetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object EvidenceReportRelatesToTargetSerializer : KSerializer<EvidenceReport.RelatesTo.Target> {
  internal val surrogateSerializer: KSerializer<EvidenceReportRelatesToTargetSurrogate> by lazy {
    EvidenceReportRelatesToTargetSurrogate.serializer()
  }

  /**
   * The descriptor copies the surrogate's structure under the serial name "Target". Being lazy, it
   * looks up the surrogate serializer only on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(
      serialName = "Target",
      original = surrogateSerializer.descriptor
    )
  }

  override fun deserialize(decoder: Decoder): EvidenceReport.RelatesTo.Target {
    // Decoding produces the surrogate first. Then toModel builds the model object.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: EvidenceReport.RelatesTo.Target
  ) {
    surrogateSerializer.serialize(encoder, EvidenceReportRelatesToTargetSurrogate.fromModel(value))
  }
}
