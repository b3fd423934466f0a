/*
 * Converts a contract term action subject between its model form and a serializable form. The two
 * directions mirror each other: lists that are empty in the model are stored as null here, and
 * null lists are turned back into empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class ContractTermActionSubjectSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var reference: List<Reference>? = null,
  var role: CodeableConcept? = null,
) {
  /**
   * Null lists become empty lists, so the model never holds null lists. The id and role fields
   * pass through unchanged.
   */
  fun toModel(): Contract.Term.Action.Subject =
    Contract.Term.Action.Subject(
      id = id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      reference = this.reference ?: emptyList(),
      role = role,
    )

  companion object {
    // Empty lists become null. For example, a subject with no references gets reference = null,
    // and toModel turns that back into an empty list.
    fun fromModel(model: Contract.Term.Action.Subject): ContractTermActionSubjectSurrogate {
      return ContractTermActionSubjectSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        reference = model.reference.ifEmpty { null },
        role = model.role,
      )
    }
  }
}
