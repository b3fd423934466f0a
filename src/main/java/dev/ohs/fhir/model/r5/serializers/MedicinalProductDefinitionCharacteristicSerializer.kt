/*
 * Converts MedicinalProductDefinition.Characteristic to and from JSON by way of
 * MedicinalProductDefinitionCharacteristicSurrogate. On input, the whole JSON object is read and
 * any resourceType key is removed. The object is then reshaped by FhirJsonTransformer.unflatten
 * using the value property name, decoded as the surrogate and mapped with toModel. Output mirrors
 * this: fromModel, then surrogate encoding to a tree, then FhirJsonTransformer.flatten, then one
 * write. Any change to the property list affects both directions at once.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FhirJsonTransformer
import dev.ohs.fhir.model.r5.MedicinalProductDefinition
import dev.ohs.fhir.model.r5.surrogates.MedicinalProductDefinitionCharacteristicSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object MedicinalProductDefinitionCharacteristicSerializer :
  KSerializer<MedicinalProductDefinition.Characteristic> {
  internal val surrogateSerializer by lazy {
    MedicinalProductDefinitionCharacteristicSurrogate.serializer()
  }
  // If you add a new multi-choice property, you need to add the property name here.
  private val multiChoiceProperties: List<String> =
    listOf(
      "value",
    )

  override fun deserialize(decoder: Decoder): MedicinalProductDefinition.Characteristic {
    // Non-JSON decoders are rejected with IllegalStateException, since the element tree must be
    // read whole before the surrogate sees it.
    if (decoder !is JsonDecoder) error("This serializer only supports JSON decoding")
    val jsonObject = decoder.decodeJsonElement().jsonObject.toMutableMap()
    // Any resourceType key is removed on a mutable copy so that it never reaches the transformer
    // or the surrogate; an absent key leaves the map unchanged.
    jsonObject.remove("resourceType")
    val oldJsonObject = JsonObject(jsonObject)
    val unflattenedJsonObject =
      FhirJsonTransformer.unflatten(
        obj = oldJsonObject,
        multiChoiceProperties = multiChoiceProperties,
      )

    // encoder.json and decoder.json carry the caller's Json settings into the nested surrogate
    // encode and decode calls.
    val dataClass: MedicinalProductDefinitionCharacteristicSurrogate =
      decoder.json.decodeFromJsonElement(
        deserializer = surrogateSerializer,
        element = unflattenedJsonObject,
      )
    return dataClass.toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: MedicinalProductDefinition.Characteristic,
  ) {
    // Non-JSON encoders are rejected with IllegalStateException, because the surrogate output must
    // be built as a JsonElement and flattened before it is written.
    if (encoder !is JsonEncoder) error("This serializer only supports JSON encoding")
    val surrogateClass =
      MedicinalProductDefinitionCharacteristicSurrogate.fromModel(value)
    val jsonElement =
      encoder.json.encodeToJsonElement(
        serializer = surrogateSerializer,
        value = surrogateClass,
      )
    val oldJsonObject = jsonElement.jsonObject
    val flattenedJsonObject =
      FhirJsonTransformer.flatten(
        obj = oldJsonObject,
        multiChoiceProperties = multiChoiceProperties,
      )
    // Only the flattened object is written; the unflattened surrogate tree is never emitted.
    encoder.encodeJsonElement(flattenedJsonObject)
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Characteristic", surrogateSerializer.descriptor)
  }
}
