/*
 * Reads and writes Parameters.Parameter as JSON only, using "value" as the single name handed to
 * FhirJsonTransformer. Decoding strips resourceType, unflattens the object, decodes the surrogate
 * with the decoder's Json settings and maps it with toModel. Encoding maps the model with
 * fromModel, encodes the surrogate to a JsonObject with the encoder's Json, flattens it and writes
 * the element.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.Parameters
import dev.ohs.fhir.model.r4b.surrogates.ParametersParameterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object ParametersParameterSerializer : KSerializer<Parameters.Parameter> {
  internal val surrogateSerializer: KSerializer<ParametersParameterSurrogate> by lazy { ParametersParameterSurrogate.serializer() }

  /**
   * One list serves both directions, so flatten and unflatten never disagree on which names they
   * treat.
   */
  private val multiChoiceProperties = listOf("value")

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Parameter", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Parameters.Parameter {
    check(decoder is JsonDecoder) { "This serializer only supports JSON decoding" }
    // Example: {"resourceType":"Parameters","name":"a"} becomes {"name":"a"} before unflatten. A
    // non-object element makes jsonObject throw.
    val jsonObject = JsonObject(decoder.decodeJsonElement().jsonObject - "resourceType")
    val unflattened = FhirJsonTransformer.unflatten(jsonObject, multiChoiceProperties)
    return decoder.json.decodeFromJsonElement(surrogateSerializer, unflattened).toModel()
  }

  override fun serialize(encoder: Encoder, value: Parameters.Parameter) {
    // Non-JSON encoders fail here with IllegalStateException before fromModel is called.
    check(encoder is JsonEncoder) { "This serializer only supports JSON encoding" }
    val surrogate = ParametersParameterSurrogate.fromModel(value)
    val jsonObject = encoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    encoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
