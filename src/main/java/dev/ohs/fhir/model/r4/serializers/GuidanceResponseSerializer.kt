/*
 * Reads and writes GuidanceResponse as JSON only, using GuidanceResponseSurrogate as the shape its
 * generated serializer understands. When decoding, the raw object first loses its resourceType
 * key. It is then reshaped by FhirJsonTransformer.unflatten for the multi-choice names, decoded
 * into a surrogate and converted to the model. Encoding runs the same steps in reverse with
 * flatten, sharing one lazily made surrogate serializer and name list.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.FhirJsonTransformer
import dev.ohs.fhir.model.r4.GuidanceResponse
import dev.ohs.fhir.model.r4.surrogates.GuidanceResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object GuidanceResponseSerializer : KSerializer<GuidanceResponse> {
  internal val surrogateSerializer by lazy { GuidanceResponseSurrogate.serializer() }

  /**
   * The same list goes to both flatten and unflatten, so encoding and decoding treat "module"
   * alike.
   */
  private val multiChoiceProperties = listOf("module")

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("GuidanceResponse", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): GuidanceResponse {
    // A non-JSON decoder fails here with IllegalStateException from error(), because the steps
    // below work on whole JsonElement trees.
    val jsonDecoder = decoder as? JsonDecoder ?: error("This serializer only supports JSON decoding")
    val rawJsonObject = jsonDecoder.decodeJsonElement().jsonObject.toMutableMap()
    // Removed first, so the surrogate serializer is never handed that key.
    rawJsonObject.remove("resourceType")

    val oldJsonObject = JsonObject(rawJsonObject)
    val unflattenedJsonObject = FhirJsonTransformer.unflatten(oldJsonObject, multiChoiceProperties)
    // Decoding with the decoder's own Json instance applies its configuration to the surrogate as
    // well.
    val surrogate = jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, unflattenedJsonObject)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: GuidanceResponse) {
    val jsonEncoder = encoder as? JsonEncoder ?: error("This serializer only supports JSON encoding")
    val surrogate = GuidanceResponseSurrogate.fromModel(value)
    val oldJsonObject = jsonEncoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    val flattenedJsonObject = FhirJsonTransformer.flatten(oldJsonObject, multiChoiceProperties)

    jsonEncoder.encodeJsonElement(flattenedJsonObject)
  }
}
