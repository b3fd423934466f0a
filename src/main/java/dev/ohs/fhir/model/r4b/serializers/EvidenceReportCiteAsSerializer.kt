/*
 * Maps EvidenceReport.CiteAs onto its surrogate in both directions and delegates the wire format
 * entirely to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.EvidenceReport
import dev.ohs.fhir.model.r4b.surrogates.EvidenceReportCiteAsSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceReportCiteAsSerializer : KSerializer<EvidenceReport.CiteAs> {
  internal val surrogateSerializer: KSerializer<EvidenceReportCiteAsSurrogate> by lazy { EvidenceReportCiteAsSurrogate.serializer() }

  /**
   * Reuses the surrogate's element layout under the serial name "CiteAs", the same name the
   * Evidence.CiteAs descriptor uses.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("CiteAs", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EvidenceReport.CiteAs = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The model is turned into a surrogate with fromModel first, and only the surrogate reaches the
   * encoder.
   */
  override fun serialize(encoder: Encoder, value: EvidenceReport.CiteAs) {
    surrogateSerializer.serialize(encoder, EvidenceReportCiteAsSurrogate.fromModel(value))
  }
}
