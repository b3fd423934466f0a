/*
 * Maps ConceptMap.Target onto ConceptMapTargetSurrogate for encoding, and maps the decoded
 * surrogate back with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ConceptMap
import dev.ohs.fhir.model.r4b.surrogates.ConceptMapTargetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapTargetSerializer : KSerializer<ConceptMap.Target> {
  internal val surrogateSerializer: KSerializer<ConceptMapTargetSurrogate> by lazy { ConceptMapTargetSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the serial name Target and keeps its element list
   * unchanged.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Target", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ConceptMap.Target = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ConceptMap.Target) {
    surrogateSerializer.serialize(encoder, ConceptMapTargetSurrogate.fromModel(value))
  }
}
