/*
 * Reads and writes Contract.Friendly as JSON only, via ContractFriendlySurrogate. Decoding strips
 * resourceType, passes the object and the content name to FhirJsonTransformer.unflatten, decodes
 * the surrogate and calls toModel. Encoding builds the surrogate with fromModel, encodes it to a
 * JSON tree and writes what flatten returns, so any change to the reshaping must keep both
 * directions matched.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.surrogates.ContractFriendlySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object ContractFriendlySerializer : KSerializer<Contract.Friendly> {
  internal val surrogateSerializer: KSerializer<ContractFriendlySurrogate> by lazy { ContractFriendlySurrogate.serializer() }

  /**
   * The one property reshaped for this type. The same list feeds unflatten and flatten.
   */
  private val multiChoiceProperties = listOf("content")

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Friendly", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Contract.Friendly {
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    // jsonObject throws IllegalArgumentException if the value is not a JSON object. resourceType
    // is dropped whether or not it is present.
    val jsonObject = JsonObject(decoder.decodeJsonElement().jsonObject - "resourceType")
    val unflattened = FhirJsonTransformer.unflatten(jsonObject, multiChoiceProperties)
    // Decoding uses the decoder's Json instance, so the caller's settings apply to the surrogate
    // as well.
    return decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened).toModel()
  }

  override fun serialize(encoder: Encoder, value: Contract.Friendly) {
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = ContractFriendlySurrogate.fromModel(value)
    val jsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    encoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
