/*
 * Converts StructureMap to and from JSON through StructureMapSurrogate, whose generated serializer
 * does the field work. Reading takes the whole JSON object, drops resourceType, runs
 * FhirJsonTransformer.unflatten with the multi-choice property names, decodes the surrogate and
 * calls toModel. Writing reverses this with fromModel and flatten. Only JSON encoders and decoders
 * are accepted.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FhirJsonTransformer
import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.surrogates.StructureMapSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object StructureMapSerializer : KSerializer<StructureMap> {
    internal val surrogateSerializer:
            KSerializer<StructureMapSurrogate> by lazy {
        StructureMapSurrogate.serializer()
    }

    /**
     * Passed to both transformer calls, so decoding and encoding treat the same properties.
     */
    private val multiChoiceProperties = listOf(
        "versionAlgorithm"
    )

    override val descriptor: SerialDescriptor by lazy {
        SerialDescriptor(
            serialName = "StructureMap",
            original = surrogateSerializer.descriptor
        )
    }

    override fun deserialize(decoder: Decoder): StructureMap {
        // The transformer step needs a JsonElement, so any other decoder fails here with
        // IllegalStateException.
        val jsonDecoder = decoder as? JsonDecoder ?: throw IllegalStateException("This serializer only supports JSON decoding")
        val jsonElement = jsonDecoder.decodeJsonElement().jsonObject

        // Copies into a new map, leaving the parsed object untouched, and drops resourceType
        // before the surrogate decode; if the key is absent, remove does nothing.
        val beforeJsonElement = buildMap {
            putAll(jsonElement)
            remove("resourceType")
        }.let { JsonObject(it) }

        val afterJsonElement = FhirJsonTransformer.unflatten(beforeJsonElement, multiChoiceProperties)
        val surrogate = jsonDecoder.json
            .decodeFromJsonElement(surrogateSerializer, afterJsonElement)
        return surrogate.toModel()
    }

    override fun serialize(encoder: Encoder, value: StructureMap) {
        val jsonEncoder = encoder as? JsonEncoder ?: throw IllegalStateException("This serializer only supports JSON encoding")

        val surrogate = StructureMapSurrogate.fromModel(value)
        val beforeJsonElement = jsonEncoder
            .json
            .encodeToJsonElement(surrogateSerializer, surrogate)
            .jsonObject
        val afterJsonElement = FhirJsonTransformer.flatten(beforeJsonElement, multiChoiceProperties)
        jsonEncoder.encodeJsonElement(afterJsonElement)
    }
}
