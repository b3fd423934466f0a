/*
 * Converts EvidenceReport.Subject to and from its surrogate, leaving encoding and decoding to the
 * surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.EvidenceReport
import dev.ohs.fhir.model.r4b.surrogates.EvidenceReportSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object EvidenceReportSubjectSerializer : KSerializer<EvidenceReport.Subject> {
  internal val surrogateSerializer: KSerializer<EvidenceReportSubjectSurrogate> by lazy {
    EvidenceReportSubjectSurrogate.serializer()
  }

  /**
   * Reports the surrogate's descriptor under the name "Subject". It is built lazily, on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(
      serialName = "Subject",
      original = surrogateSerializer.descriptor
    )
  }

  override fun deserialize(decoder: Decoder): EvidenceReport.Subject {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: EvidenceReport.Subject
  ) {
    // Serialization first turns the model into a surrogate with fromModel.
    surrogateSerializer.serialize(encoder, EvidenceReportSubjectSurrogate.fromModel(value))
  }
}
