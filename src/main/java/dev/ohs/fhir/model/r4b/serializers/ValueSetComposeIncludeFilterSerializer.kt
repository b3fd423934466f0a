/*
 * Serializes ValueSet.Compose.Include.Filter through ValueSetComposeIncludeFilterSurrogate.
 * fromModel builds the surrogate for writing, the surrogate's generated serializer does the
 * encoding, and toModel rebuilds the model after reading. Encoder and decoder are passed through
 * unchanged, so any format the surrogate supports works here.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ValueSet
import dev.ohs.fhir.model.r4b.surrogates.ValueSetComposeIncludeFilterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetComposeIncludeFilterSerializer :
  KSerializer<ValueSet.Compose.Include.Filter> {
  internal val surrogateSerializer: KSerializer<ValueSetComposeIncludeFilterSurrogate> by lazy {
    ValueSetComposeIncludeFilterSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The descriptor is lazy, so the surrogate serializer is created only when this descriptor is
    // first read.
    SerialDescriptor("Filter", surrogateSerializer.descriptor)
  }

  override fun serialize(
    encoder: Encoder,
    value: ValueSet.Compose.Include.Filter,
  ) {
    val surrogate = ValueSetComposeIncludeFilterSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }

  /**
   * The surrogate is decoded first, and only then converted with toModel.
   */
  override fun deserialize(decoder: Decoder): ValueSet.Compose.Include.Filter =
    surrogateSerializer.deserialize(decoder).toModel()
}
