/*
 * Serializes FamilyMemberHistory.Procedure.Performed over JSON only, by way of its surrogate and
 * the same tree steps as the other JSON serializers here. Reading takes the object, drops
 * "resourceType", runs FhirJsonTransformer.unflatten and decodes the surrogate. Writing encodes
 * the surrogate to a tree, runs FhirJsonTransformer.flatten and writes the result.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FamilyMemberHistory
import dev.ohs.fhir.model.r5.FhirJsonTransformer
import dev.ohs.fhir.model.r5.surrogates.FamilyMemberHistoryProcedurePerformedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object FamilyMemberHistoryProcedurePerformedSerializer : KSerializer<FamilyMemberHistory.Procedure.Performed> {
  internal val surrogateSerializer by lazy { FamilyMemberHistoryProcedurePerformedSurrogate.serializer() }

  /**
   * Empty, so both transformer calls receive no property names.
   */
  private val multiChoiceProperties = emptyList<String>()

  override val descriptor by lazy { SerialDescriptor("Performed", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): FamilyMemberHistory.Procedure.Performed {
    val jsonDecoder: JsonDecoder =
      decoder as? JsonDecoder ?: error("This serializer only supports JSON decoding")
    // The whole input is read as one element, and jsonObject throws IllegalArgumentException if it
    // is not an object.
    val mutableMap = jsonDecoder.decodeJsonElement().jsonObject.toMutableMap()
    mutableMap.remove("resourceType")
    val transformed = FhirJsonTransformer.unflatten(JsonObject(mutableMap), multiChoiceProperties)
    return jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, transformed).toModel()
  }

  override fun serialize(encoder: Encoder, value: FamilyMemberHistory.Procedure.Performed) {
    val jsonEncoder: JsonEncoder =
      encoder as? JsonEncoder ?: error("This serializer only supports JSON encoding")
    val surrogate = FamilyMemberHistoryProcedurePerformedSurrogate.fromModel(value)
    // Encoded with the caller's Json instance, so its settings apply before the tree is
    // transformed.
    val jsonObject = jsonEncoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    jsonEncoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
