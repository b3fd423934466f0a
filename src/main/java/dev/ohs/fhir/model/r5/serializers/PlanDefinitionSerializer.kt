/*
 * Reads and writes a whole PlanDefinition resource as JSON only, going through
 * PlanDefinitionSurrogate. On input it strips resourceType and lets FhirJsonTransformer.unflatten
 * reshape the choice-type properties named in multiChoiceProperties. It then decodes the result as
 * a surrogate and converts that to the model. On output it runs the same path backwards: model to
 * surrogate, surrogate to a JsonObject, flatten, then write.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FhirJsonTransformer
import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.surrogates.PlanDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object PlanDefinitionSerializer : KSerializer<PlanDefinition> {
    internal val surrogateSerializer by lazy { PlanDefinitionSurrogate.serializer() }

    // Choice-type properties that are flattened/unflattened in the JSON form
    private val multiChoiceProperties =
        listOf(
            "versionAlgorithm",
            "subject",
            "asNeeded",
        )

    override val descriptor by lazy {
        SerialDescriptor("PlanDefinition", surrogateSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): PlanDefinition {
        // Any non-JSON decoder fails here with IllegalStateException, because the steps below work
        // on JsonElement trees.
        check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
        val jsonObject =
            decoder
                .decodeJsonElement()
                .jsonObject
                .toMutableMap()
                .apply { remove("resourceType") }
                .let { JsonObject(it) }
        val unflattenedJsonObject = FhirJsonTransformer.unflatten(jsonObject, multiChoiceProperties)
        val surrogate = decoder.json.decodeFromJsonElement(surrogateSerializer, unflattenedJsonObject)
        return surrogate.toModel()
    }

    override fun serialize(
        encoder: Encoder,
        value: PlanDefinition,
    ) {
        check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
        val surrogate = PlanDefinitionSurrogate.fromModel(value)
        val jsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
        val flattenedJsonObject = FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties)
        encoder.encodeJsonElement(flattenedJsonObject)
    }
}
