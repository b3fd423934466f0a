/*
 * Converts ImmunizationEvaluation to and from JSON through ImmunizationEvaluationSurrogate. The
 * incoming object has "resourceType" removed and is passed through FhirJsonTransformer.unflatten
 * before the surrogate is decoded and toModel runs. The outgoing surrogate is encoded to a tree
 * and flattened with the same names before it is written. Encoders and decoders that are not JSON
 * are rejected.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.ImmunizationEvaluation
import dev.ohs.fhir.model.r4b.surrogates.ImmunizationEvaluationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object ImmunizationEvaluationSerializer : KSerializer<ImmunizationEvaluation> {
  internal val surrogateSerializer: KSerializer<ImmunizationEvaluationSurrogate> by lazy { ImmunizationEvaluationSurrogate.serializer() }

  /**
   * Both names, "doseNumber" and "seriesDoses", go to unflatten and to flatten, so the two
   * directions handle the same properties.
   */
  private val multiChoiceProperties = listOf("doseNumber", "seriesDoses")

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ImmunizationEvaluation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImmunizationEvaluation {
    // A failed check throws IllegalStateException; a passed check smart-casts decoder so
    // decodeJsonElement and json can be called.
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    // The incoming JSON must be an object, or .jsonObject throws; the JsonObject wrap turns the
    // Map produced by minus back into a JSON element.
    val jsonObject = JsonObject(decoder.decodeJsonElement().jsonObject - "resourceType")
    val unflattened = FhirJsonTransformer.unflatten(jsonObject, multiChoiceProperties)
    return decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened).toModel()
  }

  override fun serialize(encoder: Encoder, value: ImmunizationEvaluation) {
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = ImmunizationEvaluationSurrogate.fromModel(value)
    // The nested encode uses encoder.json, so the caller's Json settings also apply to the
    // surrogate tree.
    val jsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    encoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
