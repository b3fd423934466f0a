/*
 * Converts MedicationKnowledge.Packaging to and from a serializable form, which stores empty
 * extension lists as null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.Quantity
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationKnowledgePackagingSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept? = null,
  var quantity: Quantity? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null for them.
   */
  fun toModel() =
    MedicationKnowledge.Packaging(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      quantity = quantity,
    )

  companion object {
    // Empty lists become null, so an empty list comes back as an empty list after a round trip;
    // the other fields are copied unchanged.
    fun fromModel(model: MedicationKnowledge.Packaging) =
      with(model) {
        MedicationKnowledgePackagingSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          type = type,
          quantity = quantity,
        )
      }
  }
}
