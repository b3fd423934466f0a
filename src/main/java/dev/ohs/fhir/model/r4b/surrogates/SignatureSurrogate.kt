/*
 * Mirrors the serialized shape of a Signature, where each primitive is split into a raw string
 * field and an underscore-prefixed Element carrying its id and extensions. toModel rejoins each
 * pair into a typed value, and fromModel splits the model back apart. Empty lists become null on
 * output, and null lists become empty on input.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Base64Binary
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Signature
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only who has no default, so kotlinx.serialization rejects input that lacks it with a
 * missing-field error.
 */
@Serializable
internal data class SignatureSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  var `when`: String? = null,
  var _when: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var who: Reference,
  @Serializable(with = ReferenceSerializer::class) var onBehalfOf: Reference? = null,
  var targetFormat: String? = null,
  var _targetFormat: Element? = null,
  var sigFormat: String? = null,
  var _sigFormat: Element? = null,
  var data: String? = null,
  var _data: Element? = null
) {
  /**
   * when is required on the model: its string is parsed as a FhirDateTime and merged with _when,
   * and the non-null assertion throws if Instant.of yields null.
   */
  fun toModel(): Signature =
      Signature(
          id = id,
          extension = extension.orEmpty(),
          type = type.orEmpty(),
          `when` = Instant.of(FhirDateTime.fromString(`when`), _when)!!,
          who = who,
          onBehalfOf = onBehalfOf,
          targetFormat = Code.of(targetFormat, _targetFormat),
          sigFormat = Code.of(sigFormat, _sigFormat),
          data = Base64Binary.of(data, _data)
      )

  companion object {
    // Uses ifEmpty { null } so empty extension or type lists are left out of the output, and
    // toModel's orEmpty turns them back into empty lists.
    fun fromModel(model: Signature): SignatureSurrogate =
        SignatureSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            type = model.type.ifEmpty { null },
            `when` = model.`when`.value?.toString(),
            _when = model.`when`.toElement(),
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
