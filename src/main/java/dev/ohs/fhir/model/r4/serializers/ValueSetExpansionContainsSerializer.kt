/*
 * Converts ValueSet.Expansion.Contains through ValueSetExpansionContainsSurrogate: the surrogate's
 * generated serializer handles the encoded form, and toModel and fromModel map it to and from the
 * model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ValueSet
import dev.ohs.fhir.model.r4.surrogates.ValueSetExpansionContainsSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetExpansionContainsSerializer : KSerializer<ValueSet.Expansion.Contains> {
  internal val surrogateSerializer: KSerializer<ValueSetExpansionContainsSurrogate> by lazy {
    ValueSetExpansionContainsSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's element layout under the serial name "Contains", and is built lazily.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Contains", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ValueSet.Expansion.Contains {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel produces the surrogate that is actually written.
   */
  override fun serialize(encoder: Encoder, value: ValueSet.Expansion.Contains) {
    val surrogate = ValueSetExpansionContainsSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
