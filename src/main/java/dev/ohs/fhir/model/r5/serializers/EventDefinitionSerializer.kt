/*
 * Converts EventDefinition to and from JSON only, through EventDefinitionSurrogate and
 * FhirJsonTransformer. Decoding reads the whole object, drops resourceType, unflattens the choice
 * properties and decodes the surrogate. Encoding reverses this, flattening the surrogate's JSON
 * tree. Both directions pass the same multiChoiceProperties list, so they act on the same
 * properties.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EventDefinition
import dev.ohs.fhir.model.r5.FhirJsonTransformer
import dev.ohs.fhir.model.r5.surrogates.EventDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object EventDefinitionSerializer : KSerializer<EventDefinition> {
  internal val surrogateSerializer by lazy { EventDefinitionSurrogate.serializer() }

  // Choice-type properties that are flattened in FHIR JSON (e.g. subjectReference).
  private val multiChoiceProperties = listOf("versionAlgorithm", "subject")

  override val descriptor by lazy { SerialDescriptor("EventDefinition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EventDefinition {
    // A decoder that is not a JsonDecoder fails here with IllegalStateException, because the
    // method below needs decodeJsonElement.
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    val json = decoder.decodeJsonElement().jsonObject.toMutableMap()
    // Dropped so the surrogate decode never sees this key. If the key is absent, remove just
    // returns null.
    json.remove("resourceType")

    val jsonObject = FhirJsonTransformer.unflatten(JsonObject(json), multiChoiceProperties)
    // Uses the decoder's own Json instance, so its configuration also applies to decoding the
    // surrogate.
    return decoder.json.decodeFromJsonElement(surrogateSerializer, jsonObject).toModel()
  }

  override fun serialize(encoder: Encoder, value: EventDefinition) {
    // A non-JSON encoder fails here with IllegalStateException.
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogateModel = EventDefinitionSurrogate.fromModel(value)
    val json =
      encoder.json.encodeToJsonElement(surrogateSerializer, surrogateModel).jsonObject
    // Writes the flattened tree rather than the surrogate's own JSON layout.
    return encoder.encodeJsonElement(FhirJsonTransformer.flatten(json, multiChoiceProperties))
  }
}
