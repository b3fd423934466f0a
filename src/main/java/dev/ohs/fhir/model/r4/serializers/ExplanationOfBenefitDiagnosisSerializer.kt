/*
 * Reads and writes ExplanationOfBenefit.Diagnosis as JSON only, through a surrogate and
 * FhirJsonTransformer. Decoding takes the whole JSON object, drops resourceType, unflattens the
 * properties listed in multiChoiceProperties, decodes the surrogate with the active Json instance
 * and converts it with toModel. Encoding runs the reverse path: fromModel, encoding to a
 * JsonObject, flattening the same properties, then writing the element.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.FhirJsonTransformer
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitDiagnosisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object ExplanationOfBenefitDiagnosisSerializer :
  KSerializer<ExplanationOfBenefit.Diagnosis> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitDiagnosisSurrogate.serializer() }

  override val descriptor by lazy {
    SerialDescriptor(
      serialName = "Diagnosis",
      original = surrogateSerializer.descriptor,
    )
  }

  /**
   * Property names handed to both flatten and unflatten, so both directions treat the same keys.
   */
  private val multiChoiceProperties = listOf(
    "diagnosis",
  )

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Diagnosis {
    // Any non-JSON decoder fails here with an IllegalStateException.
    val jsonDecoder = decoder as? JsonDecoder ?: error("This serializer only supports JSON decoding")
    val oldJsonObject = jsonDecoder.decodeJsonElement().jsonObject.toMutableMap()
    oldJsonObject.remove("resourceType")
    val unflattenedJsonObject = FhirJsonTransformer.unflatten(JsonObject(oldJsonObject), multiChoiceProperties)

    // Decodes from the tree with the same Json configuration, because the decoder's input was
    // already consumed above.
    return jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, unflattenedJsonObject).toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Diagnosis) {
    val jsonEncoder = encoder as? JsonEncoder ?: error("This serializer only supports JSON encoding")
    val surrogate = ExplanationOfBenefitDiagnosisSurrogate.fromModel(value)

    val oldJsonObject = jsonEncoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject

    val flattenedJsonObject = FhirJsonTransformer.flatten(oldJsonObject, multiChoiceProperties)

    jsonEncoder.encodeJsonElement(flattenedJsonObject)
  }
}
