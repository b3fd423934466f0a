/*
 * Handles SubstanceDefinition.Property in JSON only, routing data through
 * SubstanceDefinitionPropertySurrogate. Decoding reads the raw JSON object and drops any
 * resourceType key. It then passes the object to FhirJsonTransformer.unflatten with the names in
 * multiChoiceProperties, decodes the result as a surrogate and converts it with toModel. Encoding
 * reverses this: the surrogate from fromModel is encoded to a JSON object, passed through
 * FhirJsonTransformer.flatten with the same names, and written out.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FhirJsonTransformer
import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.surrogates.SubstanceDefinitionPropertySurrogate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Custom serializer for [SubstanceDefinition.Property].
 *
 * @suppress Exclude from public API documentation.
 */
@OptIn(ExperimentalSerializationApi::class)
object SubstanceDefinitionPropertySerializer : KSerializer<SubstanceDefinition.Property> {
  internal val surrogateSerializer by lazy { SubstanceDefinitionPropertySurrogate.serializer() }

  /**
   * Both directions use this one list, so a name added here changes reading and writing alike.
   */
  private val multiChoiceProperties: List<String> = listOf("value")

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(
      "Property",
      surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): SubstanceDefinition.Property {
    // Any non-JSON decoder fails here with IllegalStateException, because the element-level
    // reshaping below needs a JsonDecoder.
    val jsonDecoder = decoder as? JsonDecoder ?: error("This serializer only supports JSON decoding")
    val oldJsonObject = jsonDecoder.decodeJsonElement().jsonObject.minus("resourceType").let { JsonObject(it) }
    val newJsonObject = FhirJsonTransformer.unflatten(oldJsonObject, multiChoiceProperties)
    return jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, newJsonObject).toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: SubstanceDefinition.Property,
  ) {
    val jsonEncoder = encoder as? JsonEncoder ?: error("This serializer only supports JSON encoding")
    val oldJsonObject =
      jsonEncoder.json
        .encodeToJsonElement(surrogateSerializer, SubstanceDefinitionPropertySurrogate.fromModel(value))
        .jsonObject
    val newJsonObject = FhirJsonTransformer.flatten(oldJsonObject, multiChoiceProperties)
    jsonEncoder.encodeJsonElement(newJsonObject)
  }
}
