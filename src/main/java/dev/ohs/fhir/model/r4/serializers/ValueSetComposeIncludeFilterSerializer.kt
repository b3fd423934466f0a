/*
 * Converts ValueSet.Compose.Include.Filter by mapping it onto
 * ValueSetComposeIncludeFilterSurrogate, whose generated serializer does the reading and writing
 * in any serial format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ValueSet
import dev.ohs.fhir.model.r4.surrogates.ValueSetComposeIncludeFilterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetComposeIncludeFilterSerializer : KSerializer<ValueSet.Compose.Include.Filter> {
  internal val surrogateSerializer: KSerializer<ValueSetComposeIncludeFilterSurrogate> by lazy {
    ValueSetComposeIncludeFilterSurrogate.serializer()
  }

  /**
   * Serial name "Filter" over the surrogate's elements. It is built lazily from
   * surrogateSerializer, so neither exists until first use.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Filter", surrogateSerializer.descriptor)
  }

  /**
   * Decoding errors come from the surrogate serializer before toModel is reached.
   */
  override fun deserialize(decoder: Decoder): ValueSet.Compose.Include.Filter {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ValueSet.Compose.Include.Filter) {
    val surrogate = ValueSetComposeIncludeFilterSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
