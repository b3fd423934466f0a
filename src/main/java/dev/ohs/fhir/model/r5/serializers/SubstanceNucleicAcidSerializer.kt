/*
 * Serializes SubstanceNucleicAcid through SubstanceNucleicAcidSurrogate: writing converts the
 * value with fromModel and hands the surrogate to its serializer, while reading decodes a
 * surrogate and calls toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceNucleicAcid
import dev.ohs.fhir.model.r5.surrogates.SubstanceNucleicAcidSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubstanceNucleicAcidSerializer : KSerializer<SubstanceNucleicAcid> {
  internal val surrogateSerializer by lazy { SubstanceNucleicAcidSurrogate.serializer() }

  /**
   * Carries the surrogate's element layout under the name SubstanceNucleicAcid, created lazily.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("SubstanceNucleicAcid", surrogateSerializer.descriptor)
  }

  /**
   * There is no format check here, so any Decoder is accepted.
   */
  override fun deserialize(decoder: Decoder): SubstanceNucleicAcid {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceNucleicAcid) {
    surrogateSerializer.serialize(encoder, SubstanceNucleicAcidSurrogate.fromModel(value))
  }
}
