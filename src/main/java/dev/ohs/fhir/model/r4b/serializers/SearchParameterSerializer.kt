/*
 * Handles SearchParameter through SearchParameterSurrogate: toModel after decoding and fromModel
 * before encoding, with the generated serializer doing the field work.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SearchParameter
import dev.ohs.fhir.model.r4b.surrogates.SearchParameterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SearchParameterSerializer : KSerializer<SearchParameter> {
  /**
   * Created on first use.
   */
  internal val surrogateSerializer: KSerializer<SearchParameterSurrogate> by lazy { SearchParameterSurrogate.serializer() }

  /**
   * Exposes the surrogate's elements under "SearchParameter".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SearchParameter", surrogateSerializer.descriptor) }

  /**
   * Not tied to JSON, because it delegates to the surrogate serializer.
   */
  override fun deserialize(decoder: Decoder): SearchParameter = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SearchParameter) {
    surrogateSerializer.serialize(encoder, SearchParameterSurrogate.fromModel(value))
  }
}
