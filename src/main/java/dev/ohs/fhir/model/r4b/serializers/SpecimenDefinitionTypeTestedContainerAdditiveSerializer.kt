/*
 * Converts SpecimenDefinition.TypeTested.Container.Additive to and from JSON through its
 * surrogate, reshaping the "additive" property with FhirJsonTransformer. Reading drops
 * "resourceType", unflattens the tree, decodes the surrogate and calls toModel. Writing calls
 * fromModel, encodes the surrogate to a JSON tree, flattens it and emits the result.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.SpecimenDefinition
import dev.ohs.fhir.model.r4b.surrogates.SpecimenDefinitionTypeTestedContainerAdditiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object SpecimenDefinitionTypeTestedContainerAdditiveSerializer : KSerializer<SpecimenDefinition.TypeTested.Container.Additive> {
  /**
   * Fetched on first access. The descriptor and both methods use this same instance.
   */
  internal val surrogateSerializer: KSerializer<SpecimenDefinitionTypeTestedContainerAdditiveSurrogate> by lazy { SpecimenDefinitionTypeTestedContainerAdditiveSurrogate.serializer() }

  /**
   * The one name given to unflatten when reading and to flatten when writing.
   */
  private val multiChoiceProperties = listOf("additive")

  /**
   * The serial name "Additive" is also used by SpecimenContainerAdditiveSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Additive", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SpecimenDefinition.TypeTested.Container.Additive {
    // Any decoder other than JSON is rejected with IllegalStateException, because the steps below
    // need the raw tree.
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    // For example, {"resourceType":"X","additiveCodeableConcept":{}} keeps only the second key. An
    // input that is not a JSON object throws at jsonObject.
    val jsonObject = JsonObject(decoder.decodeJsonElement().jsonObject - "resourceType")
    val unflattened = FhirJsonTransformer.unflatten(jsonObject, multiChoiceProperties)
    // The reshaped tree is decoded with the decoder's Json settings, then converted to the model.
    return decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened).toModel()
  }

  override fun serialize(encoder: Encoder, value: SpecimenDefinition.TypeTested.Container.Additive) {
    // Encoding likewise requires JSON, because the output is assembled as a tree.
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = SpecimenDefinitionTypeTestedContainerAdditiveSurrogate.fromModel(value)
    val jsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    // Flatten runs on the surrogate's encoded object, and the single resulting element is written.
    encoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
