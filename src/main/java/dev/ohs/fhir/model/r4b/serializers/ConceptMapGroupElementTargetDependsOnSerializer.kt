/*
 * Reads and writes ConceptMap.Group.Element.Target.DependsOn through its surrogate. The
 * surrogate's generated serializer moves the fields, fromModel prepares a value for writing, and
 * toModel rebuilds the model after reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ConceptMap
import dev.ohs.fhir.model.r4b.surrogates.ConceptMapGroupElementTargetDependsOnSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapGroupElementTargetDependsOnSerializer : KSerializer<ConceptMap.Group.Element.Target.DependsOn> {
  internal val surrogateSerializer: KSerializer<ConceptMapGroupElementTargetDependsOnSurrogate> by lazy { ConceptMapGroupElementTargetDependsOnSurrogate.serializer() }

  /**
   * The surrogate's element structure under the serial name of the model, created lazily along
   * with surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("DependsOn", surrogateSerializer.descriptor) }

  /**
   * Not tied to JSON.
   */
  override fun deserialize(decoder: Decoder): ConceptMap.Group.Element.Target.DependsOn = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ConceptMap.Group.Element.Target.DependsOn) {
    surrogateSerializer.serialize(encoder, ConceptMapGroupElementTargetDependsOnSurrogate.fromModel(value))
  }
}
