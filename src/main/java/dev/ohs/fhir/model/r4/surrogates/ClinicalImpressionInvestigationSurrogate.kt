/*
 * Converts a ClinicalImpression investigation, a code plus a list of references, between the model
 * and a serializable surrogate. toModel turns absent lists into empty ones, and fromModel turns
 * empty lists back into null, so an empty list and a missing property end up as the same model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ClinicalImpression
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * code has no default value, so decoding fails with a missing-field error when it is absent.
 */
@Serializable
internal data class ClinicalImpressionInvestigationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept,
  var item: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  fun toModel(): ClinicalImpression.Investigation =
    ClinicalImpression.Investigation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      item = item.orEmpty(),
    )

  companion object {
    // The code passes through unchanged; only the three list properties are normalized.
    fun fromModel(model: ClinicalImpression.Investigation): ClinicalImpressionInvestigationSurrogate =
      ClinicalImpressionInvestigationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code,
        item = model.item.takeIf { it.isNotEmpty() },
      )
  }
}
