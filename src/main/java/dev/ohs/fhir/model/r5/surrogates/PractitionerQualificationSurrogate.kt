/*
 * Bridges Practitioner.Qualification and its serialized form. The surrogate gives each field its
 * kotlinx serializer, toModel builds the model after decoding, and fromModel builds the surrogate
 * before encoding. Lists are nullable here but non-null in the model, so each direction swaps
 * absent and empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Practitioner
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only code has no default, so decoding fails when code is missing, while every other field may be
 * left out.
 */
@Serializable
internal data class PractitionerQualificationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept,
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null,
  @Serializable(with = ReferenceSerializer::class)
  var issuer: Reference? = null,
) {
  /**
   * Null lists become empty lists, so a decoded qualification never holds null lists; other fields
   * pass through unchanged.
   */
  fun toModel(): Practitioner.Qualification =
    Practitioner.Qualification(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      identifier ?: emptyList(),
      code,
      period,
      issuer,
    )

  companion object {
    // Empty lists become null, so toModel on the result rebuilds equal empty lists.
    fun fromModel(model: Practitioner.Qualification): PractitionerQualificationSurrogate =
      PractitionerQualificationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier.ifEmpty { null },
        code = model.code,
        period = model.period,
        issuer = model.issuer,
      )
  }
}
