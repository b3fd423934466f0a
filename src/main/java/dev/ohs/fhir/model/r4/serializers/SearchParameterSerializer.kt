/*
 * Serializes the SearchParameter resource via SearchParameterSurrogate, leaving the encoding to
 * the surrogate's generated serializer. It does no JSON object rewriting of its own.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SearchParameter
import dev.ohs.fhir.model.r4.surrogates.SearchParameterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SearchParameterSerializer : KSerializer<SearchParameter> {
  internal val surrogateSerializer: KSerializer<SearchParameterSurrogate> by lazy {
    SearchParameterSurrogate.serializer()
  }

  /**
   * Gives the surrogate's descriptor the name "SearchParameter"; it is lazy, like
   * surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("SearchParameter", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SearchParameter {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Model-to-surrogate mapping happens first, then the surrogate serializer writes the result.
   */
  override fun serialize(encoder: Encoder, value: SearchParameter) {
    val surrogate = SearchParameterSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
