/*
 * Maps SubstanceProtein to a surrogate for writing and back again for reading, and the surrogate's
 * generated serializer decides the fields. The descriptor reuses that serializer's layout under
 * the SubstanceProtein name.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceProtein
import dev.ohs.fhir.model.r4.surrogates.SubstanceProteinSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceProteinSerializer : KSerializer<SubstanceProtein> {
  /**
   * Internal, so other code in the same module can reach the surrogate serializer directly.
   */
  internal val surrogateSerializer by lazy { SubstanceProteinSurrogate.serializer() }
  override val descriptor by lazy { SerialDescriptor("SubstanceProtein", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstanceProtein {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceProtein) {
    surrogateSerializer.serialize(encoder, SubstanceProteinSurrogate.fromModel(value))
  }
}
