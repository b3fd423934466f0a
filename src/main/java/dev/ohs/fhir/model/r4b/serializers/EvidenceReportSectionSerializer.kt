/*
 * Maps EvidenceReport.Section through its surrogate: fromModel on the way out, toModel on the way
 * in. The surrogate's generated serializer does the actual encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.EvidenceReport
import dev.ohs.fhir.model.r4b.surrogates.EvidenceReportSectionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object EvidenceReportSectionSerializer : KSerializer<EvidenceReport.Section> {
  internal val surrogateSerializer: KSerializer<EvidenceReportSectionSurrogate> by lazy {
    EvidenceReportSectionSurrogate.serializer()
  }

  /**
   * Uses the surrogate's element layout but reports the name "Section". It is built lazily on
   * first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(
      serialName = "Section",
      original = surrogateSerializer.descriptor
    )
  }

  override fun deserialize(decoder: Decoder): EvidenceReport.Section {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: EvidenceReport.Section
  ) {
    // The model is first converted to a surrogate, and the surrogate serializer writes that.
    surrogateSerializer.serialize(encoder, EvidenceReportSectionSurrogate.fromModel(value))
  }
}
