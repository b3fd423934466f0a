/*
 * Serializes ConceptMap.Source by converting it to ConceptMapSourceSurrogate with fromModel and
 * back with toModel, with the surrogate's generated serializer doing the encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ConceptMap
import dev.ohs.fhir.model.r4.surrogates.ConceptMapSourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapSourceSerializer : KSerializer<ConceptMap.Source> {
  internal val surrogateSerializer: KSerializer<ConceptMapSourceSurrogate> by lazy {
    ConceptMapSourceSurrogate.serializer()
  }

  /**
   * The descriptor is named Source and otherwise matches the surrogate's descriptor, which is read
   * lazily.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Source", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ConceptMap.Source {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ConceptMap.Source) {
    val surrogate = ConceptMapSourceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
