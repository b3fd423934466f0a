/*
 * Converts a Signature model to and from a flat serializable shape that mirrors FHIR JSON, where
 * each primitive field is split into a raw string value and a matching underscore-prefixed
 * Element. Deserialization fills the surrogate and calls toModel to build a Signature.
 * Serialization goes the other way through fromModel. Null lists become empty in one direction and
 * empty lists become null in the other, so the two conversions mirror each other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Base64Binary
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Signature
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Each value and underscore pair, such as when and _when, must be rebuilt together, because the
 * model keeps both parts in a single field.
 */
@Serializable
data class SignatureSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  var `when`: String? = null,
  var _when: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var who: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var onBehalfOf: Reference? = null,
  var targetFormat: String? = null,
  var _targetFormat: Element? = null,
  var sigFormat: String? = null,
  var _sigFormat: Element? = null,
  var data: String? = null,
  var _data: Element? = null,
) {
  /**
   * The when text is parsed by FhirDateTime.fromString and then wrapped by Instant.of together
   * with _when.
   */
  fun toModel(): Signature =
    Signature(
      id,
      extension.orEmpty(),
      type.orEmpty(),
      Instant.of(FhirDateTime.fromString(`when`), _when),
      who,
      onBehalfOf,
      Code.of(targetFormat, _targetFormat),
      Code.of(sigFormat, _sigFormat),
      Base64Binary.of(data, _data),
    )

  companion object {
    // Each primitive field is split into its value and toElement(). The when value is written back
    // through toString, so a round trip relies on FhirDateTime printing text that fromString
    // accepts.
    fun fromModel(model: Signature) =
      SignatureSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        type = model.type.ifEmpty { null },
        `when` = model.`when`?.value?.toString(),
        _when = model.`when`?.toElement(),
        who = model.who,
        onBehalfOf = model.onBehalfOf,
        targetFormat = model.targetFormat?.value,
        _targetFormat = model.targetFormat?.toElement(),
        sigFormat = model.sigFormat?.value,
        _sigFormat = model.sigFormat?.toElement(),
        data = model.data?.value,
        _data = model.data?.toElement(),
      )
  }
}
