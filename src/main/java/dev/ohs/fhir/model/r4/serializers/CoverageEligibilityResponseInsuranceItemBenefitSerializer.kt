/*
 * Converts CoverageEligibilityResponse.Insurance.Item.Benefit to and from JSON via
 * CoverageEligibilityResponseInsuranceItemBenefitSurrogate. The input is read whole as a JSON tree
 * so it can be edited before decoding: resourceType is removed and FhirJsonTransformer.unflatten
 * is applied to the two choice properties, allowed and used. Output takes the reverse route,
 * encoding the surrogate to a tree and flattening the same two properties before writing. Only
 * JSON encoders and decoders are accepted.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4.FhirJsonTransformer
import dev.ohs.fhir.model.r4.surrogates.CoverageEligibilityResponseInsuranceItemBenefitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object CoverageEligibilityResponseInsuranceItemBenefitSerializer : KSerializer<CoverageEligibilityResponse.Insurance.Item.Benefit> {
  internal val surrogateSerializer: KSerializer<CoverageEligibilityResponseInsuranceItemBenefitSurrogate> by lazy {
    CoverageEligibilityResponseInsuranceItemBenefitSurrogate.serializer()
  }

  // Properties flattened and unflattened by FhirJsonTransformer
  private val multiChoiceProperties: List<String> = listOf(
    "allowed",
    "used",
  )

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Benefit", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CoverageEligibilityResponse.Insurance.Item.Benefit {
    return if (decoder is JsonDecoder) {
      // Throws if the input is not a JSON object; copying it into a mutable map is what allows the
      // key removal below.
      val obj = decoder.decodeJsonElement().jsonObject.toMutableMap()
      obj.remove("resourceType")
      val unflattened = FhirJsonTransformer.unflatten(JsonObject(obj), multiChoiceProperties)
      val surrogate = decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened)
      surrogate.toModel()
    } else error("This serializer only supports JSON decoding")
  }

  override fun serialize(encoder: Encoder, value: CoverageEligibilityResponse.Insurance.Item.Benefit) {
    // Fails fast with IllegalStateException before any conversion when the encoder is not JSON.
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = CoverageEligibilityResponseInsuranceItemBenefitSurrogate.fromModel(value)
    val json = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    val flattened = FhirJsonTransformer.flatten(json, multiChoiceProperties)
    encoder.encodeJsonElement(flattened)
  }
}
