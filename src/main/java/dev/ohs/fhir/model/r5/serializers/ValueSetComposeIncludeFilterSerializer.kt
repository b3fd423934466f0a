/*
 * Serializes ValueSet.Compose.Include.Filter in any kotlinx format. When writing, it converts the
 * model to ValueSetComposeIncludeFilterSurrogate with fromModel and encodes that. When reading, it
 * decodes the surrogate and calls toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.surrogates.ValueSetComposeIncludeFilterSurrogate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetComposeIncludeFilterSerializer :
  KSerializer<ValueSet.Compose.Include.Filter> {
  @OptIn(ExperimentalSerializationApi::class)
  internal val surrogateSerializer by lazy { ValueSetComposeIncludeFilterSurrogate.serializer() }

  /**
   * Carries the surrogate's element layout under the serial name "Filter", so formats see the
   * surrogate's fields but the model's name.
   */
  @OptIn(ExperimentalSerializationApi::class)
  override val descriptor by lazy {
    SerialDescriptor("Filter", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ValueSet.Compose.Include.Filter {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ValueSet.Compose.Include.Filter) {
    surrogateSerializer.serialize(
      encoder,
      ValueSetComposeIncludeFilterSurrogate.fromModel(value)
    )
  }
}
