/*
 * Converts Substance.Ingredient to and from JSON through SubstanceIngredientSurrogate, reshaping
 * the "substance" property with FhirJsonTransformer on each side. Decoding reads the raw object,
 * drops "resourceType", unflattens it, decodes the surrogate with the same Json instance and
 * converts it with toModel. Encoding runs the same steps in reverse: fromModel, encode to a tree,
 * flatten, then write.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.FhirJsonTransformer
import dev.ohs.fhir.model.r4.Substance
import dev.ohs.fhir.model.r4.surrogates.SubstanceIngredientSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object SubstanceIngredientSerializer: KSerializer<Substance.Ingredient> {
    internal val surrogateSerializer by lazy { SubstanceIngredientSurrogate.serializer() }
    /**
     * The same list goes to both unflatten and flatten, which keeps the decoded and encoded shapes
     * of "substance" in step.
     */
    private val multiChoiceProperties = listOf(
        "substance",
    )

    override val descriptor: SerialDescriptor by lazy {
        SerialDescriptor("Ingredient", surrogateSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): Substance.Ingredient {
        // Any non-JSON format fails here with IllegalStateException, because the steps below need
        // the whole JSON tree in memory.
        check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }

        val originalJson = decoder.decodeJsonElement().jsonObject.toMutableMap()
        // Removed so that the key never reaches the surrogate decoder.
        originalJson.remove("resourceType")
        val transformedJson = FhirJsonTransformer.unflatten(JsonObject(originalJson), multiChoiceProperties)
        val surrogate = decoder.json.decodeFromJsonElement(surrogateSerializer, transformedJson)

        return surrogate.toModel()
    }

    override fun serialize(encoder: Encoder, value: Substance.Ingredient) {
        check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }

        val surrogate = SubstanceIngredientSurrogate.fromModel(value)
        val element = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
        val flattenElement = FhirJsonTransformer.flatten(element, multiChoiceProperties)

        encoder.encodeJsonElement(flattenElement)
    }
}
