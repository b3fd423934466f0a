/*
 * Converts a TriggerDefinition to and from JSON through TriggerDefinitionSurrogate. On write, the
 * model becomes a surrogate, then a JsonObject, then FhirJsonTransformer.flatten reshapes the
 * listed multi-choice property before output. On read, the same steps run in reverse order. Both
 * directions require a JSON encoder or decoder.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.TriggerDefinition
import dev.ohs.fhir.model.r4b.surrogates.TriggerDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object TriggerDefinitionSerializer : KSerializer<TriggerDefinition> {
  /**
   * Lists the multi-choice properties passed to both flatten and unflatten, so the two directions
   * convert the same keys.
   */
  private val multiChoiceProperties = listOf("timing")
  internal val surrogateSerializer: KSerializer<TriggerDefinitionSurrogate> by lazy {
    TriggerDefinitionSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("TriggerDefinition", surrogateSerializer.descriptor)
  }

  override fun serialize(
    encoder: Encoder,
    value: TriggerDefinition,
  ) {
    // check throws IllegalStateException for any non-JSON encoder, because the steps below need
    // encoder.json and encodeJsonElement.
    check(encoder is JsonEncoder)
    { "This serializer only supports JSON encoding" }

    val surrogate = TriggerDefinitionSurrogate.fromModel(value)
    var element =
      encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    element =
      FhirJsonTransformer.flatten(element, multiChoiceProperties)
    encoder.encodeJsonElement(element)
  }

  override fun deserialize(decoder: Decoder): TriggerDefinition {
    check(decoder is JsonDecoder)
    { "This serializer only supports JSON decoding" }

    var element = decoder.decodeJsonElement().jsonObject
    // Drops any resourceType key before unflatten and surrogate decoding, so that key never
    // reaches the surrogate serializer.
    element =
      JsonObject(element.toMutableMap().apply { remove("resourceType") })
    element =
      FhirJsonTransformer.unflatten(element, multiChoiceProperties)
    val surrogate =
      decoder.json.decodeFromJsonElement(surrogateSerializer, element)
    return surrogate.toModel()
  }
}
