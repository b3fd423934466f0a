/*
 * Serializes the SubstanceProtein resource through SubstanceProteinSurrogate, converting with
 * fromModel before writing and with toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceProtein
import dev.ohs.fhir.model.r5.surrogates.SubstanceProteinSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceProteinSerializer : KSerializer<SubstanceProtein> {
  /**
   * Built lazily, on first access.
   */
  internal val surrogateSerializer by lazy { SubstanceProteinSurrogate.serializer() }

  /**
   * Keeps the surrogate's structure under the name SubstanceProtein.
   */
  override val descriptor by lazy { SerialDescriptor("SubstanceProtein", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstanceProtein =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceProtein) {
    surrogateSerializer.serialize(encoder, SubstanceProteinSurrogate.fromModel(value))
  }
}
