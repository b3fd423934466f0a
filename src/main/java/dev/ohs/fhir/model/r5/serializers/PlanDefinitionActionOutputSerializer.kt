/*
 * Handles PlanDefinition.Action.Output through PlanDefinitionActionOutputSurrogate. Writing
 * converts the value with fromModel and delegates, and reading delegates and converts the result
 * with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.surrogates.PlanDefinitionActionOutputSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActionOutputSerializer : KSerializer<PlanDefinition.Action.Output> {
  /**
   * Deferred until first needed and then reused.
   */
  internal val surrogateSerializer by lazy { PlanDefinitionActionOutputSurrogate.serializer() }

  /**
   * Keeps the surrogate's layout and names it "Output".
   */
  override val descriptor by lazy { SerialDescriptor("Output", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PlanDefinition.Action.Output =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PlanDefinition.Action.Output) {
    surrogateSerializer.serialize(encoder, PlanDefinitionActionOutputSurrogate.fromModel(value))
  }
}
