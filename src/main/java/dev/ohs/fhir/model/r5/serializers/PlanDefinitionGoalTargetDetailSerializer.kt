/*
 * Handles the nested PlanDefinition.Goal.Target.Detail type by round-tripping it through
 * PlanDefinitionGoalTargetDetailSurrogate. Decoding reads a surrogate and converts it with
 * toModel, and encoding converts with fromModel before writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.surrogates.PlanDefinitionGoalTargetDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionGoalTargetDetailSerializer : KSerializer<PlanDefinition.Goal.Target.Detail> {
    internal val surrogateSerializer by lazy { PlanDefinitionGoalTargetDetailSurrogate.serializer() }

    override val descriptor by lazy {
        // The serial name is the short Detail rather than the full nested path, and the structure
        // is taken unchanged from the surrogate descriptor.
        SerialDescriptor("Detail", surrogateSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): PlanDefinition.Goal.Target.Detail {
        return surrogateSerializer.deserialize(decoder).toModel()
    }

    override fun serialize(
        encoder: Encoder,
        value: PlanDefinition.Goal.Target.Detail,
    ) {
        val surrogate = PlanDefinitionGoalTargetDetailSurrogate.fromModel(value)
        surrogateSerializer.serialize(encoder, surrogate)
    }
}
