/*
 * Converts ExplanationOfBenefit.BenefitBalance.Financial values to and from JSON through a
 * surrogate type and FhirJsonTransformer. Reading takes the whole JSON object and drops any
 * resourceType key. It passes the result to unflatten with multiChoiceProperties, decodes the
 * surrogate and turns it into the model with toModel. Writing runs the same steps in reverse:
 * fromModel, encoding of the surrogate, then flatten with the same names.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitBenefitBalanceFinancialSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object ExplanationOfBenefitBenefitBalanceFinancialSerializer : KSerializer<ExplanationOfBenefit.BenefitBalance.Financial> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitBenefitBalanceFinancialSurrogate> by lazy { ExplanationOfBenefitBenefitBalanceFinancialSurrogate.serializer() }

  /**
   * Names handed to both unflatten and flatten. Because one list feeds both directions, editing it
   * changes reading and writing together.
   */
  private val multiChoiceProperties = listOf("allowed", "used")

  /**
   * Reuses the surrogate's element layout under the serial name Financial. The descriptor is built
   * lazily on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Financial", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.BenefitBalance.Financial {
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    // Removes resourceType if present, so {"resourceType":"X","id":"1"} becomes {"id":"1"}. A
    // missing key leaves the object unchanged. jsonObject throws IllegalArgumentException when the
    // input is not a JSON object.
    val jsonObject = JsonObject(decoder.decodeJsonElement().jsonObject - "resourceType")
    val unflattened = FhirJsonTransformer.unflatten(jsonObject, multiChoiceProperties)
    // Decoding runs through decoder.json, so the caller's Json configuration applies to the
    // surrogate.
    return decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened).toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.BenefitBalance.Financial) {
    // check throws IllegalStateException for any non-JSON encoder before fromModel is called.
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = ExplanationOfBenefitBenefitBalanceFinancialSurrogate.fromModel(value)
    val jsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    encoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
