/*
 * Delegates serialization of StructureMap.Group.Rule.Target to the generated serializer of
 * StructureMapGroupRuleTargetSurrogate, converting with fromModel when encoding and with toModel
 * after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.surrogates.StructureMapGroupRuleTargetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapGroupRuleTargetSerializer : KSerializer<StructureMap.Group.Rule.Target> {

    internal val surrogateSerializer by lazy { StructureMapGroupRuleTargetSurrogate.serializer() }

    /**
     * Keeps the surrogate's elements but reports the serial name "Target", and reading it forces
     * the lazy surrogateSerializer to initialize.
     */
    override val descriptor by lazy { SerialDescriptor("Target", surrogateSerializer.descriptor) }

    override fun deserialize(decoder: Decoder): StructureMap.Group.Rule.Target {
        return surrogateSerializer.deserialize(decoder).toModel()
    }

    override fun serialize(encoder: Encoder, value: StructureMap.Group.Rule.Target) {
        surrogateSerializer.serialize(encoder, StructureMapGroupRuleTargetSurrogate.fromModel(value))
    }
}
