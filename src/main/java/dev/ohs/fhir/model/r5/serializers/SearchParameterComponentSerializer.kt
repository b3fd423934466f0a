/*
 * Reads and writes SearchParameter.Component through SearchParameterComponentSurrogate. The
 * surrogate's generated serializer handles the format, and fromModel and toModel convert on either
 * side of it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SearchParameter
import dev.ohs.fhir.model.r5.surrogates.SearchParameterComponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SearchParameterComponentSerializer : KSerializer<SearchParameter.Component> {
  /**
   * Built lazily rather than when the object is loaded.
   */
  internal val surrogateSerializer by lazy { SearchParameterComponentSurrogate.serializer() }

  /**
   * Reuses the surrogate descriptor under the serial name "Component".
   */
  override val descriptor by lazy { SerialDescriptor("Component", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SearchParameter.Component =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SearchParameter.Component) {
    surrogateSerializer.serialize(encoder, SearchParameterComponentSurrogate.fromModel(value))
  }
}
