/*
 * Serializes PlanDefinition.Action.Input by delegating to PlanDefinitionActionInputSurrogate's
 * generated serializer. The model is converted with fromModel on write and rebuilt with toModel on
 * read.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.surrogates.PlanDefinitionActionInputSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActionInputSerializer : KSerializer<PlanDefinition.Action.Input> {
  /**
   * Created on first access and shared by all members here.
   */
  internal val surrogateSerializer by lazy { PlanDefinitionActionInputSurrogate.serializer() }

  /**
   * Gives the surrogate's descriptor the serial name "Input".
   */
  override val descriptor by lazy { SerialDescriptor("Input", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PlanDefinition.Action.Input =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PlanDefinition.Action.Input) {
    surrogateSerializer.serialize(encoder, PlanDefinitionActionInputSurrogate.fromModel(value))
  }
}
