/*
 * Serializes Composition by way of CompositionSurrogate. Decoding produces a surrogate that
 * toModel turns into the model, and encoding runs fromModel first.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Composition
import dev.ohs.fhir.model.r4.surrogates.CompositionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompositionSerializer : KSerializer<Composition> {
  internal val surrogateSerializer: KSerializer<CompositionSurrogate> by lazy {
    CompositionSurrogate.serializer()
  }

  /**
   * The descriptor keeps the surrogate's elements and is named Composition.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Composition", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Composition {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Composition) {
    val surrogate = CompositionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
