/*
 * Converts MedicationRequest.Substitution to and from JSON by way of
 * MedicationRequestSubstitutionSurrogate. Decoding reads the whole element as a JSON object and
 * drops any resourceType key. It then passes the object to FhirJsonTransformer.unflatten with the
 * multi-choice names, decodes the surrogate and maps it to the model with toModel. Encoding runs
 * the opposite path through fromModel and FhirJsonTransformer.flatten. Both directions use the
 * same multiChoiceProperties list.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FhirJsonTransformer
import dev.ohs.fhir.model.r5.MedicationRequest
import dev.ohs.fhir.model.r5.surrogates.MedicationRequestSubstitutionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object MedicationRequestSubstitutionSerializer :
  KSerializer<MedicationRequest.Substitution> {
  /**
   * Created lazily on first use; the descriptor below also reads it, so touching either one builds
   * it.
   */
  internal val surrogateSerializer by lazy { MedicationRequestSubstitutionSurrogate.serializer() }
  // If you add a new multi-choice property, you need to add the property name here.
  private val multiChoiceProperties: List<String> =
    listOf(
      "allowed",
    )

  override fun deserialize(decoder: Decoder): MedicationRequest.Substitution {
    // Only JSON decoders are accepted because the method works on the raw element tree; any other
    // decoder makes error throw IllegalStateException.
    if (decoder !is JsonDecoder) error("This serializer only supports JSON decoding")
    // jsonObject fails if the incoming element is not a JSON object, for example an array or a
    // primitive.
    val jsonObject = decoder.decodeJsonElement().jsonObject.toMutableMap()
    // Removing the key here keeps it away from the transformer and the surrogate decoder; if the
    // key is absent, nothing changes.
    jsonObject.remove("resourceType")
    val oldJsonObject = JsonObject(jsonObject)
    val unflattenedJsonObject =
      FhirJsonTransformer.unflatten(
        obj = oldJsonObject,
        multiChoiceProperties = multiChoiceProperties,
      )

    // Decoding through decoder.json reuses the caller's Json configuration for the surrogate.
    val dataClass: MedicationRequestSubstitutionSurrogate =
      decoder.json.decodeFromJsonElement(
        deserializer = surrogateSerializer,
        element = unflattenedJsonObject,
      )
    return dataClass.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationRequest.Substitution) {
    if (encoder !is JsonEncoder) error("This serializer only supports JSON encoding")
    val surrogateClass = MedicationRequestSubstitutionSurrogate.fromModel(value)
    val jsonElement =
      encoder.json.encodeToJsonElement(
        serializer = surrogateSerializer,
        value = surrogateClass,
      )
    val oldJsonObject = jsonElement.jsonObject
    val flattenedJsonObject =
      FhirJsonTransformer.flatten(
        obj = oldJsonObject,
        multiChoiceProperties = multiChoiceProperties,
      )
    // The flattened object is written as one element in place of the surrogate's own output.
    encoder.encodeJsonElement(flattenedJsonObject)
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Substitution", surrogateSerializer.descriptor)
  }
}
