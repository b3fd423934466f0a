/*
 * Serializes ConceptMap.Group.Element.Target.Property.Value through
 * ConceptMapGroupElementTargetPropertyValueSurrogate, whose generated serializer does the reading
 * and writing with the decoder or encoder as passed in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.surrogates.ConceptMapGroupElementTargetPropertyValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapGroupElementTargetPropertyValueSerializer : KSerializer<ConceptMap.Group.Element.Target.Property.Value> {
  internal val surrogateSerializer by lazy { ConceptMapGroupElementTargetPropertyValueSurrogate.serializer() }

  /**
   * Exposes the surrogate's elements under the serial name Value; lazy defers creating it until
   * first access.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * toModel runs only after the surrogate has fully decoded.
   */
  override fun deserialize(decoder: Decoder): ConceptMap.Group.Element.Target.Property.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ConceptMap.Group.Element.Target.Property.Value) {
    surrogateSerializer.serialize(encoder, ConceptMapGroupElementTargetPropertyValueSurrogate.fromModel(value))
  }
}
