/*
 * Converts ValueSet.Expansion.Contains.Property to and from JSON only, by way of
 * ValueSetExpansionContainsPropertySurrogate. Decoding reads the raw JSON object, drops
 * resourceType, runs FhirJsonTransformer.unflatten with multiChoiceProperties, then decodes the
 * surrogate and calls toModel. Encoding runs in reverse: fromModel, encode to a JSON tree, then
 * flatten.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FhirJsonTransformer
import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.surrogates.ValueSetExpansionContainsPropertySurrogate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object ValueSetExpansionContainsPropertySerializer : KSerializer<ValueSet.Expansion.Contains.Property> {
  @OptIn(ExperimentalSerializationApi::class)
  internal val surrogateSerializer by lazy { ValueSetExpansionContainsPropertySurrogate.serializer() }

  /**
   * The same list is passed to both FhirJsonTransformer calls, so encoding and decoding treat the
   * same keys.
   */
  private val multiChoiceProperties = listOf("value")

  @OptIn(ExperimentalSerializationApi::class)
  override val descriptor by lazy {
    SerialDescriptor("Property", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ValueSet.Expansion.Contains.Property {
    // check throws IllegalStateException for any non-JSON decoder, because the steps below need
    // the JSON tree.
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    // resourceType is removed before decoding, so that key never reaches the surrogate serializer.
    val json = decoder.decodeJsonElement().jsonObject.toMutableMap().apply {remove("resourceType")}
      .let { JsonObject(it) }
      .let { FhirJsonTransformer.unflatten(it, multiChoiceProperties) }
    return decoder.json.decodeFromJsonElement(surrogateSerializer, json).toModel()
  }

  override fun serialize(encoder: Encoder, value: ValueSet.Expansion.Contains.Property) {
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    // The surrogate is encoded to a JsonObject first, so that flatten can rework it before it is
    // written.
    val json = ValueSetExpansionContainsPropertySurrogate.fromModel(value)
      .let { encoder.json.encodeToJsonElement(surrogateSerializer, it).jsonObject }
      .let { FhirJsonTransformer.flatten(it, multiChoiceProperties) }
    encoder.encodeJsonElement(json)
  }
}
