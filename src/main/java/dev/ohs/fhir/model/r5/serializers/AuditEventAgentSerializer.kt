/*
 * Serializes AuditEvent.Agent in JSON only, through AuditEventAgentSurrogate, with an extra
 * reshaping step around the property named in multiChoiceProperties. Decoding reads the raw JSON
 * object, drops resourceType, passes the object through FhirJsonTransformer.unflatten and then
 * decodes the surrogate. Encoding runs the same steps in reverse with flatten.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AuditEvent
import dev.ohs.fhir.model.r5.FhirJsonTransformer
import dev.ohs.fhir.model.r5.surrogates.AuditEventAgentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object AuditEventAgentSerializer : KSerializer<AuditEvent.Agent> {
  internal val surrogateSerializer by lazy { AuditEventAgentSurrogate.serializer() }

  /**
   * Property names handed to both transformer calls; using the same list on each side keeps
   * flatten and unflatten paired.
   */
  private val multiChoiceProperties: List<String> = listOf(
    "network",
  )

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Agent", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): AuditEvent.Agent {
    // The raw JsonElement tree is needed, so any decoder that is not a JSON decoder fails here
    // with IllegalStateException.
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    val oldJsonObject = decoder.decodeJsonElement().jsonObject
      .toMutableMap()
      .apply { remove("resourceType") }
      .let { JsonObject(it) }

    val newJsonObject = FhirJsonTransformer.unflatten(oldJsonObject, multiChoiceProperties)
    // Uses the decoder's own Json instance, so its configuration also applies to the nested
    // decode.
    val surrogate = decoder.json.decodeFromJsonElement(surrogateSerializer, newJsonObject)
    return surrogate.toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: AuditEvent.Agent,
  ) {
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = AuditEventAgentSurrogate.fromModel(value)
    val oldJsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    val newJsonObject = FhirJsonTransformer.flatten(oldJsonObject, multiChoiceProperties)
    encoder.encodeJsonElement(newJsonObject)
  }
}
