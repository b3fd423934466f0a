/*
 * Turns a verification result's primary source into a flat record that kotlinx.serialization can
 * read and write, and back again. fromModel turns each empty list into null and splits the date
 * into its text value and its element data. toModel undoes both steps, so callers convert through
 * these two methods rather than filling fields by hand.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.VerificationResult
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nested FHIR types go through their named serializers, while validationDate is kept as plain text
 * with its element data in the separate "_validationDate" key. For example, a model with no
 * extensions gives extension = null here, and toModel turns that null back into an empty list.
 */
@Serializable
data class VerificationResultPrimarySourceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var who: Reference? = null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var communicationMethod: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var validationStatus: CodeableConcept? = null,
  var validationDate: String? = null,
  @SerialName("_validationDate") var _validationDate: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var canPushUpdates: CodeableConcept? = null,
  var pushTypeAvailable: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
) {
  /**
   * The single-value fields (id, who, validationStatus, canPushUpdates) are copied as they are.
   * When the model's validationDate is null, both validationDate and _validationDate stay null.
   * Each list that has at least one entry is passed through as it is, and each empty list becomes
   * null.
   */
  companion object {
    /** Converts an `instance` of [VerificationResult.PrimarySource] to a surrogate */
    fun fromModel(model: VerificationResult.PrimarySource) =
      VerificationResultPrimarySourceSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        who = model.who,
        type = model.type.takeIf { it.isNotEmpty() },
        communicationMethod = model.communicationMethod.takeIf { it.isNotEmpty() },
        validationStatus = model.validationStatus,
        validationDate = model.validationDate?.value?.toString(),
        _validationDate = model.validationDate?.toElement(),
        canPushUpdates = model.canPushUpdates,
        pushTypeAvailable = model.pushTypeAvailable.takeIf { it.isNotEmpty() },
      )
  }

  /** Converts this surrogate to an instance of [VerificationResult.PrimarySource] */
  fun toModel(): VerificationResult.PrimarySource =
    VerificationResult.PrimarySource(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      who = who,
      type = type ?: listOf(),
      communicationMethod = communicationMethod ?: listOf(),
      validationStatus = validationStatus,
      validationDate = DateTime.of(FhirDateTime.fromString(validationDate), _validationDate),
      canPushUpdates = canPushUpdates,
      pushTypeAvailable = pushTypeAvailable ?: listOf(),
    )
}
