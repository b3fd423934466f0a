/*
 * Encodes and decodes SubstanceNucleicAcid.Subunit by converting it to and from
 * SubstanceNucleicAcidSubunitSurrogate and letting that surrogate's generated serializer do the
 * work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceNucleicAcid
import dev.ohs.fhir.model.r5.surrogates.SubstanceNucleicAcidSubunitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubstanceNucleicAcidSubunitSerializer : KSerializer<SubstanceNucleicAcid.Subunit> {
  internal val surrogateSerializer by lazy { SubstanceNucleicAcidSubunitSurrogate.serializer() }

  /**
   * Exposes the surrogate's fields under the serial name Subunit, computed on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Subunit", surrogateSerializer.descriptor)
  }

  /**
   * Decoding finishes by calling toModel on the decoded surrogate, and the decoder may be of any
   * format.
   */
  override fun deserialize(decoder: Decoder): SubstanceNucleicAcid.Subunit {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceNucleicAcid.Subunit) {
    surrogateSerializer.serialize(encoder, SubstanceNucleicAcidSubunitSurrogate.fromModel(value))
  }
}
