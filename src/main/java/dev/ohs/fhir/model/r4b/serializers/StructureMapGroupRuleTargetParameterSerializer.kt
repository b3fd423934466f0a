/*
 * Converts StructureMap.Group.Rule.Target.Parameter to and from JSON through its surrogate type.
 * Decoding reads the whole element as a JSON tree, drops "resourceType", lets
 * FhirJsonTransformer.unflatten regroup the listed choice properties, then decodes the surrogate
 * and maps it to the model. Encoding runs the same steps in reverse, using flatten. Both
 * directions need a JSON encoder or decoder, because the reshaping works on JsonObject trees.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.StructureMap
import dev.ohs.fhir.model.r4b.surrogates.StructureMapGroupRuleTargetParameterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object StructureMapGroupRuleTargetParameterSerializer : KSerializer<StructureMap.Group.Rule.Target.Parameter> {
  // Choice-type properties that are flattened in JSON and unflattened for the surrogate
  private val multiChoiceProperties = listOf("value")

  /**
   * Built on first access; it reuses the surrogate's structure under the serial name "Parameter".
   */
  override val descriptor by lazy { SerialDescriptor("Parameter", surrogateSerializer.descriptor) }
  internal val surrogateSerializer: KSerializer<StructureMapGroupRuleTargetParameterSurrogate> by lazy {
    StructureMapGroupRuleTargetParameterSurrogate.serializer()
  }

  override fun deserialize(decoder: Decoder): StructureMap.Group.Rule.Target.Parameter {
    // Any other format fails here with an IllegalStateException.
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }

    // jsonObject throws if the element is not a JSON object, for example an array.
    val jsonObject = decoder.decodeJsonElement().jsonObject
    // The key is removed from a copy of the map, so the surrogate decoder never sees it.
    val cleanedJsonObject = JsonObject(jsonObject.toMutableMap().apply { remove("resourceType") })
    val unfatonnedJsonObject = FhirJsonTransformer.unflatten(cleanedJsonObject, multiChoiceProperties)
    // decoder.json carries the caller's Json configuration into this nested decode.
    val surrogate = decoder.json.decodeFromJsonElement(surrogateSerializer, unfatonnedJsonObject)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureMap.Group.Rule.Target.Parameter) {
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }

    val surrogate = StructureMapGroupRuleTargetParameterSurrogate.fromModel(value)
    val jsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    // Reverses the unflatten step, so the output has the same flattened choice shape that
    // deserialize accepts.
    val flattenJsonObject = FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties)
    encoder.encodeJsonElement(flattenJsonObject)
  }
}
