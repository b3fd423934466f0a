/*
 * Delegates serialization of SubstanceNucleicAcid.Subunit.Linkage to the serializer of
 * SubstanceNucleicAcidSubunitLinkageSurrogate, converting between model and surrogate on each
 * call.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceNucleicAcid
import dev.ohs.fhir.model.r5.surrogates.SubstanceNucleicAcidSubunitLinkageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubstanceNucleicAcidSubunitLinkageSerializer : KSerializer<SubstanceNucleicAcid.Subunit.Linkage> {
  internal val surrogateSerializer by lazy { SubstanceNucleicAcidSubunitLinkageSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor with the serial name Linkage; the lazy delegate defers building
   * it until the descriptor is first read.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Linkage", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstanceNucleicAcid.Subunit.Linkage {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  /**
   * The surrogate is built from the value before any encoding starts.
   */
  override fun serialize(encoder: Encoder, value: SubstanceNucleicAcid.Subunit.Linkage) {
    surrogateSerializer.serialize(encoder, SubstanceNucleicAcidSubunitLinkageSurrogate.fromModel(value))
  }
}
