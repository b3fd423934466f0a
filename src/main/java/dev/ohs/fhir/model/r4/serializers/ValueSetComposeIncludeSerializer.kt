/*
 * Converts ValueSet.Compose.Include through ValueSetComposeIncludeSurrogate, decoding the
 * surrogate and calling toModel on read, calling fromModel and encoding on write.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ValueSet
import dev.ohs.fhir.model.r4.surrogates.ValueSetComposeIncludeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetComposeIncludeSerializer : KSerializer<ValueSet.Compose.Include> {
  internal val surrogateSerializer: KSerializer<ValueSetComposeIncludeSurrogate> by lazy {
    ValueSetComposeIncludeSurrogate.serializer()
  }

  /**
   * Uses the name "Include" for a descriptor that copies the surrogate's structure, and is created
   * on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Include", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ValueSet.Compose.Include {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ValueSet.Compose.Include) {
    val surrogate = ValueSetComposeIncludeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
