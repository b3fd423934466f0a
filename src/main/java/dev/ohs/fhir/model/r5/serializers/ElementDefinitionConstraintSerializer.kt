/*
 * Converts ElementDefinition.Constraint to and from any kotlinx format through
 * ElementDefinitionConstraintSurrogate. Decoding reads a surrogate and turns it into the model
 * with toModel. Encoding builds a surrogate with fromModel and writes that instead.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.surrogates.ElementDefinitionConstraintSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionConstraintSerializer : KSerializer<ElementDefinition.Constraint> {
  /**
   * Built on first access by lazy, which synchronizes by default, so concurrent first callers get
   * one shared instance.
   */
  internal val surrogateSerializer by lazy { ElementDefinitionConstraintSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Constraint", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ElementDefinition.Constraint =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ElementDefinition.Constraint) {
    surrogateSerializer.serialize(encoder, ElementDefinitionConstraintSurrogate.fromModel(value))
  }
}
