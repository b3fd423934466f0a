/*
 * Reads and writes StructureMap.Group.Rule.Source as JSON, with a surrogate in between and
 * FhirJsonTransformer adjusting the "defaultValue" property. The decode path is: the JSON object
 * minus "resourceType", then unflatten, then surrogate decoding through the decoder's own Json
 * instance, then toModel. The encode path mirrors it: fromModel, encode to a JSON tree, flatten,
 * write.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.StructureMap
import dev.ohs.fhir.model.r4b.surrogates.StructureMapGroupRuleSourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object StructureMapGroupRuleSourceSerializer : KSerializer<StructureMap.Group.Rule.Source> {
  internal val surrogateSerializer: KSerializer<StructureMapGroupRuleSourceSurrogate> by lazy { StructureMapGroupRuleSourceSurrogate.serializer() }

  /**
   * Shared by both directions, so any name added here is reshaped both on write and on read.
   */
  private val multiChoiceProperties = listOf("defaultValue")

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Source", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): StructureMap.Group.Rule.Source {
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    val jsonObject = JsonObject(decoder.decodeJsonElement().jsonObject - "resourceType")
    val unflattened = FhirJsonTransformer.unflatten(jsonObject, multiChoiceProperties)
    // Using decoder.json keeps the caller's Json settings for the surrogate decoding, instead of a
    // default configuration.
    return decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened).toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureMap.Group.Rule.Source) {
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = StructureMapGroupRuleSourceSurrogate.fromModel(value)
    val jsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    encoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
