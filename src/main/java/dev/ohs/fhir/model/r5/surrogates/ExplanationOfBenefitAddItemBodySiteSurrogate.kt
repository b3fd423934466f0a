/*
 * Converts an add-item body site of an explanation of benefit between its model class and a
 * serializable data class with nullable fields. toModel and fromModel are inverse mappings in
 * which an absent list and an empty list stand for each other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import kotlinx.serialization.Serializable

@Serializable
internal data class ExplanationOfBenefitAddItemBodySiteSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var site: List<CodeableReference>? = null,
  var subSite: List<CodeableConcept>? = null,
) {
  /**
   * Each null list becomes an empty list, while id is passed through and may stay null.
   */
  fun toModel(): ExplanationOfBenefit.AddItem.BodySite = ExplanationOfBenefit.AddItem.BodySite(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    site = site ?: emptyList(),
    subSite = subSite ?: emptyList(),
  )

  companion object {
    // Each empty list becomes null, so an empty list and a missing one give the same surrogate.
    fun fromModel(model: ExplanationOfBenefit.AddItem.BodySite): ExplanationOfBenefitAddItemBodySiteSurrogate = with(model) {
      ExplanationOfBenefitAddItemBodySiteSurrogate(
        id = id,
        extension = extension.ifEmpty { null },
        modifierExtension = modifierExtension.ifEmpty { null },
        site = site.ifEmpty { null },
        subSite = subSite.ifEmpty { null },
      )
    }
  }
}
