/*
 * Encodes and decodes a Library through LibrarySurrogate, for JSON only.
 * FhirJsonTransformer.flatten rewrites the surrogate's JsonObject for the names in
 * multiChoiceProperties, and decoding runs unflatten with the same list before the surrogate is
 * read.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.Library
import dev.ohs.fhir.model.r4b.surrogates.LibrarySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object LibrarySerializer : KSerializer<Library> {
  internal val surrogateSerializer: KSerializer<LibrarySurrogate> by lazy {
    LibrarySurrogate.serializer()
  }
  /**
   * subject is the one name passed to both flatten and unflatten.
   */
  private val multiChoiceProperties = listOf("subject")
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(serialName = "Library", surrogateSerializer.descriptor)
  }

  override fun serialize(encoder: Encoder, value: Library) {
    // Throws IllegalStateException for non-JSON encoders, since the steps below need encoder.json.
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }

    val jsonObject = LibrarySurrogate.fromModel(value).let { surrogate ->
      val oldSerializationResult = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
      FhirJsonTransformer.flatten(jsonObject = oldSerializationResult, multiChoiceProperties)
    }

    encoder.encodeJsonElement(jsonObject)
  }

  override fun deserialize(decoder: Decoder): Library {
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }

    // resourceType is dropped from a mutable copy, so neither unflatten nor the surrogate decoder
    // sees that key.
    val jsonObject = decoder.decodeJsonElement().jsonObject.toMutableMap().also { oldJsonObject ->
      oldJsonObject.remove(key = "resourceType")
    }.let { oldJsonObject ->
      val toJsonObject = JsonObject(oldJsonObject)
      FhirJsonTransformer.unflatten(jsonObject = toJsonObject, multiChoiceProperties = multiChoiceProperties)
    }
    // Uses the caller's Json instance, so its configuration applies to the surrogate's fields.
    val surrogate = decoder.json.decodeFromJsonElement(surrogateSerializer, jsonObject)

    return surrogate.toModel()
  }
}
