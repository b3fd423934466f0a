/*
 * Converts an Extension to and from JSON by way of ExtensionSurrogate. Decoding reads a JSON
 * object, removes any resourceType key, unflattens it with FhirJsonTransformer, decodes the
 * surrogate and then calls toModel. Encoding runs the same steps in reverse and ends with flatten.
 * Both directions throw on any encoder or decoder that is not a JSON one.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirJsonTransformer
import dev.ohs.fhir.model.r4.surrogates.ExtensionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object ExtensionSerializer : KSerializer<Extension> {

  internal val surrogateSerializer: KSerializer<ExtensionSurrogate> by lazy { ExtensionSurrogate.serializer() }

  /**
   * These property names go to both flatten and unflatten, so the two directions reshape the same
   * keys.
   */
  private val multiChoiceProperties: List<String> = listOf("value")

  /**
   * Keeps the surrogate descriptor's structure under the name Extension; lazy, so the surrogate
   * serializer is built only on first use.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(
      serialName = "Extension",
      original = surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): Extension {
    val jsonDecoder = decoder as? JsonDecoder ?: error("This serializer only supports JSON decoding")

    // Throws if the element is an array or primitive rather than a JSON object.
    val jsonElement = jsonDecoder.decodeJsonElement().jsonObject

    // Copies into a mutable map so resourceType can be dropped before unflattening and surrogate
    // decoding.
    val jsonObject = jsonElement.mapValuesTo(mutableMapOf()) { it.value }
      .also { it.remove("resourceType") }
      .let { JsonObject(it) }

    val unflattenedJsonObject = FhirJsonTransformer.unflatten(jsonObject, multiChoiceProperties)

    val surrogate: ExtensionSurrogate =
      jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, unflattenedJsonObject)
    val model = surrogate.toModel()

    return model
  }

  override fun serialize(encoder: Encoder, value: Extension) {
    val jsonEncoder = encoder as? JsonEncoder ?: error("This serializer only supports JSON encoding")

    val surrogate = ExtensionSurrogate.fromModel(value)

    val jsonObject = jsonEncoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject

    val flattenedJsonObject = FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties)

    jsonEncoder.encodeJsonElement(flattenedJsonObject)
  }
}
