/*
 * Serializes SubstanceProtein.Subunit by way of SubstanceProteinSubunitSurrogate. Any change to
 * the subunit's serialized fields is therefore made in the surrogate and its fromModel and toModel
 * conversions, not in this object.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceProtein
import dev.ohs.fhir.model.r4.surrogates.SubstanceProteinSubunitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceProteinSubunitSerializer : KSerializer<SubstanceProtein.Subunit> {
  internal val surrogateSerializer by lazy { SubstanceProteinSubunitSurrogate.serializer() }
  override val descriptor by lazy { SerialDescriptor("Subunit", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstanceProtein.Subunit {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceProtein.Subunit) {
    // The conversion runs before anything is written, so a failure in fromModel leaves the encoder
    // untouched.
    surrogateSerializer.serialize(encoder, SubstanceProteinSubunitSurrogate.fromModel(value))
  }
}
