/*
 * Serializes the SubstancePolymer resource via SubstancePolymerSurrogate, converting with
 * fromModel and toModel around that surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstancePolymer
import dev.ohs.fhir.model.r5.surrogates.SubstancePolymerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstancePolymerSerializer : KSerializer<SubstancePolymer> {
  /**
   * Lazy, so it is created when first needed.
   */
  internal val surrogateSerializer by lazy { SubstancePolymerSurrogate.serializer() }

  /**
   * Serial name SubstancePolymer, with the structure taken from the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("SubstancePolymer", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstancePolymer =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstancePolymer) {
    surrogateSerializer.serialize(encoder, SubstancePolymerSurrogate.fromModel(value))
  }
}
