/*
 * Handles EvidenceVariable.Category only through a JSON tree. Decoding removes resourceType and
 * runs FhirJsonTransformer.unflatten with the "value" property before the surrogate is read and
 * converted. Encoding builds the surrogate, encodes it to a JSON object and writes the
 * FhirJsonTransformer.flatten result. This is the only EvidenceVariable serializer in the group
 * that adds this JSON step.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.EvidenceVariable
import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.surrogates.EvidenceVariableCategorySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object EvidenceVariableCategorySerializer : KSerializer<EvidenceVariable.Category> {
  internal val surrogateSerializer: KSerializer<EvidenceVariableCategorySurrogate> by lazy { EvidenceVariableCategorySurrogate.serializer() }

  /**
   * The same one-entry list drives both transforms, so they stay in step.
   */
  private val multiChoiceProperties = listOf("value")

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Category", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EvidenceVariable.Category {
    // Non-JSON decoders fail immediately with IllegalStateException carrying the message shown.
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    // For example, {"resourceType":"R","x":1} becomes {"x":1} before any reshaping.
    val jsonObject = JsonObject(decoder.decodeJsonElement().jsonObject - "resourceType")
    val unflattened = FhirJsonTransformer.unflatten(jsonObject, multiChoiceProperties)
    // The decoder's Json instance decodes the reshaped tree, so its configuration decides how
    // unexpected keys are treated.
    return decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened).toModel()
  }

  override fun serialize(encoder: Encoder, value: EvidenceVariable.Category) {
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = EvidenceVariableCategorySurrogate.fromModel(value)
    val jsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    // The flattened object replaces the surrogate's own encoding, and nothing else is written.
    encoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
