/*
 * Converts between ClinicalUseDefinition.Contraindication.OtherTherapy and a kotlinx-serializable
 * form whose lists are nullable; fromModel builds the form, and toModel turns decoded data back
 * into the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClinicalUseDefinition
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * relationshipType and therapy have no defaults, so decoding input that lacks either one fails.
 */
@Serializable
data class ClinicalUseDefinitionContraindicationOtherTherapySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var relationshipType: CodeableConcept,
  @Serializable(with = CodeableReferenceSerializer::class) var therapy: CodeableReference,
) {
  /**
   * A null extension or modifierExtension list becomes an empty list, so the model never holds
   * null lists.
   */
  fun toModel() =
    ClinicalUseDefinition.Contraindication.OtherTherapy(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      relationshipType = this.relationshipType,
      therapy = this.therapy,
    )

  companion object {
    // An empty list is stored as null, so an empty list and a missing list both come back as an
    // empty list.
    fun fromModel(model: ClinicalUseDefinition.Contraindication.OtherTherapy) =
      ClinicalUseDefinitionContraindicationOtherTherapySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        relationshipType = model.relationshipType,
        therapy = model.therapy,
      )
  }
}
