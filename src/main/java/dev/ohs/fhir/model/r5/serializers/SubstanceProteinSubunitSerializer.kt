/*
 * Converts SubstanceProtein.Subunit to and from SubstanceProteinSubunitSurrogate, and delegates
 * all encoding and decoding to that surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceProtein
import dev.ohs.fhir.model.r5.surrogates.SubstanceProteinSubunitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceProteinSubunitSerializer : KSerializer<SubstanceProtein.Subunit> {
  /**
   * Lazy, so it is created on first use and then reused.
   */
  internal val surrogateSerializer by lazy { SubstanceProteinSubunitSurrogate.serializer() }

  /**
   * Serial name Subunit, over the surrogate's element layout.
   */
  override val descriptor by lazy { SerialDescriptor("Subunit", surrogateSerializer.descriptor) }

  /**
   * Works with any decoder, because no JSON-only step occurs here.
   */
  override fun deserialize(decoder: Decoder): SubstanceProtein.Subunit =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceProtein.Subunit) {
    surrogateSerializer.serialize(encoder, SubstanceProteinSubunitSurrogate.fromModel(value))
  }
}
