/*
 * Reads and writes Annotation as JSON only, reshaping the JSON tree around a surrogate. Decoding
 * drops any resourceType key, unflattens the object for the names in multiChoiceProperties, then
 * decodes an AnnotationSurrogate and converts it with toModel. Encoding runs in reverse: fromModel
 * builds the surrogate, which is encoded to a JSON object, flattened and written out.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.surrogates.AnnotationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object AnnotationSerializer : KSerializer<Annotation> {
  internal val surrogateSerializer: KSerializer<AnnotationSurrogate> by lazy {
    AnnotationSurrogate.serializer()
  }

  /**
   * Both flatten and unflatten read this one list, so any name added or removed here changes both
   * directions together.
   */
  private val multiChoiceProperties = listOf("author")

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Annotation", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Annotation {
    // Any non-JSON decoder stops here with IllegalStateException, because the tree rewriting below
    // needs a JsonDecoder.
    val jsonDecoder = decoder as? JsonDecoder ?: error("This serializer only supports JSON decoding")
    // jsonObject throws if the element is not a JSON object, and the copy to a mutable map lets a
    // key be removed.
    val oldJsonObject = jsonDecoder.decodeJsonElement().jsonObject.toMutableMap()
    oldJsonObject.remove("resourceType")
    val unflattenedJsonObject = FhirJsonTransformer.unflatten(JsonObject(oldJsonObject), multiChoiceProperties)
    return jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, unflattenedJsonObject).toModel()
  }

  override fun serialize(encoder: Encoder, value: Annotation) {
    // Encoding has the same restriction, so a non-JSON format fails with IllegalStateException.
    val jsonEncoder = encoder as? JsonEncoder ?: error("This serializer only supports JSON encoding")
    val oldJsonObject =
      jsonEncoder.json.encodeToJsonElement(surrogateSerializer, AnnotationSurrogate.fromModel(value)).jsonObject
    val flattenedJsonObject = FhirJsonTransformer.flatten(oldJsonObject, multiChoiceProperties)
    jsonEncoder.encodeJsonElement(flattenedJsonObject)
  }
}
