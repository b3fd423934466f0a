/*
 * Reads and writes ExplanationOfBenefit.Accident as JSON only, via
 * ExplanationOfBenefitAccidentSurrogate. Decoding takes the raw object, removes resourceType,
 * unflattens the choice properties listed in multiChoiceProperties with FhirJsonTransformer, then
 * decodes the surrogate and calls toModel. Encoding reverses the order: fromModel, encode the
 * surrogate to a tree, flatten it, then write it.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit.Accident
import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitAccidentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object ExplanationOfBenefitAccidentSerializer : KSerializer<Accident> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitAccidentSurrogate.serializer() }
  override val descriptor by lazy {
    SerialDescriptor(serialName = "Accident", original = surrogateSerializer.descriptor)
  }

  /** Names of the choice-type properties that are flattened in the JSON form. */
  private val multiChoiceProperties: List<String> = listOf("location")

  override fun deserialize(decoder: Decoder): Accident {
    // Any non-JSON decoder fails here with IllegalStateException, because the reshaping below
    // works on JsonElement trees.
    val jsonDecoder = decoder as? JsonDecoder ?: error("This serializer only supports JSON decoding")

    // Dropping resourceType keeps that key out of the surrogate decode. jsonObject throws if the
    // input is not a JSON object.
    val oldJsonObject = jsonDecoder.decodeJsonElement().jsonObject.toMutableMap().also { it.remove("resourceType") }.let { JsonObject(it) }

    val unflattenedJsonObject = FhirJsonTransformer.unflatten(jsonObject = oldJsonObject, multiChoiceProperties = multiChoiceProperties)

    // Decodes with the caller's Json instance, so its configuration also applies to the surrogate.
    val surrogate = jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, unflattenedJsonObject)

    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Accident) {
    // Fails the same way for non-JSON encoders.
    val jsonEncoder = encoder as? JsonEncoder ?: error("This serializer only supports JSON encoding")

    val surrogate = ExplanationOfBenefitAccidentSurrogate.fromModel(value)
    // The surrogate is encoded to an in-memory tree first, so flatten can rewrite it before
    // anything reaches the output.
    val oldJsonObject = jsonEncoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject

    val flattenedJsonObject = FhirJsonTransformer.flatten(jsonObject = oldJsonObject, multiChoiceProperties = multiChoiceProperties)

    jsonEncoder.encodeJsonElement(flattenedJsonObject)
  }
}
