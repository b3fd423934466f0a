/*
 * Converts Questionnaire.Item.EnableWhen to and from JSON through
 * QuestionnaireItemEnableWhenSurrogate. Decoding strips resourceType from a copy of the object,
 * reshapes it with FhirJsonTransformer.unflatten for the name answer, decodes the surrogate and
 * calls toModel. Encoding goes through fromModel, encodeToJsonElement and
 * FhirJsonTransformer.flatten with the same name. Only JSON formats are supported.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FhirJsonTransformer
import dev.ohs.fhir.model.r5.Questionnaire
import dev.ohs.fhir.model.r5.surrogates.QuestionnaireItemEnableWhenSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object QuestionnaireItemEnableWhenSerializer : KSerializer<Questionnaire.Item.EnableWhen> {
  internal val surrogateSerializer by lazy { QuestionnaireItemEnableWhenSurrogate.serializer() }

  private val multiChoiceProperties = listOf("answer")

  override val descriptor by lazy { SerialDescriptor("EnableWhen", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Questionnaire.Item.EnableWhen {
    val jsonDecoder: JsonDecoder =
      decoder as? JsonDecoder ?: error("This serializer only supports JSON decoding")
    // decodeJsonElement consumes the whole value at once, so the surrogate is decoded from the
    // in-memory tree rather than from the stream.
    val mutableMap = jsonDecoder.decodeJsonElement().jsonObject.toMutableMap()
    mutableMap.remove("resourceType")
    val transformed = FhirJsonTransformer.unflatten(JsonObject(mutableMap), multiChoiceProperties)
    return jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, transformed).toModel()
  }

  override fun serialize(encoder: Encoder, value: Questionnaire.Item.EnableWhen) {
    val jsonEncoder: JsonEncoder =
      encoder as? JsonEncoder ?: error("This serializer only supports JSON encoding")
    val surrogate = QuestionnaireItemEnableWhenSurrogate.fromModel(value)
    val jsonObject = jsonEncoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    // Flattening runs last, after the surrogate has produced its full JsonObject.
    jsonEncoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
