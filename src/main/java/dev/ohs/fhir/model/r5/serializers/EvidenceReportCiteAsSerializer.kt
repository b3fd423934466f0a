/*
 * Serializes EvidenceReport.CiteAs through EvidenceReportCiteAsSurrogate, converting with
 * fromModel on write and toModel on read.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EvidenceReport
import dev.ohs.fhir.model.r5.surrogates.EvidenceReportCiteAsSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceReportCiteAsSerializer : KSerializer<EvidenceReport.CiteAs> {
  internal val surrogateSerializer by lazy { EvidenceReportCiteAsSurrogate.serializer() }

  /**
   * Shares the serial name CiteAs with EvidenceCiteAsSerializer, though the two model types
   * differ.
   */
  override val descriptor by lazy { SerialDescriptor("CiteAs", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EvidenceReport.CiteAs =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EvidenceReport.CiteAs) {
    surrogateSerializer.serialize(encoder, EvidenceReportCiteAsSurrogate.fromModel(value))
  }
}
