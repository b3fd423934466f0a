package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.SubstanceDefinition
import kotlinx.serialization.Serializable

/**
 * Only amount has no default, so decoding input that lacks it fails, while every other field may
 * be missing.
 */
@Serializable
internal data class SubstanceDefinitionMolecularWeightSurrogate(
  /* Unique id for inter-element referencing */
  var id: String? = null,
  /* Additional content defined by implementations */
  var extension: List<Extension>? = null,
  /* Extensions that cannot be ignored even if unrecognized */
  var modifierExtension: List<Extension>? = null,
  /* The method by which the molecular weight was determined */
  var method: CodeableConcept? = null,
  /* Type of molecular weight such as exact, average (composition), weight average, etc */
  var type: CodeableConcept? = null,
  /* Used to capture quantitative values for a variety of elements. If only limits are given, the arithmetic mean would be the average. If only a single definite value for a given element is given, it would be captured in this field */
  var amount: Quantity,
) {
  /**
   * Absent extension lists become empty lists, because the model's lists are never null.
   */
  fun toModel(): SubstanceDefinition.MolecularWeight = SubstanceDefinition.MolecularWeight(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    method = method,
    type = type,
    amount = amount,
  )

  companion object {
    // Empty lists become null, so the surrogate never holds an empty list; toModel turns them back
    // into empty lists, so nothing is lost either way.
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
