/*
 * Converts the molecular-weight part of a SubstanceDefinition to and from a flat, serializable
 * record. fromModel copies each model field out, turning empty extension lists into null, and
 * toModel builds the model back, turning null lists into empty ones.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.SubstanceDefinition
import kotlinx.serialization.Serializable

@Serializable
data class SubstanceDefinitionMolecularWeightSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var method: CodeableConcept? = null,
  var type: CodeableConcept? = null,
  var amount: Quantity? = null,
) {
  /**
   * Requires amount: when the decoded record has none, the !! throws NullPointerException. method
   * and type stay optional and pass through unchanged.
   */
  fun toModel(): SubstanceDefinition.MolecularWeight = SubstanceDefinition.MolecularWeight(
    id = this@SubstanceDefinitionMolecularWeightSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    method = method,
    type = type,
    amount = amount!!,
  )

  companion object {
    fun fromModel(model: SubstanceDefinition.MolecularWeight): SubstanceDefinitionMolecularWeightSurrogate = SubstanceDefinitionMolecularWeightSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      method = model.method,
      type = model.type,
      amount = model.amount,
    )
  }
}
