/*
 * Serializes Evidence.CiteAs through EvidenceCiteAsSurrogate with fromModel and toModel; any
 * kotlinx format works.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.surrogates.EvidenceCiteAsSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceCiteAsSerializer : KSerializer<Evidence.CiteAs> {
  internal val surrogateSerializer by lazy { EvidenceCiteAsSurrogate.serializer() }

  /**
   * CiteAs is also the serial name EvidenceReportCiteAsSerializer gives EvidenceReport.CiteAs.
   */
  override val descriptor by lazy { SerialDescriptor("CiteAs", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Evidence.CiteAs =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Evidence.CiteAs) {
    surrogateSerializer.serialize(encoder, EvidenceCiteAsSurrogate.fromModel(value))
  }
}
