/*
 * Maps PlanDefinition.AsNeeded through PlanDefinitionAsNeededSurrogate. Decoding reads the
 * surrogate and calls toModel, and encoding builds a surrogate with fromModel and writes it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.surrogates.PlanDefinitionAsNeededSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionAsNeededSerializer : KSerializer<PlanDefinition.AsNeeded> {
    internal val surrogateSerializer by lazy { PlanDefinitionAsNeededSurrogate.serializer() }

    override val descriptor by lazy {
        // Reuses the surrogate's element layout but reports the serial name AsNeeded, so formats
        // see this name rather than the surrogate's.
        SerialDescriptor("AsNeeded", surrogateSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): PlanDefinition.AsNeeded {
        return surrogateSerializer.deserialize(decoder).toModel()
    }

    override fun serialize(
        encoder: Encoder,
        value: PlanDefinition.AsNeeded,
    ) {
        val surrogate = PlanDefinitionAsNeededSurrogate.fromModel(value)
        surrogateSerializer.serialize(encoder, surrogate)
    }
}
