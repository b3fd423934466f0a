/*
 * Serializes ImplementationGuide.Definition.Resource as JSON only, surrounding the surrogate's
 * generated serializer with FhirJsonTransformer calls for the multi-choice property example.
 * Decoding removes resourceType, unflattens, decodes the surrogate and calls toModel. Encoding
 * converts with fromModel, encodes to a JsonObject and writes the flattened result.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.surrogates.ImplementationGuideDefinitionResourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object ImplementationGuideDefinitionResourceSerializer : KSerializer<ImplementationGuide.Definition.Resource> {
  internal val surrogateSerializer: KSerializer<ImplementationGuideDefinitionResourceSurrogate> by lazy { ImplementationGuideDefinitionResourceSurrogate.serializer() }

  private val multiChoiceProperties = listOf("example")

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Resource", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Definition.Resource {
    // A non-JSON decoder fails here with IllegalStateException before any input is consumed.
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    val jsonObject = JsonObject(decoder.decodeJsonElement().jsonObject - "resourceType")
    val unflattened = FhirJsonTransformer.unflatten(jsonObject, multiChoiceProperties)
    // The surrogate serializer decodes the unflattened element, not the original input, using the
    // configuration of decoder.json.
    return decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened).toModel()
  }

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Definition.Resource) {
    // The same guard applies to encoding, because encodeToJsonElement and encodeJsonElement are
    // only available on the JSON path.
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = ImplementationGuideDefinitionResourceSurrogate.fromModel(value)
    val jsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    encoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
