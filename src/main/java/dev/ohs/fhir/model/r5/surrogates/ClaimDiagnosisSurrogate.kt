/*
 * Converts a Claim.Diagnosis model to and from a serializable surrogate form. fromModel writes
 * empty lists as null and splits the sequence into its raw number and a separate _sequence
 * element, while toModel reverses both steps to rebuild the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.serializers.ClaimDiagnosisDiagnosisSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ClaimDiagnosisSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  public var sequence: kotlin.Int? = null,
  public var _sequence: dev.ohs.fhir.model.r5.Element? = null,
  @Serializable(with = ClaimDiagnosisDiagnosisSerializer::class)
  public var diagnosis: Claim.Diagnosis.Diagnosis,
  public var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var onAdmission: CodeableConcept? = null,
) {
  /**
   * Null lists come back as empty lists, and the sequence is rebuilt from the number together with
   * its element. The !! throws a NullPointerException if PositiveInt.of returns null.
   */
  public fun toModel(): Claim.Diagnosis = with(Claim.Diagnosis) {
    Claim.Diagnosis(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      diagnosis = diagnosis,
      type = type ?: listOf(),
      onAdmission = onAdmission,
    )
  }

  public companion object {
    /**
     * A round trip treats empty and missing lists alike: fromModel turns both into null, and
     * toModel turns that null back into an empty list.
     */
    public fun fromModel(model: Claim.Diagnosis): ClaimDiagnosisSurrogate = with(model) {
      ClaimDiagnosisSurrogate(
        id = id,
        extension = extension.takeIf { it.isNotEmpty() },
        modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
        sequence = sequence.value,
        _sequence = sequence.toElement(),
        diagnosis = diagnosis,
        type = type.takeIf { it.isNotEmpty() },
        onAdmission = onAdmission,
      )
    }
  }
}
