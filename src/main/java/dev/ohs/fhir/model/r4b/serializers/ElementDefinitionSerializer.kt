/*
 * Reads and writes ElementDefinition as JSON only, through ElementDefinitionSurrogate. Decoding
 * reads the full object, removes "resourceType", runs FhirJsonTransformer.unflatten with the names
 * below and decodes the surrogate before toModel. Encoding builds the surrogate with fromModel,
 * encodes it to a JsonObject, runs flatten with the same names and writes the result.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.surrogates.ElementDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object ElementDefinitionSerializer : KSerializer<ElementDefinition> {
  internal val surrogateSerializer: KSerializer<ElementDefinitionSurrogate> by lazy { ElementDefinitionSurrogate.serializer() }

  /**
   * Five property names shared by unflatten and flatten; keeping one list means both directions
   * always treat the same keys.
   */
  private val multiChoiceProperties = listOf("defaultValue", "fixed", "pattern", "minValue", "maxValue")

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ElementDefinition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ElementDefinition {
    // Fails with IllegalStateException for any decoder that is not a JsonDecoder.
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    // jsonObject throws if the input is an array or primitive; otherwise only the "resourceType"
    // key is removed, and all other keys go on to unflatten.
    val jsonObject = JsonObject(decoder.decodeJsonElement().jsonObject - "resourceType")
    val unflattened = FhirJsonTransformer.unflatten(jsonObject, multiChoiceProperties)
    // decodeFromJsonElement uses the decoder's Json, so its settings also govern the surrogate
    // decode.
    return decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened).toModel()
  }

  override fun serialize(encoder: Encoder, value: ElementDefinition) {
    // Fails with IllegalStateException for any encoder that is not a JsonEncoder.
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = ElementDefinitionSurrogate.fromModel(value)
    // jsonObject assumes the surrogate encodes as a JSON object; flatten receives that object
    // before anything is written.
    val jsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    encoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
