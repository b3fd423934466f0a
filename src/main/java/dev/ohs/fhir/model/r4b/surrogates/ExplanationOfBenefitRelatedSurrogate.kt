/*
 * Mirrors an explanation-of-benefit related entry as a kotlinx-serializable class whose fields are
 * all nullable and default to null. toModel and fromModel convert between it and the model type,
 * and they differ only in the extension lists, where null here stands for an empty list in the
 * model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitRelatedSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var claim: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var relationship: CodeableConcept? = null,
  @Serializable(with = IdentifierSerializer::class)
  var reference: Identifier? = null,
) {

  /**
   * Absent extension lists become empty lists, and the other fields pass through unchanged.
   */
  fun toModel(): ExplanationOfBenefit.Related =
    ExplanationOfBenefit.Related(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      claim = claim,
      relationship = relationship,
      reference = reference,
    )

  companion object {
    // Empty extension lists become null to match their default, so a serializer that omits default
    // values leaves them out. An empty list therefore goes to null and comes back as an empty
    // list.
    fun fromModel(model: ExplanationOfBenefit.Related): ExplanationOfBenefitRelatedSurrogate =
      with(model) {
        ExplanationOfBenefitRelatedSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          claim = claim,
          relationship = relationship,
          reference = reference,
        )
      }
  }
}
