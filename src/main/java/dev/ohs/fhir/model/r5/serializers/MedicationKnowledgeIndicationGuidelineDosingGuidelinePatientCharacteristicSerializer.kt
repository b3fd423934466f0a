/*
 * Maps PatientCharacteristic to and from JSON only, through a surrogate plus an extra reshaping
 * step. Decoding reads the whole JSON object and drops resourceType. It then passes the rest
 * through FhirJsonTransformer.unflatten with the names in multiChoiceProperties, decodes the
 * surrogate and calls toModel. Encoding runs the reverse: fromModel, then the surrogate encoded to
 * a JSON object, then FhirJsonTransformer.flatten before writing. Both steps must stay paired for
 * a round trip to hold.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.FhirJsonTransformer
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.surrogates.MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicSerializer : KSerializer<MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic> {
  internal val surrogateSerializer by lazy { MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicSurrogate.serializer() }

  private val multiChoiceProperties = listOf("value")

  override val descriptor by lazy { SerialDescriptor("PatientCharacteristic", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic {
    // Any non-JSON decoder fails here with IllegalStateException from error.
    val jsonDecoder: JsonDecoder =
      decoder as? JsonDecoder ?: error("This serializer only supports JSON decoding")
    // jsonObject throws if the input is not a JSON object, such as an array or a primitive.
    val mutableMap = jsonDecoder.decodeJsonElement().jsonObject.toMutableMap()
    mutableMap.remove("resourceType")
    val transformed = FhirJsonTransformer.unflatten(JsonObject(mutableMap), multiChoiceProperties)
    // Decoding with jsonDecoder.json keeps the caller's Json configuration for the surrogate.
    return jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, transformed).toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic) {
    val jsonEncoder: JsonEncoder =
      encoder as? JsonEncoder ?: error("This serializer only supports JSON encoding")
    val surrogate = MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicSurrogate.fromModel(value)
    // jsonObject requires the surrogate to encode as an object.
    val jsonObject = jsonEncoder.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
    jsonEncoder.encodeJsonElement(FhirJsonTransformer.flatten(jsonObject, multiChoiceProperties))
  }
}
