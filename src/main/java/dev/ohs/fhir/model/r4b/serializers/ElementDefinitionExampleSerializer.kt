/*
 * Converts ElementDefinition.Example to and from JSON only, and rejects any other encoder or
 * decoder with IllegalStateException. Reading cleans the incoming object and passes it through
 * FhirJsonTransformer.unflatten before the surrogate serializer decodes it. Writing encodes the
 * surrogate to a JSON object and passes it through FhirJsonTransformer.flatten before emitting it.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.surrogates.ElementDefinitionExampleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object ElementDefinitionExampleSerializer : KSerializer<ElementDefinition.Example> {
  internal val surrogateSerializer by lazy { ElementDefinitionExampleSurrogate.serializer() }
  /**
   * Lists the choice properties handed to the transformer in both directions, which here is only
   * value.
   */
  private val multiChoiceProperties = listOf("value")

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Example", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ElementDefinition.Example {
    val jsonDecoder =
      decoder as? JsonDecoder ?: throw IllegalStateException("This serializer only supports JSON decoding")

    // Throws if the input is not a JSON object, since jsonObject requires one.
    val oldJsonObj = jsonDecoder.decodeJsonElement().jsonObject
    // Drops any resourceType key before the transformer and surrogate see the object.
    val newJsonObj = oldJsonObj.toMutableMap().apply { remove("resourceType") }.let(::JsonObject)
    val unflattenedJsonObj = FhirJsonTransformer.unflatten(newJsonObj, multiChoiceProperties)
    // Decodes with the same Json configuration as the surrounding decoder.
    val surrogate = jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, unflattenedJsonObj)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ElementDefinition.Example) {
    val jsonEncoder =
      encoder as? JsonEncoder ?: throw IllegalStateException("This serializer only supports JSON encoding")

    val surrogate = ElementDefinitionExampleSurrogate.fromModel(value)
    // The surrogate is first encoded to a JSON tree, so flatten can reshape it before anything is
    // written.
    val oldJsonObj = jsonEncoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    val flattenedJsonObj = FhirJsonTransformer.flatten(oldJsonObj, multiChoiceProperties)
    jsonEncoder.encodeJsonElement(flattenedJsonObj)
  }
}
