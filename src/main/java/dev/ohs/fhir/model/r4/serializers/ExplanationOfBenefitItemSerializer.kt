/*
 * Reads and writes ExplanationOfBenefit.Item as JSON by way of its surrogate, and reshapes the
 * choice-type properties between the JSON layout and the surrogate layout. Decoding reads the
 * whole JSON object, drops resourceType, unflattens the listed properties, then decodes the
 * surrogate and maps it to the model. Encoding runs the same steps backwards: model to surrogate,
 * surrogate to a JSON object, then flattening before the object is written.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.FhirJsonTransformer
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object ExplanationOfBenefitItemSerializer : KSerializer<ExplanationOfBenefit.Item> {
  internal val surrogateSerializer by lazy {
    ExplanationOfBenefitItemSurrogate.serializer()
  }

  // Choice-type properties that are flattened in JSON and nested in the surrogate
  private val multiChoiceProperties = listOf(
    "serviced",
    "location",
  )

  override val descriptor by lazy {
    SerialDescriptor("Item", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Item {
    // A non-JSON decoder fails here with IllegalStateException, because the reshaping below works
    // on JSON elements.
    val jsonDecoder = decoder as? JsonDecoder
      ?: throw IllegalStateException("This serializer only supports JSON decoding")

    // The jsonObject accessor throws if the input is an array or a primitive rather than an
    // object.
    val jsonObject = jsonDecoder.decodeJsonElement().jsonObject
    // The map is copied first, so the element that was read is not modified, and removing a key
    // that is absent does nothing.
    val jsonObjectWithoutResourceType = JsonObject(jsonObject.toMutableMap().apply {
      remove("resourceType")
    })

    val unflattenedJson = FhirJsonTransformer.unflatten(jsonObjectWithoutResourceType, multiChoiceProperties)
    // Decoding uses the decoder's own Json instance, so its configuration also applies to the
    // surrogate.
    val surrogate = jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, unflattenedJson)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Item) {
    val jsonEncoder = encoder as? JsonEncoder
      ?: throw IllegalStateException("This serializer only supports JSON encoding")

    val surrogate = ExplanationOfBenefitItemSurrogate.fromModel(value)
    // Encoding uses the encoder's own Json instance so its settings apply, and the result is taken
    // as an object so it can be flattened.
    val json = jsonEncoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject

    val flattenedJson = FhirJsonTransformer.flatten(json, multiChoiceProperties)
    jsonEncoder.encodeJsonElement(flattenedJson)
  }
}
