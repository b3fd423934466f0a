/*
 * Serializes ConceptMap.Group.Element.Target through ConceptMapGroupElementTargetSurrogate.
 * Writing converts with fromModel and reading converts with toModel around the surrogate's
 * generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ConceptMap
import dev.ohs.fhir.model.r4.surrogates.ConceptMapGroupElementTargetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapGroupElementTargetSerializer : KSerializer<ConceptMap.Group.Element.Target> {
  internal val surrogateSerializer: KSerializer<ConceptMapGroupElementTargetSurrogate> by lazy {
    ConceptMapGroupElementTargetSurrogate.serializer()
  }

  /**
   * The serial name Target matches the one in CompositionRelatesToTargetSerializer; only the
   * Kotlin type tells them apart.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Target", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ConceptMap.Group.Element.Target {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ConceptMap.Group.Element.Target) {
    val surrogate = ConceptMapGroupElementTargetSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
