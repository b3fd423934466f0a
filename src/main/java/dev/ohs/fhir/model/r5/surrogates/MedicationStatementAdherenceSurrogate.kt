package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationStatement
import kotlinx.serialization.Serializable

/**
 * A basic surrogate model for the nested class `Adherence` of [MedicationStatement]. It is used to
 * control the serialization and de-serialization processes.
 *
 * @see [MedicationStatement.Adherence] for more details.
 */
@Serializable
internal data class MedicationStatementAdherenceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept,
  var reason: CodeableConcept? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null ones; code is required
   * and passes through as is.
   */
  fun toModel() =
    MedicationStatement.Adherence(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      reason = reason,
    )

  companion object {
    // Empty extension lists become null, the surrogate's default, so an empty list and an absent
    // one serialize alike; toModel turns null back into an empty list.
    fun fromModel(model: MedicationStatement.Adherence) =
      MedicationStatementAdherenceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        reason = model.reason,
      )
  }
}
