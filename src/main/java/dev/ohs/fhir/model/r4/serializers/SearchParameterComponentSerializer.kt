/*
 * Serializes SearchParameter.Component through a surrogate. Reading decodes
 * SearchParameterComponentSurrogate and calls toModel; writing calls fromModel and encodes the
 * surrogate with its generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SearchParameter
import dev.ohs.fhir.model.r4.surrogates.SearchParameterComponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SearchParameterComponentSerializer : KSerializer<SearchParameter.Component> {
  internal val surrogateSerializer: KSerializer<SearchParameterComponentSurrogate> by lazy {
    SearchParameterComponentSurrogate.serializer()
  }

  /**
   * The serial name "Component" reuses the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Component", surrogateSerializer.descriptor)
  }

  /**
   * There is no format check here, so the same path runs for JSON or any other decoder.
   */
  override fun deserialize(decoder: Decoder): SearchParameter.Component {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SearchParameter.Component) {
    val surrogate = SearchParameterComponentSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
