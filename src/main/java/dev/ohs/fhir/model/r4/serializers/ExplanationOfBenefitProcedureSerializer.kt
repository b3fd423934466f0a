/*
 * Reads and writes ExplanationOfBenefit.Procedure as JSON through its surrogate, and reshapes the
 * procedure choice property between the JSON layout and the surrogate layout. Decoding takes the
 * full JSON object, removes resourceType, unflattens, decodes the surrogate and maps it to the
 * model. Encoding maps the model to a surrogate, encodes that to a JSON object and flattens it
 * before writing, which is the reverse order of decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.FhirJsonTransformer
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitProcedureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object ExplanationOfBenefitProcedureSerializer : KSerializer<ExplanationOfBenefit.Procedure> {
  internal val surrogateSerializer by lazy {
    ExplanationOfBenefitProcedureSurrogate.serializer()
  }

  // Choice-type properties that are flattened in JSON and nested in the surrogate
  private val multiChoiceProperties = listOf(
    "procedure",
  )
  /**
   * Shares the serial name Procedure with the nested Procedure_2 serializer, although the two wrap
   * different surrogate descriptors.
   */
  override val descriptor by lazy {
    SerialDescriptor("Procedure", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Procedure {
    // Throws IllegalStateException for any non-JSON decoder, because the steps below need JSON
    // elements.
    val jsonDecoder = decoder as? JsonDecoder
      ?: throw IllegalStateException("This serializer only supports JSON decoding")

    // The jsonObject accessor fails if the input is an array or a primitive instead of an object.
    val jsonObject = jsonDecoder.decodeJsonElement().jsonObject
    // The map is copied so the element that was read stays unchanged, and when resourceType is
    // absent the remove is a no-op.
    val jsonObjectWithoutResourceType = JsonObject(jsonObject.toMutableMap().apply {
      remove("resourceType")
    })

    val unflattenedJson = FhirJsonTransformer.unflatten(jsonObjectWithoutResourceType, multiChoiceProperties)
    // The decoder's own Json instance, with its configuration, is used to decode the surrogate.
    val surrogate = jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, unflattenedJson)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Procedure) {
    val jsonEncoder = encoder as? JsonEncoder
      ?: throw IllegalStateException("This serializer only supports JSON encoding")

    val surrogate = ExplanationOfBenefitProcedureSurrogate.fromModel(value)
    // The encoder's own Json instance is used so its settings apply, and the result is taken as an
    // object before flattening.
    val json = jsonEncoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject

    val flattenedJson = FhirJsonTransformer.flatten(json, multiChoiceProperties)
    jsonEncoder.encodeJsonElement(flattenedJson)
  }
}
