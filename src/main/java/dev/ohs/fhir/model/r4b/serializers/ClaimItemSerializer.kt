/*
 * Reads and writes Claim.Item in JSON only, reshaping the JSON tree around a generated surrogate
 * serializer. Decoding reads the raw object, drops resourceType, unflattens the serviced and
 * location choice properties with FhirJsonTransformer, then decodes a surrogate and converts it
 * with toModel. Encoding runs the reverse path: fromModel, encode to a tree, flatten the same
 * properties, then write the tree.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.surrogates.ClaimItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object ClaimItemSerializer : KSerializer<Claim.Item> {
  internal val surrogateSerializer by lazy { ClaimItemSurrogate.serializer() }

  // Choice-type properties that are flattened/unflattened in the JSON form
  private val multiChoiceProperties = listOf("serviced", "location")

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Item", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Claim.Item {
    // Any non-JSON decoder fails here with an IllegalStateException, because the tree rewrites
    // below need a JsonElement.
    val json = (decoder as? JsonDecoder) ?: error("This serializer only supports JSON decoding")
    // jsonObject throws if the input is not a JSON object. Removing resourceType from a mutable
    // copy keeps that key out of the surrogate decode.
    val oldJsonObject = json.decodeJsonElement().jsonObject
      .toMutableMap()
      .apply { remove("resourceType") }
      .let { JsonObject(it) }

    // Unflattening has to come before the surrogate decode, because the surrogate serializer reads
    // the unflattened shape.
    val unflattenedJsonObject =
      FhirJsonTransformer.unflatten(jsonObject = oldJsonObject, multiChoiceProperties = multiChoiceProperties)
    // Uses the decoder's own Json instance, so its configuration also applies to this nested
    // decode.
    val surrogate = json.json.decodeFromJsonElement(surrogateSerializer, unflattenedJsonObject)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Claim.Item) {
    val json = (encoder as? JsonEncoder) ?: error("This serializer only supports JSON encoding")

    val surrogate =
      ClaimItemSurrogate.fromModel(value)
    // Encoding to a tree first, instead of directly to the encoder, gives flatten a JsonObject to
    // rewrite before anything is written.
    val oldJsonObject = json.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    val flattenedJsonObject =
      FhirJsonTransformer.flatten(jsonObject = oldJsonObject, multiChoiceProperties = multiChoiceProperties)
    json.encodeJsonElement(flattenedJsonObject)
  }
}
