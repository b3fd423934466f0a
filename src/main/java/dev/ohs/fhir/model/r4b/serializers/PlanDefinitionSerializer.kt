/*
 * Serializes PlanDefinition as JSON only via PlanDefinitionSurrogate. Incoming JSON loses any
 * resourceType key and passes through FhirJsonTransformer.unflatten before the surrogate is
 * decoded and converted with toModel. Outgoing surrogates are encoded to a tree and passed through
 * FhirJsonTransformer.flatten.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.surrogates.PlanDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object PlanDefinitionSerializer : KSerializer<PlanDefinition> {
  internal val surrogateSerializer: KSerializer<PlanDefinitionSurrogate> by lazy { PlanDefinitionSurrogate.serializer() }

  /**
   * Only subject is listed, and the same list goes to both transformer calls.
   */
  private val multiChoiceProperties = listOf("subject")

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("PlanDefinition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PlanDefinition {
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    // For example, {"resourceType":"PlanDefinition","name":"n"} becomes {"name":"n"}; a non-object
    // value throws from jsonObject instead.
    val jsonObject = JsonObject(decoder.decodeJsonElement().jsonObject - "resourceType")
    val unflattened = FhirJsonTransformer.unflatten(jsonObject, multiChoiceProperties)
    return decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened).toModel()
  }

  override fun serialize(encoder: Encoder, value: PlanDefinition) {
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = PlanDefinitionSurrogate.fromModel(value)
    // Encoding with encoder.json keeps the caller's Json configuration, and jsonObject throws
    // unless the result is an object.
    val jsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    encoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
