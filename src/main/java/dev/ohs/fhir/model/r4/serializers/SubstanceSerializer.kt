/*
 * Serializes Substance by converting it to SubstanceSurrogate for writing and back with toModel
 * for reading; the surrogate's serializer does all the encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Substance
import dev.ohs.fhir.model.r4.surrogates.SubstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSerializer : KSerializer<Substance> {
  internal val surrogateSerializer: KSerializer<SubstanceSurrogate> by lazy {
    SubstanceSurrogate.serializer()
  }

  /**
   * Serial name "Substance" over the surrogate's elements; lazy because it reads the surrogate
   * serializer's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Substance", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Substance {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Any encoder works; there is no format check.
   */
  override fun serialize(encoder: Encoder, value: Substance) {
    val surrogate = SubstanceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
