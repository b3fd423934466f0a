/*
 * Serializes Substance.Instance via SubstanceInstanceSurrogate. The model goes through fromModel
 * before encoding, and decoded surrogates come back through toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Substance
import dev.ohs.fhir.model.r4b.surrogates.SubstanceInstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceInstanceSerializer : KSerializer<Substance.Instance> {
  /**
   * This is lazy, so the generated surrogate serializer is looked up only when the descriptor,
   * serialize or deserialize first needs it.
   */
  internal val surrogateSerializer: KSerializer<SubstanceInstanceSurrogate> by lazy { SubstanceInstanceSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Instance", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Substance.Instance = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Substance.Instance) {
    surrogateSerializer.serialize(encoder, SubstanceInstanceSurrogate.fromModel(value))
  }
}
