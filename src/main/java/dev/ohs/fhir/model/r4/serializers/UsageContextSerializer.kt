/*
 * Reads and writes UsageContext as JSON only, passing through UsageContextSurrogate and reshaping
 * the value property with FhirJsonTransformer. Decoding copies the JSON object, removes
 * resourceType, unflattens it and decodes the surrogate with the decoder's Json instance. Encoding
 * reverses this: surrogate to JSON object, flatten, write. A non-JSON decoder or encoder raises
 * IllegalStateException.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.FhirJsonTransformer
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.surrogates.UsageContextSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object UsageContextSerializer : KSerializer<UsageContext> {
  internal val surrogateSerializer: KSerializer<UsageContextSurrogate> by lazy {
    UsageContextSurrogate.serializer()
  }
  // Properties flattened and unflattened by FhirJsonTransformer
  private val multiChoiceProperties: List<String> = listOf(
            "value",
          )
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("UsageContext", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): UsageContext {
    return if (decoder is JsonDecoder) {
      // jsonObject throws if the element is not an object. The copy is mutable so resourceType can
      // be removed.
      val obj = decoder.decodeJsonElement().jsonObject.toMutableMap()
      // resourceType is stripped before unflattening, so the surrogate never sees that key.
      obj.remove("resourceType")
      val unflattened =  FhirJsonTransformer.unflatten(JsonObject(obj), multiChoiceProperties)
      val surrogate = decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened)
      surrogate.toModel()
    } else error("This serializer only supports JSON decoding")
  }

  override fun serialize(encoder: Encoder, value: UsageContext) {
    // check raises IllegalStateException for other encoders before any work.
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = UsageContextSurrogate.fromModel(value)
    val json = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    val flattened = FhirJsonTransformer.flatten(json, multiChoiceProperties)
    encoder.encodeJsonElement(flattened)
  }
}
