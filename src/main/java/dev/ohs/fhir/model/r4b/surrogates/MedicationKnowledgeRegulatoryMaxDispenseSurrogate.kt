/*
 * Converts a MedicationKnowledge.Regulatory.MaxDispense to and from its serializable surrogate,
 * carrying quantity and period as model objects.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.Quantity
import kotlinx.serialization.Serializable

@Serializable
data class MedicationKnowledgeRegulatoryMaxDispenseSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var quantity: Quantity? = null,
  var period: Duration? = null,
) {
  /**
   * quantity is required: the !! throws a NullPointerException when it was absent. period may stay
   * null, and null extension lists become empty.
   */
  fun toModel(): MedicationKnowledge.Regulatory.MaxDispense = MedicationKnowledge.Regulatory.MaxDispense(
    id = this@MedicationKnowledgeRegulatoryMaxDispenseSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    quantity = quantity!!,
    period = period,
  )

  companion object {
    // Empty extension lists are stored as null, the reverse of orEmpty in toModel.
    fun fromModel(model: MedicationKnowledge.Regulatory.MaxDispense): MedicationKnowledgeRegulatoryMaxDispenseSurrogate = MedicationKnowledgeRegulatoryMaxDispenseSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      quantity = model.quantity,
      period = model.period,
    )
  }
}
