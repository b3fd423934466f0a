/*
 * Serializes Composition.Section by converting it to and from CompositionSectionSurrogate and
 * delegating the actual encoding and decoding to that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Composition
import dev.ohs.fhir.model.r4.surrogates.CompositionSectionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompositionSectionSerializer : KSerializer<Composition.Section> {
  internal val surrogateSerializer: KSerializer<CompositionSectionSurrogate> by lazy {
    CompositionSectionSurrogate.serializer()
  }

  /**
   * Lazy like the surrogate serializer it reads; the name given is Section.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Section", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Composition.Section {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Composition.Section) {
    val surrogate = CompositionSectionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
