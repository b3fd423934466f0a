/*
 * Serializes ActivityDefinition.Product with kotlinx.serialization by way of
 * ActivityDefinitionProductSurrogate. Encoding maps the model with fromModel, and decoding reads a
 * surrogate and calls toModel, so changes to the encoded fields belong in the surrogate.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ActivityDefinition
import dev.ohs.fhir.model.r4b.surrogates.ActivityDefinitionProductSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivityDefinitionProductSerializer : KSerializer<ActivityDefinition.Product> {
    internal val surrogateSerializer by lazy { ActivityDefinitionProductSurrogate.serializer() }

    /**
     * Uses the simple serial name Product and the element structure of the surrogate's descriptor.
     */
    override val descriptor by lazy { SerialDescriptor("Product", surrogateSerializer.descriptor) }

    override fun deserialize(decoder: Decoder): ActivityDefinition.Product =
    surrogateSerializer.deserialize(decoder).toModel()

    /**
     * The surrogate built by fromModel is created for each call and passed straight to the
     * encoder.
     */
    override fun serialize(encoder: Encoder, value: ActivityDefinition.Product) =
    surrogateSerializer.serialize(encoder, ActivityDefinitionProductSurrogate.fromModel(value))
}
