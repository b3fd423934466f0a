package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.surrogates.ExtensionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Custom serializer for [Extension] class that flattens and unflattens multiple choice properties
 * during serialization and deserialization.
 *
 * This serializer wraps the surrogate serializer with logic to handle multiple choice properties
 * of FHIR (Fast Healthcare Interoperability Resources) elements.
 *
 * in FHIR, multiple choice properties represent elements that can have different data types
 * depending on the context. For example the `value` element within an `Extension` can be of various data types
 * such as string, integer, boolean, etc.
 *
 */
public object ExtensionSerializer : KSerializer<Extension> {

  internal val surrogateSerializer by lazy { ExtensionSurrogate.serializer() }

  /**
   * Choice property names used by both flatten and unflatten. A name added here changes reading
   * and writing together.
   */
  private val multiChoiceProperties: List<String> = listOf(
    "value"
    )

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(
      serialName = "Extension",
      original = surrogateSerializer.descriptor)
  }

  /**
   * JSON only: the surrogate decoding relies on Json.decodeFromJsonElement, so any other decoder
   * fails the check with IllegalStateException.
   */
  override fun deserialize(decoder: Decoder): Extension {
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }

    // "resourceType" is removed before unflattening, so the surrogate never receives it. All other
    // keys pass through unchanged.
    val oldJsonObject = decoder.decodeJsonElement().jsonObject.toMutableMap().apply { remove("resourceType") }.let(::JsonObject)
    // Must run before surrogate decoding, since the surrogate reads the unflattened shape of the
    // choice properties.
    val unflattenedJsonObject = FhirJsonTransformer.unflatten(oldJsonObject, multiChoiceProperties)
    val surrogate = decoder.json.decodeFromJsonElement(surrogateSerializer, unflattenedJsonObject)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Extension) {
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }

    val surrogate = ExtensionSurrogate.fromModel(value)
    val oldJsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    // Mirrors the unflatten step in deserialize and runs only after surrogate encoding, so the
    // same names in multiChoiceProperties are handled in both directions.
    val flattenedJsonObject = FhirJsonTransformer.flatten(oldJsonObject, multiChoiceProperties)
    encoder.encodeJsonElement(flattenedJsonObject)
  }
}
