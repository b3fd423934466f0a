/*
 * Serializes ValueSet.Compose.Include by converting it to ValueSetComposeIncludeSurrogate with
 * fromModel, and back with toModel. All encoding and decoding is delegated to the surrogate's
 * generated serializer with the caller's encoder or decoder. There is no JSON-specific reshaping.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ValueSet
import dev.ohs.fhir.model.r4b.surrogates.ValueSetComposeIncludeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetComposeIncludeSerializer : KSerializer<ValueSet.Compose.Include> {
  internal val surrogateSerializer: KSerializer<ValueSetComposeIncludeSurrogate> by lazy {
    ValueSetComposeIncludeSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Uses the surrogate's descriptor structure under the serial name Include.
    SerialDescriptor("Include", surrogateSerializer.descriptor)
  }

  override fun serialize(
    encoder: Encoder,
    value: ValueSet.Compose.Include,
  ) {
    val surrogate = ValueSetComposeIncludeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }

  override fun deserialize(decoder: Decoder): ValueSet.Compose.Include =
    surrogateSerializer.deserialize(decoder).toModel()
}
