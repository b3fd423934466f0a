/*
 * Handles EvidenceReport.Subject.Characteristic in JSON only. Decoding reads the raw object, drops
 * "resourceType", passes it through FhirJsonTransformer.unflatten, then decodes the surrogate and
 * calls toModel. Encoding goes the other way: fromModel, encode the surrogate to a JsonObject,
 * FhirJsonTransformer.flatten, then write the element. Any non-JSON encoder or decoder fails with
 * IllegalStateException from error().
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.EvidenceReport
import dev.ohs.fhir.model.r4b.FhirJsonTransformer
import dev.ohs.fhir.model.r4b.surrogates.EvidenceReportSubjectCharacteristicSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object EvidenceReportSubjectCharacteristicSerializer : KSerializer<EvidenceReport.Subject.Characteristic> {
  internal val surrogateSerializer: KSerializer<EvidenceReportSubjectCharacteristicSurrogate> by lazy {
    EvidenceReportSubjectCharacteristicSurrogate.serializer()
  }

  /**
   * The same property list goes to both unflatten and flatten, so both directions handle the same
   * keys.
   */
  private val multiChoiceProperties = listOf("value")

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(
      serialName = "Characteristic",
      original = surrogateSerializer.descriptor
    )
  }

  override fun deserialize(decoder: Decoder): EvidenceReport.Subject.Characteristic {
    // Only support on json decoder
    val jsonDecoder = (decoder as? JsonDecoder)
      ?: error("This serializer only supports JSON decoding")

    // jsonObject throws if the element is not a JSON object. The map is copied only so
    // "resourceType" can be removed, then wrapped back into a JsonObject.
    val oldJsonObject = jsonDecoder.decodeJsonElement().jsonObject.toMutableMap().apply {
      remove("resourceType")
    }.let { JsonObject(it) }

    val unflattenedJsonObject =
      FhirJsonTransformer.unflatten(oldJsonObject, multiChoiceProperties, )

    // The outer decoder's Json instance is reused, so its configuration also applies to the
    // surrogate.
    val surrogate = jsonDecoder.json.decodeFromJsonElement(
      deserializer = surrogateSerializer,
      element = unflattenedJsonObject
    )
    return surrogate.toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: EvidenceReport.Subject.Characteristic
  ) {
    // Only support on json encoder
    val jsonEncoder = (encoder as? JsonEncoder)
      ?: error("This serializer only supports JSON encoding")

    val surrogate = EvidenceReportSubjectCharacteristicSurrogate.fromModel(value)

    val oldJsonObject = jsonEncoder.json.encodeToJsonElement(
      serializer = surrogateSerializer,
      value = surrogate
    ).jsonObject

    // Transforms the surrogate's plain JSON form before writing.
    val flattenedJsonObject =
      FhirJsonTransformer.flatten(oldJsonObject, multiChoiceProperties)

    // The element is written directly, so the surrogate serializer's own output never reaches the
    // encoder untransformed.
    jsonEncoder.encodeJsonElement(flattenedJsonObject)

  }
}
