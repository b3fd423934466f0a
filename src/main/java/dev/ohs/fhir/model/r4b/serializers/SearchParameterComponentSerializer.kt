/*
 * Converts SearchParameter.Component to SearchParameterComponentSurrogate and back, with the
 * surrogate's generated serializer handling all encoding and decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SearchParameter
import dev.ohs.fhir.model.r4b.surrogates.SearchParameterComponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SearchParameterComponentSerializer : KSerializer<SearchParameter.Component> {
  /**
   * Lazily resolved on first access.
   */
  internal val surrogateSerializer: KSerializer<SearchParameterComponentSurrogate> by lazy { SearchParameterComponentSurrogate.serializer() }

  /**
   * The serial name "Component" wraps the surrogate's structure.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Component", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate in full, then maps it with toModel.
   */
  override fun deserialize(decoder: Decoder): SearchParameter.Component = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SearchParameter.Component) {
    // fromModel runs before anything is written to the encoder.
    surrogateSerializer.serialize(encoder, SearchParameterComponentSurrogate.fromModel(value))
  }
}
