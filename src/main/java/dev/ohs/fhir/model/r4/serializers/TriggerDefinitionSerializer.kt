/*
 * Reads and writes TriggerDefinition as JSON only, passing through TriggerDefinitionSurrogate with
 * a FhirJsonTransformer reshaping step on each side. Decoding takes the whole JSON object, drops
 * resourceType, unflattens it and decodes the surrogate. Encoding encodes the surrogate to a JSON
 * object, flattens it and writes the result. Any non-JSON decoder or encoder fails with
 * IllegalStateException.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.FhirJsonTransformer
import dev.ohs.fhir.model.r4.TriggerDefinition
import dev.ohs.fhir.model.r4.surrogates.TriggerDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object TriggerDefinitionSerializer : KSerializer<TriggerDefinition> {
  internal val surrogateSerializer: KSerializer<TriggerDefinitionSurrogate> by lazy {
    TriggerDefinitionSurrogate.serializer()
  }
  // Properties flattened and unflattened by FhirJsonTransformer
  private val multiChoiceProperties: List<String> = listOf(
            "timing",
          )
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("TriggerDefinition", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TriggerDefinition {
    return if (decoder is JsonDecoder) {
      // This reads the entire element at once. jsonObject throws if the input is not an object,
      // and the mutable copy lets keys be removed.
      val obj = decoder.decodeJsonElement().jsonObject.toMutableMap()
      obj.remove("resourceType")
      val unflattened =  FhirJsonTransformer.unflatten(JsonObject(obj), multiChoiceProperties)
      // decoder.json carries the caller's Json configuration into surrogate decoding.
      val surrogate = decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened)
      surrogate.toModel()
    } else error("This serializer only supports JSON decoding")
  }

  override fun serialize(encoder: Encoder, value: TriggerDefinition) {
    // This fails before any conversion work for a non-JSON encoder.
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = TriggerDefinitionSurrogate.fromModel(value)
    // The surrogate is encoded to a tree first so the flatten step can reshape it before anything
    // is written.
    val json = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    val flattened = FhirJsonTransformer.flatten(json, multiChoiceProperties)
    encoder.encodeJsonElement(flattened)
  }
}
