/*
 * Maps ValueSet.Compose.Include.Concept onto ValueSetComposeIncludeConceptSurrogate for kotlinx
 * serialization. All encoding and decoding is delegated to the surrogate's generated serializer,
 * with fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.surrogates.ValueSetComposeIncludeConceptSurrogate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetComposeIncludeConceptSerializer : KSerializer<ValueSet.Compose.Include.Concept> {
  /**
   * Lazy, so the generated serializer is looked up only on first use and is then reused by
   * descriptor, deserialize and serialize.
   */
  @OptIn(ExperimentalSerializationApi::class)
  internal val surrogateSerializer by lazy { ValueSetComposeIncludeConceptSurrogate.serializer() }

  @OptIn(ExperimentalSerializationApi::class)
  override val descriptor by lazy {
    SerialDescriptor("Concept", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ValueSet.Compose.Include.Concept {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ValueSet.Compose.Include.Concept) {
    surrogateSerializer.serialize(
      encoder,
      ValueSetComposeIncludeConceptSurrogate.fromModel(value)
    )
  }
}
