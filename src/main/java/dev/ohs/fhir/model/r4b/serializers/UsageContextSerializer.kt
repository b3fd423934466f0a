/*
 * Reads and writes UsageContext as JSON through UsageContextSurrogate. serialize builds the
 * surrogate, encodes it with the caller's Json instance, flattens the value property and emits the
 * result. deserialize strips resourceType, unflattens value, decodes the surrogate and calls
 * toModel. Unflatten runs before surrogate decoding, which mirrors flatten running after surrogate
 * encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.surrogates.UsageContextSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object UsageContextSerializer : KSerializer<UsageContext> {
  private val multiChoiceProperties = listOf("value")
  internal val surrogateSerializer: KSerializer<UsageContextSurrogate> by lazy {
    UsageContextSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("UsageContext", surrogateSerializer.descriptor)
  }

  override fun serialize(
    encoder: Encoder,
    value: UsageContext,
  ) {
    // Fails with IllegalStateException on a non-JSON encoder, since encoder.json is used below.
    check(encoder is JsonEncoder)
    { "This serializer only supports JSON encoding" }

    val surrogate = UsageContextSurrogate.fromModel(value)
    var element =
      encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    element =
      FhirJsonTransformer.flatten(element, multiChoiceProperties)
    encoder.encodeJsonElement(element)
  }

  override fun deserialize(decoder: Decoder): UsageContext {
    // check throws IllegalStateException when the decoder is not a JsonDecoder.
    check(decoder is JsonDecoder)
    { "This serializer only supports JSON decoding" }

    // jsonObject throws IllegalArgumentException if the input is an array or a primitive instead
    // of an object.
    var element = decoder.decodeJsonElement().jsonObject
    element =
      JsonObject(element.toMutableMap().apply { remove("resourceType") })
    element =
      FhirJsonTransformer.unflatten(element, multiChoiceProperties)
    val surrogate =
      decoder.json.decodeFromJsonElement(surrogateSerializer, element)
    return surrogate.toModel()
  }
}
