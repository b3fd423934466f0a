/*
 * Converts ClinicalUseDefinition.Contraindication.OtherTherapy to and from a serializable
 * surrogate. relationshipType and treatment are passed straight through to their own serializers;
 * only the list fields are translated between null and empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClinicalUseDefinition
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * relationshipType and treatment are required: they have no default values, so
 * kotlinx.serialization reports a missing field when either is absent from the input.
 */
@Serializable
internal data class ClinicalUseDefinitionContraindicationOtherTherapySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var relationshipType: CodeableConcept,
  @Serializable(with = CodeableReferenceSerializer::class) var treatment: CodeableReference,
) {
  /**
   * orEmpty restores an empty list where the input had none.
   */
  fun toModel(): ClinicalUseDefinition.Contraindication.OtherTherapy =
    ClinicalUseDefinition.Contraindication.OtherTherapy(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      relationshipType = relationshipType,
      treatment = treatment,
    )

  companion object {
    // ifEmpty { null } keeps a non-empty extension list as it is and replaces an empty one with
    // null.
    fun fromModel(model: ClinicalUseDefinition.Contraindication.OtherTherapy): ClinicalUseDefinitionContraindicationOtherTherapySurrogate =
      ClinicalUseDefinitionContraindicationOtherTherapySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        relationshipType = model.relationshipType,
        treatment = model.treatment,
      )
  }
}
