/*
 * Converts ValueSet.Expansion by way of ValueSetExpansionSurrogate: decode the surrogate and call
 * toModel, or call fromModel and encode the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ValueSet
import dev.ohs.fhir.model.r4.surrogates.ValueSetExpansionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetExpansionSerializer : KSerializer<ValueSet.Expansion> {
  internal val surrogateSerializer: KSerializer<ValueSetExpansionSurrogate> by lazy {
    ValueSetExpansionSurrogate.serializer()
  }

  /**
   * Uses the serial name "Expansion" with the surrogate's element layout, and is created lazily.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Expansion", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ValueSet.Expansion {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ValueSet.Expansion) {
    val surrogate = ValueSetExpansionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
