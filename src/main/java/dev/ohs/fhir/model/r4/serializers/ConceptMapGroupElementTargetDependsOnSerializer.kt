/*
 * Serializes ConceptMap.Group.Element.Target.DependsOn by converting it to
 * ConceptMapGroupElementTargetDependsOnSurrogate and back. The surrogate's generated serializer
 * reads and writes the fields in whatever format the caller uses.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ConceptMap
import dev.ohs.fhir.model.r4.surrogates.ConceptMapGroupElementTargetDependsOnSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapGroupElementTargetDependsOnSerializer : KSerializer<ConceptMap.Group.Element.Target.DependsOn> {
  internal val surrogateSerializer: KSerializer<ConceptMapGroupElementTargetDependsOnSurrogate> by lazy {
    ConceptMapGroupElementTargetDependsOnSurrogate.serializer()
  }

  /**
   * Only the innermost name DependsOn is used as the serial name; the elements come from the
   * surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("DependsOn", surrogateSerializer.descriptor)
  }

  /**
   * The surrogate is fully decoded before toModel builds the model.
   */
  override fun deserialize(decoder: Decoder): ConceptMap.Group.Element.Target.DependsOn {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ConceptMap.Group.Element.Target.DependsOn) {
    val surrogate = ConceptMapGroupElementTargetDependsOnSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
