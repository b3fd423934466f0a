/*
 * Reads and writes Ingredient.Substance.Strength through the surrogate's generated serializer, but
 * only as JSON. On input the raw object is first reshaped by FhirJsonTransformer.unflatten, and on
 * output the surrogate's JSON is passed through FhirJsonTransformer.flatten. Both directions take
 * the same property list.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FhirJsonTransformer
import dev.ohs.fhir.model.r5.Ingredient
import dev.ohs.fhir.model.r5.surrogates.IngredientSubstanceStrengthSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object IngredientSubstanceStrengthSerializer : KSerializer<Ingredient.Substance.Strength> {
  internal val surrogateSerializer by lazy { IngredientSubstanceStrengthSurrogate.serializer() }

  /**
   * Passed to both unflatten and flatten, so adding or removing a name changes reading and writing
   * alike.
   */
  private val multiChoiceProperties = listOf("presentation", "concentration")

  override val descriptor by lazy { SerialDescriptor("Strength", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Ingredient.Substance.Strength {
    // A decoder that is not a JsonDecoder stops here with IllegalStateException, because the steps
    // below need the input as a JSON tree.
    val jsonDecoder: JsonDecoder =
      decoder as? JsonDecoder ?: error("This serializer only supports JSON decoding")
    // jsonObject throws IllegalArgumentException when the input is not a JSON object, for example
    // an array.
    val mutableMap = jsonDecoder.decodeJsonElement().jsonObject.toMutableMap()
    // A resourceType key is dropped so it is never handed to the surrogate decoder.
    mutableMap.remove("resourceType")
    val transformed = FhirJsonTransformer.unflatten(JsonObject(mutableMap), multiChoiceProperties)
    // Decoding goes through the decoder's own Json instance, so its settings also govern the
    // surrogate decode.
    return jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, transformed).toModel()
  }

  override fun serialize(encoder: Encoder, value: Ingredient.Substance.Strength) {
    val jsonEncoder: JsonEncoder =
      encoder as? JsonEncoder ?: error("This serializer only supports JSON encoding")
    val surrogate = IngredientSubstanceStrengthSurrogate.fromModel(value)
    // The surrogate must encode to a JSON object, or jsonObject throws before flatten runs.
    val jsonObject = jsonEncoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    jsonEncoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
