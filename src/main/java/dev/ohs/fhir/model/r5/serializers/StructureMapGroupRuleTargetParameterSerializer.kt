/*
 * Handles StructureMap.Group.Rule.Target.Parameter as JSON only, reshaping the JSON object around
 * the surrogate's generated serializer. Decoding reads the whole element as an object, drops any
 * resourceType key, unflattens value with FhirJsonTransformer and then decodes the surrogate.
 * Encoding runs the steps in reverse: it encodes the surrogate to a JsonObject and flattens value
 * before writing it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FhirJsonTransformer
import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.surrogates.StructureMapGroupRuleTargetParameterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object StructureMapGroupRuleTargetParameterSerializer :
  KSerializer<StructureMap.Group.Rule.Target.Parameter> {

  internal val surrogateSerializer by lazy {
    StructureMapGroupRuleTargetParameterSurrogate.serializer()
  }

  override val descriptor by lazy { SerialDescriptor("Parameter", surrogateSerializer.descriptor) }

  // Properties with several possible types: unflattened before decoding, flattened after encoding
  private val multiChoiceProperties = listOf("value")

  override fun deserialize(decoder: Decoder): StructureMap.Group.Rule.Target.Parameter {
    // Any non-JSON decoder fails here with IllegalStateException.
    val jsonDecoder = checkNotNull(decoder as? JsonDecoder) { "This serializer only supports JSON decoding" }
    // Copied into a mutable map so the key can be removed, and decoding fails if the element is
    // not a JSON object.
    val oldJsonObject: JsonObject = jsonDecoder.decodeJsonElement().jsonObject.toMutableMap()
      .also { it.remove("resourceType") }
      .let { JsonObject(it) }
    val unflattenedJsonObject = FhirJsonTransformer.unflatten(oldJsonObject, multiChoiceProperties)
    // Uses the caller's Json instance so its configuration also applies to the surrogate.
    val surrogate = jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, unflattenedJsonObject)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureMap.Group.Rule.Target.Parameter) {
    val jsonEncoder = checkNotNull(encoder as? JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = StructureMapGroupRuleTargetParameterSurrogate.fromModel(value)
    // jsonObject throws if the surrogate encodes to anything other than an object.
    val surrogateJson = jsonEncoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    val flattenedJsonObject = FhirJsonTransformer.flatten(surrogateJson, multiChoiceProperties)
    jsonEncoder.encodeJsonElement(flattenedJsonObject)
  }
}
