/*
 * Serializes EvidenceReport.Section through EvidenceReportSectionSurrogate, converting with
 * fromModel on write and toModel on read.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EvidenceReport
import dev.ohs.fhir.model.r5.surrogates.EvidenceReportSectionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceReportSectionSerializer : KSerializer<EvidenceReport.Section> {
  internal val surrogateSerializer by lazy { EvidenceReportSectionSurrogate.serializer() }

  /**
   * Uses the surrogate's element layout under the name Section and creates the surrogate
   * serializer lazily.
   */
  override val descriptor by lazy { SerialDescriptor("Section", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EvidenceReport.Section =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EvidenceReport.Section) {
    surrogateSerializer.serialize(encoder, EvidenceReportSectionSurrogate.fromModel(value))
  }
}
