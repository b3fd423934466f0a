/*
 * Converts Evidence.CiteAs to and from its surrogate, and the generated surrogate serializer does
 * all of the actual encoding and decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Evidence
import dev.ohs.fhir.model.r4b.surrogates.EvidenceCiteAsSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceCiteAsSerializer : KSerializer<Evidence.CiteAs> {
  /**
   * Built once, on first access, so loading this object does not yet fetch the surrogate's
   * serializer.
   */
  internal val surrogateSerializer: KSerializer<EvidenceCiteAsSurrogate> by lazy { EvidenceCiteAsSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("CiteAs", surrogateSerializer.descriptor) }

  /**
   * There is no format check, so whatever decoder arrives is handed straight to the surrogate
   * serializer.
   */
  override fun deserialize(decoder: Decoder): Evidence.CiteAs = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Evidence.CiteAs) {
    surrogateSerializer.serialize(encoder, EvidenceCiteAsSurrogate.fromModel(value))
  }
}
