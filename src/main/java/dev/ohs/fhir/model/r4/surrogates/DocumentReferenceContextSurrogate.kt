/*
 * Converts a DocumentReference.Context to and from a serializable shape whose list fields are
 * nullable. fromModel builds the surrogate from the model, and toModel rebuilds the model. Empty
 * lists and null lists are treated as the same thing in both directions. Single-valued complex
 * fields pass through unchanged, encoded by the serializers named on them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DocumentReference
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from the decoded input leaves that field null.
 */
@Serializable
internal data class DocumentReferenceContextSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var encounter: List<Reference>? = null,
  var event: List<CodeableConcept>? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
  @Serializable(with = CodeableConceptSerializer::class) var facilityType: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var practiceSetting: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var sourcePatientInfo: Reference? = null,
  var related: List<Reference>? = null,
) {
  /**
   * Each null list becomes an empty list, which the model always expects. Nullable scalar fields
   * are passed through as they are.
   */
  fun toModel() =
    DocumentReference.Context(
      id,
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      encounter ?: listOf(),
      event ?: listOf(),
      period,
      facilityType,
      practiceSetting,
      sourcePatientInfo,
      related ?: listOf(),
    )

  companion object {
    // takeIf turns an empty list into null, so an empty event list is stored as null; toModel then
    // gives listOf() back.
    fun fromModel(model: DocumentReference.Context) =
      DocumentReferenceContextSurrogate(
        id = model.id,
        extension = model.extension.takeIf { v -> v.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { v -> v.isNotEmpty() },
        encounter = model.encounter.takeIf { v -> v.isNotEmpty() },
        event = model.event.takeIf { v -> v.isNotEmpty() },
        period = model.period,
        facilityType = model.facilityType,
        practiceSetting = model.practiceSetting,
        sourcePatientInfo = model.sourcePatientInfo,
        related = model.related.takeIf { v -> v.isNotEmpty() },
      )
  }
}
