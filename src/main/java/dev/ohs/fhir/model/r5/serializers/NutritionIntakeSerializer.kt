/*
 * Reads and writes NutritionIntake as JSON only, going through a JsonObject tree. Decoding drops
 * "resourceType", runs FhirJsonTransformer.unflatten with "occurrence" and "reported", and decodes
 * NutritionIntakeSurrogate. Encoding builds the surrogate, encodes it to a tree and runs flatten
 * with the same two names before writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FhirJsonTransformer
import dev.ohs.fhir.model.r5.NutritionIntake
import dev.ohs.fhir.model.r5.surrogates.NutritionIntakeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object NutritionIntakeSerializer : KSerializer<NutritionIntake> {
  internal val surrogateSerializer by lazy { NutritionIntakeSurrogate.serializer() }

  private val multiChoiceProperties = listOf("occurrence", "reported")

  override val descriptor by lazy { SerialDescriptor("NutritionIntake", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionIntake {
    // Any non-JSON decoder ends here with an IllegalStateException from error().
    val jsonDecoder: JsonDecoder =
      decoder as? JsonDecoder ?: error("This serializer only supports JSON decoding")
    val mutableMap = jsonDecoder.decodeJsonElement().jsonObject.toMutableMap()
    // Dropped before unflatten, so neither the transformer nor the surrogate decoder sees it. For
    // example, an object with resourceType and three other keys arrives with only the three.
    mutableMap.remove("resourceType")
    val transformed = FhirJsonTransformer.unflatten(JsonObject(mutableMap), multiChoiceProperties)
    // Uses the decoder's own Json instance, so its configuration also governs decoding of the
    // surrogate.
    return jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, transformed).toModel()
  }

  override fun serialize(encoder: Encoder, value: NutritionIntake) {
    val jsonEncoder: JsonEncoder =
      encoder as? JsonEncoder ?: error("This serializer only supports JSON encoding")
    val surrogate = NutritionIntakeSurrogate.fromModel(value)
    val jsonObject = jsonEncoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    jsonEncoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
