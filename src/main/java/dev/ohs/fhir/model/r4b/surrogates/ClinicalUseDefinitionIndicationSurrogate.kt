/*
 * Flattens an indication of a clinical use definition into a serializable shape and rebuilds it,
 * with toModel and fromModel as inverse mappings. List fields are null in the surrogate when empty
 * in the model, and toModel turns them back into empty lists, so an empty list survives a round
 * trip. Single values are passed through unchanged.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClinicalUseDefinition
import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset can be decoded. otherTherapy reuses the OtherTherapy
 * type nested under Contraindication rather than one under Indication.
 */
@Serializable
data class ClinicalUseDefinitionIndicationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var diseaseSymptomProcedure: CodeableReference? = null,
  var diseaseStatus: CodeableReference? = null,
  var comorbidity: List<CodeableReference>? = null,
  var intendedEffect: CodeableReference? = null,
  var duration: ClinicalUseDefinition.Indication.Duration? = null,
  var undesirableEffect: List<Reference>? = null,
  var otherTherapy: List<ClinicalUseDefinition.Contraindication.OtherTherapy>? = null,
) {
  /**
   * Each null list becomes an empty list through orEmpty(). Every other field is copied as
   * decoded.
   */
  fun toModel(): ClinicalUseDefinition.Indication = ClinicalUseDefinition.Indication(
    id = this@ClinicalUseDefinitionIndicationSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    diseaseSymptomProcedure = diseaseSymptomProcedure,
    diseaseStatus = diseaseStatus,
    comorbidity = comorbidity.orEmpty(),
    intendedEffect = intendedEffect,
    duration = duration,
    undesirableEffect = undesirableEffect.orEmpty(),
    otherTherapy = otherTherapy.orEmpty(),
  )

  companion object {
    // Each ifEmpty { null } turns an empty model list into null, the counterpart of orEmpty() in
    // toModel.
    fun fromModel(model: ClinicalUseDefinition.Indication): ClinicalUseDefinitionIndicationSurrogate = ClinicalUseDefinitionIndicationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      diseaseSymptomProcedure = model.diseaseSymptomProcedure,
      diseaseStatus = model.diseaseStatus,
      comorbidity = model.comorbidity.ifEmpty { null },
      intendedEffect = model.intendedEffect,
      duration = model.duration,
      undesirableEffect = model.undesirableEffect.ifEmpty { null },
      otherTherapy = model.otherTherapy.ifEmpty { null },
    )
  }
}
