/*
 * JSON-only serializer for Observation.Component that passes the "value" property through
 * FhirJsonTransformer around the surrogate's generated serializer. Input is read as one JSON
 * object, stripped of "resourceType", unflattened, then decoded and converted with toModel. Output
 * is converted with fromModel, encoded to a JSON object, flattened and written.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.Observation
import dev.ohs.fhir.model.r4b.surrogates.ObservationComponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object ObservationComponentSerializer : KSerializer<Observation.Component> {
  internal val surrogateSerializer: KSerializer<ObservationComponentSurrogate> by lazy { ObservationComponentSurrogate.serializer() }

  /**
   * Shared by both directions, so flatten and unflatten handle the same property.
   */
  private val multiChoiceProperties = listOf("value")

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Component", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Observation.Component {
    // Non-JSON decoders fail here with IllegalStateException.
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    val jsonObject = JsonObject(decoder.decodeJsonElement().jsonObject - "resourceType")
    // Runs before decoding, so the surrogate serializer receives the transformed object.
    val unflattened = FhirJsonTransformer.unflatten(jsonObject, multiChoiceProperties)
    return decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened).toModel()
  }

  override fun serialize(encoder: Encoder, value: Observation.Component) {
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = ObservationComponentSurrogate.fromModel(value)
    val jsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    // Flattening comes after encoding, since it works on the surrogate's JSON output.
    encoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
