/*
 * Reads and writes Substance.Ingredient as JSON only, going through SubstanceIngredientSurrogate.
 * Decoding drops any resourceType key, passes the object through FhirJsonTransformer.unflatten
 * with the substance property list, decodes the result into the surrogate and converts that to the
 * model. Encoding runs the same path backwards: model to surrogate, surrogate to a JSON object,
 * flatten with the same list, then write.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FhirJsonTransformer
import dev.ohs.fhir.model.r5.Substance
import dev.ohs.fhir.model.r5.surrogates.SubstanceIngredientSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object SubstanceIngredientSerializer : KSerializer<Substance.Ingredient> {
  internal val surrogateSerializer by lazy { SubstanceIngredientSurrogate.serializer() }
  /**
   * Holds the property names given to both flatten and unflatten, so both directions pass the same
   * names.
   */
  private val multiChoiceProperties = listOf("substance")
  /**
   * Wraps the surrogate's descriptor under the serial name Ingredient, built on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Ingredient", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Substance.Ingredient {
    // A decoder that is not JSON fails at once with IllegalStateException, because every later
    // step works on JSON elements.
    val jsonDecoder =
      decoder as? JsonDecoder ?: error("This serializer only supports JSON decoding")
    return jsonDecoder.decodeJsonElement().jsonObject
      .toMutableMap()
      .apply { remove("resourceType") }
      .let { JsonObject(it) }
      .let { FhirJsonTransformer.unflatten(it, multiChoiceProperties) }
      .let { jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, it) }
      .toModel()
  }

  override fun serialize(encoder: Encoder, value: Substance.Ingredient) {
    val jsonEncoder = encoder as? JsonEncoder ?: error("This serializer only supports JSON encoding")
    val surrogate = SubstanceIngredientSurrogate.fromModel(value)
    jsonEncoder.json
      .encodeToJsonElement(surrogateSerializer, surrogate)
      .let { it.jsonObject }
      .let { FhirJsonTransformer.flatten(it, multiChoiceProperties) }
      .also { jsonEncoder.encodeJsonElement(it) }
  }
}
