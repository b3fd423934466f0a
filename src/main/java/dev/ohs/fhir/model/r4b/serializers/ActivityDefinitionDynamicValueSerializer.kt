/*
 * Serializes ActivityDefinition.DynamicValue through ActivityDefinitionDynamicValueSurrogate.
 * serialize maps the model to a surrogate with fromModel and encodes it, and deserialize decodes a
 * surrogate and rebuilds the model with toModel, so the surrogate defines the encoded fields.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ActivityDefinition
import dev.ohs.fhir.model.r4b.surrogates.ActivityDefinitionDynamicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivityDefinitionDynamicValueSerializer : KSerializer<ActivityDefinition.DynamicValue> {
    internal val surrogateSerializer by lazy { ActivityDefinitionDynamicValueSurrogate.serializer() }

    /**
     * The serial name is the nested class's simple name DynamicValue, not a name qualified by
     * ActivityDefinition.
     */
    override val descriptor by lazy { SerialDescriptor("DynamicValue", surrogateSerializer.descriptor) }

    /**
     * Decoding is two steps: the surrogate serializer reads the fields, then toModel builds the
     * nested model.
     */
    override fun deserialize(decoder: Decoder): ActivityDefinition.DynamicValue =
    surrogateSerializer.deserialize(decoder).toModel()

    override fun serialize(encoder: Encoder, value: ActivityDefinition.DynamicValue) =
    surrogateSerializer.serialize(encoder, ActivityDefinitionDynamicValueSurrogate.fromModel(value))
}
