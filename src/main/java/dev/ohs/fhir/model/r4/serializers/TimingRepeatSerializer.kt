/*
 * Converts Timing.Repeat to and from JSON only, through TimingRepeatSurrogate, reshaping the
 * "bounds" property with FhirJsonTransformer. Decoding reads the whole object, drops
 * "resourceType", unflattens it and decodes the surrogate. Encoding encodes the surrogate to a
 * tree, flattens it and writes that tree. Other decoders or encoders fail with
 * IllegalStateException.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.FhirJsonTransformer
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.surrogates.TimingRepeatSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object TimingRepeatSerializer : KSerializer<Timing.Repeat> {
  internal val surrogateSerializer: KSerializer<TimingRepeatSurrogate> by lazy {
    TimingRepeatSurrogate.serializer()
  }

  // Properties flattened and unflattened by FhirJsonTransformer
  private val multiChoiceProperties: List<String> = listOf(
    "bounds",
  )

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Repeat", surrogateSerializer.descriptor)
  }

  /**
   * The element must be a JSON object, because jsonObject throws IllegalArgumentException for
   * arrays or primitives. Copying into a mutable map lets "resourceType" be removed before
   * unflatten or the surrogate decoder see it.
   */
  override fun deserialize(decoder: Decoder): Timing.Repeat {
    return if (decoder is JsonDecoder) {
      val obj = decoder.decodeJsonElement().jsonObject.toMutableMap()
      obj.remove("resourceType")
      val unflattened = FhirJsonTransformer.unflatten(JsonObject(obj), multiChoiceProperties)
      val surrogate = decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened)
      surrogate.toModel()
    } else error("This serializer only supports JSON decoding")
  }

  override fun serialize(encoder: Encoder, value: Timing.Repeat) {
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = TimingRepeatSurrogate.fromModel(value)
    // Goes through encoder.json, the same Json instance used for decoding, so the surrogate tree
    // follows the caller's configuration.
    val json = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    val flattened = FhirJsonTransformer.flatten(json, multiChoiceProperties)
    encoder.encodeJsonElement(flattened)
  }
}
