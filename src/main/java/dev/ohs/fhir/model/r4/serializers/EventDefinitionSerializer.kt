package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.EventDefinition
import dev.ohs.fhir.model.r4.FhirJsonTransformer
import dev.ohs.fhir.model.r4.surrogates.EventDefinitionSurrogate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Works on the JSON tree so it can reshape choice properties, which means only the Json format is
 * supported.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object EventDefinitionSerializer : KSerializer<EventDefinition> {
  internal val surrogateSerializer by lazy { EventDefinitionSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("EventDefinition", surrogateSerializer.descriptor)
  }

  // FHIR choice-type properties appear in JSON as one property per allowed data type, named
  // with the type as a suffix (e.g. subjectCodeableConcept). The surrogate keeps them nested
  // under a single property, so the JSON is unflattened on decoding and flattened on encoding.
  private val multiChoiceProperties = listOf(
    "subject",
  )

  /**
   * The steps must run in this order: drop resourceType, unflatten the choice properties, then
   * decode against the surrogate. The input must be a JSON object, otherwise jsonObject throws.
   */
  override fun deserialize(decoder: Decoder): EventDefinition {
    // Any non-JSON decoder fails here with IllegalStateException.
    val jsonDecoder = decoder as? JsonDecoder
      ?: error("This serializer only supports JSON decoding")

    // Convert the JSON element into a map we can manipulate
    val oldJsonObject = JsonObject(jsonDecoder.decodeJsonElement().jsonObject.toMutableMap().apply {
      // Remove the resourceType element so that we can decode the surrogate directly.
      remove("resourceType")
    })

    // Restore a JsonObject that will work with the surrogate.
    val unflattenedJsonObject = FhirJsonTransformer.unflatten(
      json = oldJsonObject,
      multiChoiceProperties = multiChoiceProperties,
    )

    // Parse the JSON object directly against the surrogate.
    val surrogate = jsonDecoder.json.decodeFromJsonElement(
      deserializer = surrogateSerializer,
      element = unflattenedJsonObject,
    )

    // The caller's Json settings applied to the surrogate decode, since jsonDecoder.json was used.
    return surrogate.toModel()
  }

  /**
   * This reverses deserialize: the model becomes a surrogate, the surrogate becomes a JSON object,
   * and subject is flattened into its type-suffixed properties before writing.
   */
  override fun serialize(encoder: Encoder, value: EventDefinition) {
    // Non-JSON encoders fail here with IllegalStateException.
    val jsonEncoder = encoder as? JsonEncoder
      ?: error("This serializer only supports JSON encoding")

    // Convert the model into its surrogate.
    val surrogate = EventDefinitionSurrogate.fromModel(value)
    // Convert the surrogate into JSON that might not be valid FHIR on its own.
    val oldJsonObject = jsonEncoder.json.encodeToJsonElement(
      serializer = surrogateSerializer,
      value = surrogate,
    ).jsonObject

    // Transform the surrogate payload into valid FHIR JSON.
    val flattenedJsonObject = FhirJsonTransformer.flatten(
      json = oldJsonObject,
      multiChoiceProperties = multiChoiceProperties,
    )

    // Push the payload into the writable encoder
    jsonEncoder.encodeJsonElement(flattenedJsonObject)
  }
}
