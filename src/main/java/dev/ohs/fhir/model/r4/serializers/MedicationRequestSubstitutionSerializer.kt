/*
 * Converts MedicationRequest.Substitution to and from JSON through its surrogate, with
 * FhirJsonTransformer reshaping the "allowed" choice property in between. To decode, the object
 * has its resourceType entry removed, is unflattened, is decoded as a surrogate, and is then
 * mapped to the model. Encoding maps the model to a surrogate, encodes it to a JSON object, and
 * flattens that object before writing it. Any decoder or encoder that is not JSON leads to an
 * error.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.FhirJsonTransformer
import dev.ohs.fhir.model.r4.MedicationRequest
import dev.ohs.fhir.model.r4.surrogates.MedicationRequestSubstitutionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object MedicationRequestSubstitutionSerializer :
  KSerializer<MedicationRequest.Substitution> {
  internal val surrogateSerializer by lazy {
    MedicationRequestSubstitutionSurrogate.serializer()
  }

  /**
   * The only choice property here; flatten and unflatten receive the same list, so encoded output
   * can be decoded again.
   */
  private val multiChoiceProperties: List<String> = listOf("allowed")
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Substitution", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationRequest.Substitution {
    return (decoder as? JsonDecoder)?.let {
      val oldJsonObject = it.decodeJsonElement().jsonObject
      val jElementMap = oldJsonObject.toMutableMap()
      // The surrogate decode sees the object without resourceType; all other entries pass through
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

  override fun serialize(encoder: Encoder, value: MedicationRequest.Substitution) {
    (encoder as? JsonEncoder)?.let {
      val surrogate = MedicationRequestSubstitutionSurrogate.fromModel(value)
      val oldJsonObject =
        it.json.encodeToJsonElement(surrogateSerializer, surrogate).jsonObject
      val newJsonObject =
        FhirJsonTransformer.flatten(oldJsonObject, multiChoiceProperties = multiChoiceProperties)
      // The result must be a JSON object, because jsonObject on the encoded surrogate throws if it
      // is not.
      it.encodeJsonElement(newJsonObject)
    }
      ?: error("This serializer only supports JSON encoding")
  }
}
