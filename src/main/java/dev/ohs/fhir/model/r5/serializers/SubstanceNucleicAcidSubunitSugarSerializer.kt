/*
 * Serializes SubstanceNucleicAcid.Subunit.Sugar through SubstanceNucleicAcidSubunitSugarSurrogate,
 * using fromModel when writing and toModel when reading, while the surrogate serializer encodes
 * the fields.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceNucleicAcid
import dev.ohs.fhir.model.r5.surrogates.SubstanceNucleicAcidSubunitSugarSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubstanceNucleicAcidSubunitSugarSerializer : KSerializer<SubstanceNucleicAcid.Subunit.Sugar> {
  internal val surrogateSerializer by lazy { SubstanceNucleicAcidSubunitSugarSurrogate.serializer() }

  /**
   * Is named Sugar but has the same structure as the surrogate descriptor, and is created lazily.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Sugar", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstanceNucleicAcid.Subunit.Sugar {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  /**
   * Unlike the Ingredient serializer, this one does not require a JSON encoder.
   */
  override fun serialize(encoder: Encoder, value: SubstanceNucleicAcid.Subunit.Sugar) {
    surrogateSerializer.serialize(encoder, SubstanceNucleicAcidSubunitSugarSurrogate.fromModel(value))
  }
}
