/*
 * Converts between Encounter.Reason and a serializable copy whose list fields are nullable,
 * turning empty lists into null on the way out and null back into empty lists on the way in.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Encounter
import dev.ohs.fhir.model.r5.Extension
import kotlinx.serialization.Serializable

@Serializable
internal data class EncounterReasonSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var use: List<CodeableConcept>? = null,
  var value: List<CodeableReference>? = null,
) {
  /**
   * Missing lists become empty lists, so the model never holds null collections, while id passes
   * through as is.
   */
  fun toModel(): Encounter.Reason {
    return Encounter.Reason(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      use = use ?: emptyList(),
      value = value ?: emptyList(),
    )
  }

  companion object {
    /**
     * For example, a Reason with no use codes gets use = null here, and toModel turns that back
     * into an empty list.
     */
    fun fromModel(model: Encounter.Reason): EncounterReasonSurrogate {
      return EncounterReasonSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        use = model.use.ifEmpty { null },
        value = model.value.ifEmpty { null },
      )
    }
  }
}
