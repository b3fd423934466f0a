/*
 * Holds a substance reference target in a serializable form and converts it to and from the model
 * type. Lists that are absent here become empty lists in the model, and empty model lists become
 * null here, so a round trip keeps the same data.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.SubstanceReferenceInformation
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceReferenceInformationTargetSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var target: Identifier? = null,
  var type: CodeableConcept? = null,
  var interaction: CodeableConcept? = null,
  var organism: CodeableConcept? = null,
  var organismType: CodeableConcept? = null,
  var amount: SubstanceReferenceInformation.Target.Amount? = null,
  var amountType: CodeableConcept? = null,
  var source: List<Reference>? = null,
) {
  /**
   * The model's list fields cannot be null, so each null list is replaced with an empty one.
   * Single-valued fields pass through unchanged, so a missing id or amount stays null.
   */
  fun toModel(): SubstanceReferenceInformation.Target =
    SubstanceReferenceInformation.Target(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      target = target,
      type = type,
      interaction = interaction,
      organism = organism,
      organismType = organismType,
      amount = amount,
      amountType = amountType,
      source = source ?: emptyList(),
    )

  companion object {
    // This is the reverse mapping. For example, a target with no source references gets source =
    // null rather than an empty list, and toModel turns that null back into an empty list.
    fun fromModel(
      model: SubstanceReferenceInformation.Target,
    ): SubstanceReferenceInformationTargetSurrogate =
      SubstanceReferenceInformationTargetSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        target = model.target,
        type = model.type,
        interaction = model.interaction,
        organism = model.organism,
        organismType = model.organismType,
        amount = model.amount,
        amountType = model.amountType,
        source = model.source.ifEmpty { null },
      )
  }
}
