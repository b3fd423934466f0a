/*
 * Handles annotations in JSON only, and rewrites the element tree around the surrogate serializer.
 * Reading takes the whole object, drops "resourceType", passes the object through
 * FhirJsonTransformer.unflatten and then decodes the surrogate. Writing runs these steps in
 * reverse: it encodes the surrogate to a tree and then flattens it.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.FhirJsonTransformer
import dev.ohs.fhir.model.r4.surrogates.AnnotationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object AnnotationSerializer : KSerializer<Annotation> {
  internal val surrogateSerializer by lazy { AnnotationSurrogate.serializer() }
  /**
   * These are the keys handed to FhirJsonTransformer. Using this one list for both flatten and
   * unflatten keeps reading and writing symmetric.
   */
  private val multiChoiceProperties = listOf("author")

  override val descriptor by lazy { SerialDescriptor("Annotation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Annotation {
    // Any other format fails with IllegalStateException, because the input must be read as a whole
    // tree.
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    val oldJsonObject = decoder.decodeJsonElement().jsonObject.toMutableMap()
    oldJsonObject.remove("resourceType")

    val newJsonObject = JsonObject(oldJsonObject)
    val jsonObject = FhirJsonTransformer.unflatten(newJsonObject, multiChoiceProperties)
    // Decoding through decoder.json applies the caller's Json configuration to the surrogate.
    val surrogate = decoder.json.decodeFromJsonElement(surrogateSerializer, jsonObject)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Annotation) {
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }

    val surrogate = AnnotationSurrogate.fromModel(value)
    val oldJsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    val newJsonObject = FhirJsonTransformer.flatten(oldJsonObject, multiChoiceProperties)
    encoder.encodeJsonElement(newJsonObject)
  }
}
