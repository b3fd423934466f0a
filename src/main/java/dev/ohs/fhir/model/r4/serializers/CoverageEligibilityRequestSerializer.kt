/*
 * Converts CoverageEligibilityRequest to and from JSON through
 * CoverageEligibilityRequestSurrogate, whose generated serializer maps the fields. Decoding takes
 * the whole input as a JSON object, removes resourceType, unflattens the choice properties in
 * multiChoiceProperties, decodes the surrogate and calls toModel. Encoding mirrors it: fromModel,
 * encode to a JSON tree, flatten the same properties, then write the tree. A non-JSON encoder or
 * decoder raises IllegalStateException.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4.FhirJsonTransformer
import dev.ohs.fhir.model.r4.surrogates.CoverageEligibilityRequestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object CoverageEligibilityRequestSerializer : KSerializer<CoverageEligibilityRequest> {
  internal val surrogateSerializer: KSerializer<CoverageEligibilityRequestSurrogate> by lazy {
    CoverageEligibilityRequestSurrogate.serializer()
  }

  // Properties flattened and unflattened by FhirJsonTransformer
  private val multiChoiceProperties: List<String> = listOf(
    "serviced",
  )

  override val descriptor: SerialDescriptor by lazy {
    // Keeps the surrogate's structure under the model's serial name.
    SerialDescriptor("CoverageEligibilityRequest", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CoverageEligibilityRequest {
    return if (decoder is JsonDecoder) {
      val obj = decoder.decodeJsonElement().jsonObject.toMutableMap()
      // Dropped so the surrogate decoder never sees the resource type key.
      obj.remove("resourceType")
      val unflattened = FhirJsonTransformer.unflatten(JsonObject(obj), multiChoiceProperties)
      // Uses the decoder's own Json instance, so its configuration also governs how the surrogate
      // is decoded.
      val surrogate = decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened)
      surrogate.toModel()
    } else error("This serializer only supports JSON decoding")
  }

  override fun serialize(encoder: Encoder, value: CoverageEligibilityRequest) {
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = CoverageEligibilityRequestSurrogate.fromModel(value)
    val json = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    val flattened = FhirJsonTransformer.flatten(json, multiChoiceProperties)
    encoder.encodeJsonElement(flattened)
  }
}
