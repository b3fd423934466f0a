package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.MedicationRequest
import dev.ohs.fhir.model.r4b.surrogates.MedicationRequestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Serializer for [MedicationRequest].
 *
 * This serializer handles the conversion of [MedicationRequest] models to and from their
 * JSON representations, specifically handling the FHIR choice types (reported[x], medication[x]).
 */
object MedicationRequestSerializer : KSerializer<MedicationRequest> {
  /**
   * The surrogate serializer used internally to handle the actual serialization logic.
   */
  internal val surrogateSerializer: KSerializer<MedicationRequestSurrogate> by lazy {
    // Created on first access rather than when the object is initialised.
    MedicationRequestSurrogate.serializer()
  }

  /**
   * List of property names that represent choice types in MedicationRequest.
   * These properties can have multiple possible data types.
   */
  private val multiChoiceProperties =
    listOf(
      "reported",
      "medication",
    )

  /**
   * Exposes the surrogate's element layout under the name "MedicationRequest". It is lazy because
   * it reads the surrogate serializer, which is itself built lazily.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MedicationRequest", surrogateSerializer.descriptor)
  }

  /**
   * Deserializes a [MedicationRequest] from JSON.
   *
   * This method performs the following steps:
   * 1. Extracts the JSON object from the decoder
   * 2. Removes the resourceType field
   * 3. Unflattens choice type properties
   * 4. Decodes using the surrogate serializer
   * 5. Converts the surrogate to a model
   */
  override fun deserialize(decoder: Decoder): MedicationRequest {
    // Only JSON is supported because choice handling rewrites the JsonObject tree. Any other
    // decoder fails here with IllegalStateException, and input that is not a JSON object fails at
    // the jsonObject call below.
    val jsonDecoder =
      decoder as? JsonDecoder ?: error("This serializer only supports JSON decoding")

    // Decode to JsonObject
    val jsonObject = jsonDecoder.decodeJsonElement().jsonObject

    // Remove resourceType field before deserialization
    val jsonObjectWithoutResourceType =
      jsonObject.toMutableMap().apply { remove("resourceType") }.let { JsonObject(it) }

    // Unflatten choice types if any
    val unflattenedJsonObject =
      FhirJsonTransformer.unflatten(
        jsonObject = jsonObjectWithoutResourceType,
        multiChoiceProperties = multiChoiceProperties,
      )

    // Decode to surrogate and convert to model
    val surrogate = jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, unflattenedJsonObject)
    // The surrogate was decoded with jsonDecoder.json, so that Json instance's configuration
    // applies to the rewritten object before toModel() builds the model.
    return surrogate.toModel()
  }

  /**
   * Serializes a [MedicationRequest] to JSON.
   *
   * This method performs the following steps:
   * 1. Converts the model to a surrogate
   * 2. Encodes the surrogate to a JSON object
   * 3. Flattens choice type properties
   * 4. Encodes the result to the output
   */
  override fun serialize(encoder: Encoder, value: MedicationRequest) {
    // The surrogate is encoded to a whole JsonObject first so flatten can give choice keys their
    // FHIR type suffix, e.g. medicationReference or reportedBoolean, before anything reaches the
    // output.
    val jsonEncoder =
      encoder as? JsonEncoder ?: error("This serializer only supports JSON encoding")

    // Convert model to surrogate
    val surrogate = MedicationRequestSurrogate.fromModel(value)

    // Encode to JsonObject
    val rawJsonObject =
      jsonEncoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject

    // Flatten choice types if any
    val flattenedJsonObject =
      FhirJsonTransformer.flatten(
        jsonObject = rawJsonObject,
        multiChoiceProperties = multiChoiceProperties,
      )

    // Encode the flattened object to the output
    jsonEncoder.encodeJsonElement(flattenedJsonObject)
  }
}
