/*
 * Converts ConceptMap.Target to and from its serialized form by way of ConceptMapTargetSurrogate,
 * which holds the generated field layout. Each direction is one conversion between model and
 * surrogate plus one surrogate encode or decode.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ConceptMap
import dev.ohs.fhir.model.r4.surrogates.ConceptMapTargetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapTargetSerializer : KSerializer<ConceptMap.Target> {
  /**
   * Resolved on first use, then reused for every later call on this object.
   */
  internal val surrogateSerializer: KSerializer<ConceptMapTargetSurrogate> by lazy {
    ConceptMapTargetSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Target", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ConceptMap.Target {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ConceptMap.Target) {
    val surrogate = ConceptMapTargetSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
