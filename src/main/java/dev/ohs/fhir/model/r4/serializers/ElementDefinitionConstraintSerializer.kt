/*
 * Serializes ElementDefinition.Constraint by mapping it to ElementDefinitionConstraintSurrogate
 * and letting that class's generated serializer do the encoding. Decoding reverses the path,
 * reading a surrogate and then calling toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.surrogates.ElementDefinitionConstraintSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionConstraintSerializer : KSerializer<ElementDefinition.Constraint> {
  /**
   * Generated serializer shared by the descriptor, serialize and deserialize. It is created once,
   * on first access.
   */
  internal val surrogateSerializer by lazy { ElementDefinitionConstraintSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Constraint", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ElementDefinition.Constraint {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ElementDefinition.Constraint) {
    surrogateSerializer.serialize(encoder, ElementDefinitionConstraintSurrogate.fromModel(value))
  }
}
