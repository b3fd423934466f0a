/*
 * Converts between the SubstanceReferenceInformation.Target model and a kotlinx-serializable
 * surrogate by copying each field across. Only the three list fields change form: the model holds
 * them as lists, while the surrogate uses null where the model has an empty list.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.SubstanceReferenceInformation
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key missing from the input decodes to null rather than
 * failing.
 */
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
   * Null lists become empty lists through orEmpty; single-valued fields pass through as they are,
   * so a null target or amount stays null in the model.
   */
  fun toModel(): SubstanceReferenceInformation.Target =
    SubstanceReferenceInformation.Target(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      target = target,
      type = type,
      interaction = interaction,
      organism = organism,
      organismType = organismType,
      amount = amount,
      amountType = amountType,
      source = source.orEmpty(),
    )

  companion object {
    // Empty lists become null through ifEmpty, the inverse of toModel, so an empty list becomes
    // null and then empty again after a round trip.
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
