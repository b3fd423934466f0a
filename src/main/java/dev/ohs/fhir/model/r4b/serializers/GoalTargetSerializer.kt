/*
 * Converts Goal.Target to and from JSON through GoalTargetSurrogate. Reading removes
 * "resourceType" from the incoming object and runs FhirJsonTransformer.unflatten over it before
 * decoding the surrogate. Writing encodes the surrogate to a tree and runs flatten with the same
 * names. Both directions reject encoders and decoders that are not JSON.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.Goal
import dev.ohs.fhir.model.r4b.surrogates.GoalTargetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object GoalTargetSerializer : KSerializer<Goal.Target> {
  internal val surrogateSerializer: KSerializer<GoalTargetSurrogate> by lazy { GoalTargetSurrogate.serializer() }

  /**
   * Two names, "detail" and "due", are given to both transformer calls in this order.
   */
  private val multiChoiceProperties = listOf("detail", "due")

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Target", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Goal.Target {
    // The check fails with IllegalStateException for non-JSON decoders; otherwise it smart-casts
    // decoder for the JSON-only calls below.
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    val jsonObject = JsonObject(decoder.decodeJsonElement().jsonObject - "resourceType")
    val unflattened = FhirJsonTransformer.unflatten(jsonObject, multiChoiceProperties)
    // decoder.json carries the outer Json configuration into this nested decode of the rewritten
    // tree.
    return decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened).toModel()
  }

  override fun serialize(encoder: Encoder, value: Goal.Target) {
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = GoalTargetSurrogate.fromModel(value)
    // .jsonObject requires the surrogate to encode to a JSON object and throws otherwise.
    val jsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    encoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
