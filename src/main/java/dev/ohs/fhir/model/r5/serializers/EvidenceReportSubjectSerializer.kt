/*
 * Bridges EvidenceReport.Subject and EvidenceReportSubjectSurrogate. Writing goes model, then
 * fromModel, then the surrogate serializer. Reading goes the other way and ends in toModel.
 * Nothing here is JSON-specific, so any Encoder or Decoder works.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EvidenceReport
import dev.ohs.fhir.model.r5.surrogates.EvidenceReportSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceReportSubjectSerializer : KSerializer<EvidenceReport.Subject> {
  /**
   * Built lazily on first access, so the generated surrogate serializer is only created once a
   * descriptor or conversion is needed.
   */
  internal val surrogateSerializer by lazy { EvidenceReportSubjectSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Subject", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EvidenceReport.Subject =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EvidenceReport.Subject) {
    surrogateSerializer.serialize(encoder, EvidenceReportSubjectSurrogate.fromModel(value))
  }
}
