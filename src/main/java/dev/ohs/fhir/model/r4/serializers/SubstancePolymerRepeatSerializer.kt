/*
 * Serializes SubstancePolymer.Repeat via SubstancePolymerRepeatSurrogate. On the way out it calls
 * fromModel and then the surrogate serializer. On the way in it calls the surrogate serializer and
 * then toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstancePolymer
import dev.ohs.fhir.model.r4.surrogates.SubstancePolymerRepeatSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstancePolymerRepeatSerializer : KSerializer<SubstancePolymer.Repeat> {
  internal val surrogateSerializer by lazy { SubstancePolymerRepeatSurrogate.serializer() }
  /**
   * Renames the surrogate's descriptor to Repeat, while the fields and their order still come from
   * the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Repeat", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstancePolymer.Repeat {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstancePolymer.Repeat) {
    surrogateSerializer.serialize(encoder, SubstancePolymerRepeatSurrogate.fromModel(value))
  }
}
