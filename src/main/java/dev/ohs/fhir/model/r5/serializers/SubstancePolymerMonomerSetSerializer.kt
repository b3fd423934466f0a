/*
 * Handles SubstancePolymer.MonomerSet by passing it through SubstancePolymerMonomerSetSurrogate:
 * the surrogate's serializer reads or writes the data, and toModel or fromModel converts at the
 * boundary.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstancePolymer
import dev.ohs.fhir.model.r5.surrogates.SubstancePolymerMonomerSetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubstancePolymerMonomerSetSerializer : KSerializer<SubstancePolymer.MonomerSet> {
  internal val surrogateSerializer by lazy { SubstancePolymerMonomerSetSurrogate.serializer() }

  /**
   * Reuses the surrogate's descriptor under the name MonomerSet, built on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MonomerSet", surrogateSerializer.descriptor)
  }

  /**
   * Accepts any Decoder and returns whatever toModel gives for the decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): SubstancePolymer.MonomerSet {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstancePolymer.MonomerSet) {
    surrogateSerializer.serialize(encoder, SubstancePolymerMonomerSetSurrogate.fromModel(value))
  }
}
