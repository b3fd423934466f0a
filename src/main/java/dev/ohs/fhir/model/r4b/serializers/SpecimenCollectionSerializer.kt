/*
 * Handles Specimen.Collection as JSON through its surrogate, with FhirJsonTransformer reshaping
 * "collected" and "fastingStatus". Reading drops "resourceType", unflattens the tree, decodes the
 * surrogate and calls toModel. Writing calls fromModel, encodes the surrogate to a tree, flattens
 * it and outputs it.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.Specimen
import dev.ohs.fhir.model.r4b.surrogates.SpecimenCollectionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object SpecimenCollectionSerializer : KSerializer<Specimen.Collection> {
  /**
   * Created on first access, and used by the descriptor and both methods.
   */
  internal val surrogateSerializer: KSerializer<SpecimenCollectionSurrogate> by lazy { SpecimenCollectionSurrogate.serializer() }

  /**
   * Both names are handed to unflatten when decoding and to flatten when encoding.
   */
  private val multiChoiceProperties = listOf("collected", "fastingStatus")

  /**
   * The surrogate's structure under the name "Collection".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Collection", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Specimen.Collection {
    // Decoders that are not JSON fail here with IllegalStateException.
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    // For example, {"resourceType":"X","quantity":{}} becomes {"quantity":{}}. With no
    // "resourceType" key the object passes through unchanged, and a non-object input throws at
    // jsonObject.
    val jsonObject = JsonObject(decoder.decodeJsonElement().jsonObject - "resourceType")
    val unflattened = FhirJsonTransformer.unflatten(jsonObject, multiChoiceProperties)
    // The reshaped tree is decoded with the decoder's Json settings, then converted to the model.
    return decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened).toModel()
  }

  override fun serialize(encoder: Encoder, value: Specimen.Collection) {
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = SpecimenCollectionSurrogate.fromModel(value)
    // The encoded surrogate must be a JSON object for flatten to work on it.
    val jsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    encoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
