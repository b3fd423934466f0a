/*
 * Converts MedicationRequest to and from JSON through a generated surrogate serializer, reshaping
 * the JSON object with FhirJsonTransformer in between. To decode, the incoming object has its
 * resourceType entry removed, is unflattened for the listed choice properties, is decoded as a
 * surrogate, and is then turned into the model. Encoding runs the same steps in reverse,
 * flattening the object after the surrogate is encoded. Both directions need a JSON decoder or
 * encoder and raise an error for any other format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.FhirJsonTransformer
import dev.ohs.fhir.model.r4.MedicationRequest
import dev.ohs.fhir.model.r4.surrogates.MedicationRequestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object MedicationRequestSerializer : KSerializer<MedicationRequest> {
  /**
   * Lazy, so the generated serializer is looked up on first use; the descriptor and both
   * directions share this one instance.
   */
  internal val surrogateSerializer by lazy { MedicationRequestSurrogate.serializer() }

  /**
   * The same list goes to both flatten and unflatten, so the JSON that serialize writes can be
   * read back by deserialize.
   */
  private val multiChoiceProperties: List<String> = listOf("reported", "medication")
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MedicationRequest", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationRequest {
    return (decoder as? JsonDecoder)?.let {
      val oldJsonObject = it.decodeJsonElement().jsonObject
      val jElementMap = oldJsonObject.toMutableMap()
      // The surrogate decode gets the object without resourceType; every other entry is kept
      // unchanged.
      jElementMap.remove("resourceType")
      val oldJson = JsonObject(jElementMap)
      val newJsonObject =
        FhirJsonTransformer.unflatten(oldJson, multiChoiceProperties = multiChoiceProperties)
      val surrogate = it.json.decodeFromJsonElement(surrogateSerializer, newJsonObject)
      surrogate.toModel()
    }
      ?: error("This serializer only supports JSON decoding")
  }

  override fun serialize(encoder: Encoder, value: MedicationRequest) {
    (encoder as? JsonEncoder)?.let {
      val surrogate = MedicationRequestSurrogate.fromModel(value)
      val oldJsonObject =
        it.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
      val newJsonObject =
        FhirJsonTransformer.flatten(oldJsonObject, multiChoiceProperties = multiChoiceProperties)
      // The flattened object is written as it is; this serializer adds no resourceType entry on
      // output.
      it.encodeJsonElement(newJsonObject)
    }
      ?: error("This serializer only supports JSON encoding")
  }
}
