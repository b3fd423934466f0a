/*
 * Maps a Claim.Diagnosis to and from a flat serializable form and back. The sequence is stored
 * twice: its Int value in sequence and its extra Element data in _sequence, and toModel joins them
 * again. Lists go from empty to null in fromModel and from null to empty in toModel.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.serializers.ClaimDiagnosisDiagnosisSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ClaimDiagnosisSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var sequence: Int? = null,
  public var _sequence: Element? = null,
  @Serializable(with = ClaimDiagnosisDiagnosisSerializer::class)
  public var diagnosis: Claim.Diagnosis.Diagnosis,
  public var type: List<CodeableConcept>? = null,
  public var onAdmission: CodeableConcept? = null,
  public var packageCode: CodeableConcept? = null
) {
      public fun toModel(): Claim.Diagnosis {
    // The !! throws a NullPointerException when PositiveInt.of returns null, so sequence is
    // required here.
    return Claim.Diagnosis(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      diagnosis = diagnosis,
      type = type ?: emptyList(),
      onAdmission = onAdmission,
      packageCode = packageCode
    )
  }

  public companion object {
       public fun fromModel(model: Claim.Diagnosis): ClaimDiagnosisSurrogate {
    // ifEmpty turns an empty extension or type list into null, so toModel gives back an empty
    // list.
    return ClaimDiagnosisSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      sequence = model.sequence.value,
      _sequence = model.sequence.toElement(),
      diagnosis = model.diagnosis,
      type = model.type.ifEmpty { null },
      onAdmission = model.onAdmission,
      packageCode = model.packageCode
    )
  }
  }
}
