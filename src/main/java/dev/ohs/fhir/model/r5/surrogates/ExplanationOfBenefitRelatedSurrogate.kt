/*
 * Converts between the ExplanationOfBenefit.Related model and a flat serializable form, copying
 * each field unchanged in both directions except the two extension lists. A round trip through
 * fromModel then toModel restores empty lists from the stored nulls.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [ExplanationOfBenefit.Related]; empty lists are stored as null.
 */
@Serializable
public data class ExplanationOfBenefitRelatedSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var claim: Reference? = null,
  var relationship: CodeableConcept? = null,
  var reference: Identifier? = null,
) {
  /**
   * A surrogate decoded without an extension or modifierExtension entry gets empty lists here,
   * because the model reads those lists without null checks.
   */
  public fun toModel(): ExplanationOfBenefit.Related {
    return ExplanationOfBenefit.Related(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      claim,
      relationship,
      reference,
    )
  }

  public companion object {
    public fun fromModel(model: ExplanationOfBenefit.Related):
      ExplanationOfBenefitRelatedSurrogate {
      // The arguments are positional, so their order must match the surrogate constructor: id,
      // extension, modifierExtension, claim, relationship, reference.
      return ExplanationOfBenefitRelatedSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.claim,
        model.relationship,
        model.reference,
      )
    }
  }
}
