/*
 * Mirrors Immunization.ProgramEligibility as a kotlinx-serializable shape and converts in both
 * directions, so that empty extension lists are stored as null fields and null fields become empty
 * lists again in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Immunization
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ImmunizationProgramEligibilitySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var program: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class) var programStatus: CodeableConcept,
) {
  /**
   * orEmpty turns null extension lists into empty ones, so the model never holds null lists;
   * program and programStatus are required on both sides.
   */
  fun toModel() =
    Immunization.ProgramEligibility(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      program = program,
      programStatus = programStatus,
    )

  companion object {
    // ifEmpty { null } maps an empty list to null, so a round trip keeps lists equal: [] becomes
    // null, then [] again.
    fun fromModel(model: Immunization.ProgramEligibility) =
      ImmunizationProgramEligibilitySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        program = model.program,
        programStatus = model.programStatus,
      )
  }
}
