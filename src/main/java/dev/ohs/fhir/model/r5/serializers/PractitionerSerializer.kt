/*
 * Reads and writes a Practitioner as JSON only, with PractitionerSurrogate as the intermediate
 * shape. Decoding loads the whole object as a JSON tree, drops resourceType, unflattens the choice
 * properties, then decodes the surrogate and calls toModel. Encoding runs the reverse path: it
 * builds a surrogate, encodes it to a tree and flattens that tree before writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FhirJsonTransformer
import dev.ohs.fhir.model.r5.Practitioner
import dev.ohs.fhir.model.r5.surrogates.PractitionerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object PractitionerSerializer : KSerializer<Practitioner> {
  internal val surrogateSerializer by lazy { PractitionerSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Practitioner", surrogateSerializer.descriptor) }
  // Properties with several possible value types, unflattened before decoding and flattened after encoding
  private val multiChoiceProperties = listOf("deceased")
  override fun deserialize(decoder: Decoder): Practitioner {
    // Any non-JSON decoder fails here with IllegalStateException, because the tree rewriting below
    // needs a JsonElement.
    val jsonDecoder = decoder as? JsonDecoder ?: throw IllegalStateException("This serializer only supports JSON decoding")
    val jsonObject = jsonDecoder.decodeJsonElement().jsonObject.toMutableMap()
    // The resourceType key is dropped from the mutable copy before the surrogate decoding sees the
    // object.
    jsonObject.remove("resourceType")

    val oldJsonObject = JsonObject(jsonObject)
    val unflattenedJsonObject = FhirJsonTransformer.unflatten(oldJsonObject, multiChoiceProperties)
    val surrogate = jsonDecoder.json.decodeFromJsonElement(
      surrogateSerializer,
      unflattenedJsonObject,
    )
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Practitioner) {
    val jsonEncoder = encoder as? JsonEncoder ?: throw IllegalStateException("This serializer only supports JSON encoding")
    val surrogate = PractitionerSurrogate.fromModel(value)
    // Encoding to a tree first, instead of straight to the encoder, lets flatten rewrite the
    // choice properties before anything is written.
    val oldJsonObject = jsonEncoder.json.encodeToJsonElement(
      surrogateSerializer,
      surrogate,
    ).jsonObject
    val flattenedJsonObject = FhirJsonTransformer.flatten(oldJsonObject, multiChoiceProperties)
    jsonEncoder.encodeJsonElement(flattenedJsonObject)
  }
}
