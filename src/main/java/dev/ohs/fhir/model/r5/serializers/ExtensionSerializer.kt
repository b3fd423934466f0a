package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirJsonTransformer
import dev.ohs.fhir.model.r5.surrogates.ExtensionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * A custom serializer for [Extension] instances that delegates serialization and deserialization to
 * a surrogate serializer, [ExtensionSurrogate].
 *
 * This serializer handles the conversion between the [Extension] data class and its surrogate
 * representation, enabling custom serialization logic without altering the original data structure.
 *
 * @see Serializable
 */
internal object ExtensionSerializer : KSerializer<Extension> {
  internal val surrogateSerializer by lazy { ExtensionSurrogate.serializer() }

  /**
   * Choice-type prefixes handed to FhirJsonTransformer; flatten and unflatten must get the same
   * list or written JSON will not read back.
   */
  private val multiChoiceProperties = listOf("value")

  /** The surrogate's layout under the serial name "Extension", the JSON object written below. */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(
      "Extension",
      surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): Extension {
    // Non-JSON formats fail with IllegalStateException, since the transform needs a JsonObject
    // tree.
    val jsonDecoder: JsonDecoder =
      decoder as? JsonDecoder ?: error("This serializer only supports JSON decoding")

    // Convert the JSON object to a mutable map and remove the "resourceType"
    val mutableMap = jsonDecoder.decodeJsonElement().jsonObject.toMutableMap()
    mutableMap.remove("resourceType")
    // jsonObject above throws IllegalArgumentException when the input is not a JSON object.
    val jsonObject = JsonObject(mutableMap)

    // Unflattening happens before surrogate decoding, the mirror of serialize, where flattening
    // follows surrogate encoding.
    val transformedMap =
      FhirJsonTransformer.unflatten(obj = jsonObject, multiChoiceProperties = multiChoiceProperties)

    // Decode the transformed map using the surrogate serializer
    return jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, transformedMap).toModel()
  }

  override fun serialize(encoder: Encoder, value: Extension) {
    val jsonEncoder: JsonEncoder =
      encoder as? JsonEncoder ?: error("This serializer only supports JSON encoding")

    // Order matters: model to surrogate, surrogate to JSON tree, then flatten; flattening works on
    // the tree, not the model.
    val surrogateInstance: ExtensionSurrogate = ExtensionSurrogate.fromModel(value)

    // Decoding through jsonEncoder.json keeps the caller's Json settings for the surrogate.
    val jsonObject: JsonObject =
      jsonEncoder.json.encodeToJsonElement(surrogateSerializer, surrogateInstance).jsonObject

    // Flatten the JSON structure before encoding
    val transformedJsonElement =
      FhirJsonTransformer.flatten(obj = jsonObject, multiChoiceProperties = multiChoiceProperties)

    // Encode the transformed JSON object into the JSON encoder
    jsonEncoder.encodeJsonElement(transformedJsonElement)
  }
}
