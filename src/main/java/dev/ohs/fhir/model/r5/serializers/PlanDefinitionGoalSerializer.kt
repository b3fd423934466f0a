/*
 * Bridges PlanDefinition.Goal and its surrogate. The surrogate's generated serializer does the
 * field-level work, and this object only converts between the model type and the surrogate type on
 * each side of it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.surrogates.PlanDefinitionGoalSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionGoalSerializer : KSerializer<PlanDefinition.Goal> {
    internal val surrogateSerializer by lazy { PlanDefinitionGoalSurrogate.serializer() }

    override val descriptor by lazy {
        SerialDescriptor("Goal", surrogateSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): PlanDefinition.Goal {
        return surrogateSerializer.deserialize(decoder).toModel()
    }

    override fun serialize(
        encoder: Encoder,
        value: PlanDefinition.Goal,
    ) {
        // Conversion has to happen before writing, because surrogateSerializer accepts only
        // PlanDefinitionGoalSurrogate values.
        val surrogate = PlanDefinitionGoalSurrogate.fromModel(value)
        surrogateSerializer.serialize(encoder, surrogate)
    }
}
