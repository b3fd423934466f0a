/*
 * Converts ConditionDefinition.Precondition.Value through its surrogate: decoding reads a
 * surrogate and calls toModel, while encoding calls fromModel and writes the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ConditionDefinition
import dev.ohs.fhir.model.r5.surrogates.ConditionDefinitionPreconditionValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConditionDefinitionPreconditionValueSerializer : KSerializer<ConditionDefinition.Precondition.Value> {
  /**
   * Lazy, so the generated surrogate serializer is fetched only when a member first needs it.
   */
  internal val surrogateSerializer by lazy { ConditionDefinitionPreconditionValueSurrogate.serializer() }

  /**
   * Same element layout as the surrogate, renamed "Value".
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ConditionDefinition.Precondition.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ConditionDefinition.Precondition.Value) {
    surrogateSerializer.serialize(encoder, ConditionDefinitionPreconditionValueSurrogate.fromModel(value))
  }
}
