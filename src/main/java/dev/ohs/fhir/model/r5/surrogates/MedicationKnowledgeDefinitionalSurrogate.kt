/*
 * Converts a MedicationKnowledge.Definitional to and from a serializable form in which list fields
 * may be null. fromModel turns each empty list into null, and toModel turns each null list back
 * into an empty one, so an empty list and a missing list end up as the same model value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each one as optional when
 * decoding.
 */
@Serializable
internal data class MedicationKnowledgeDefinitionalSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var definition: List<Reference>? = null,
  var doseForm: CodeableConcept? = null,
  var intendedRoute: List<CodeableConcept>? = null,
  var ingredient: List<MedicationKnowledge.Definitional.Ingredient>? = null,
  var drugCharacteristic: List<MedicationKnowledge.Definitional.DrugCharacteristic>? = null,
) {
  /**
   * Only the list fields are defaulted; id and doseForm pass through as they are, including null.
   */
  fun toModel(): MedicationKnowledge.Definitional =
    MedicationKnowledge.Definitional(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      definition = definition ?: emptyList(),
      doseForm = doseForm,
      intendedRoute = intendedRoute ?: emptyList(),
      ingredient = ingredient ?: emptyList(),
      drugCharacteristic = drugCharacteristic ?: emptyList(),
    )

  companion object {
    // For example, an empty definition list becomes null here and an empty list again after
    // toModel, so a round trip keeps the model's contents.
    fun fromModel(model: MedicationKnowledge.Definitional): MedicationKnowledgeDefinitionalSurrogate =
      with(model) {
        MedicationKnowledgeDefinitionalSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          definition = definition.ifEmpty { null },
          doseForm = doseForm,
          intendedRoute = intendedRoute.ifEmpty { null },
          ingredient = ingredient.ifEmpty { null },
          drugCharacteristic = drugCharacteristic.ifEmpty { null },
        )
      }
  }
}
