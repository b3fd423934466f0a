/*
 * Maps a ClinicalUseDefinition.Contraindication to and from a serializable form whose list fields
 * are nullable. fromModel stores empty lists as null, and toModel turns null lists back into empty
 * ones.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClinicalUseDefinition
import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any field absent from decoded input ends up as null here.
 */
@Serializable
data class ClinicalUseDefinitionContraindicationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var diseaseSymptomProcedure: CodeableReference? = null,
  var diseaseStatus: CodeableReference? = null,
  var comorbidity: List<CodeableReference>? = null,
  var indication: List<Reference>? = null,
  var otherTherapy: List<ClinicalUseDefinition.Contraindication.OtherTherapy>? = null,
) {
  /**
   * Each null list becomes an empty list, and id and the two CodeableReference fields pass through
   * unchanged, so the model never receives a null list.
   */
  fun toModel() =
    ClinicalUseDefinition.Contraindication(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      diseaseSymptomProcedure = diseaseSymptomProcedure,
      diseaseStatus = diseaseStatus,
      comorbidity = comorbidity ?: emptyList(),
      indication = indication ?: emptyList(),
      otherTherapy = otherTherapy ?: emptyList(),
    )

  companion object {
    // For example, comorbidity = [] becomes null here, and toModel maps it back to [], so a round
    // trip keeps empty lists empty.
    fun fromModel(model: ClinicalUseDefinition.Contraindication) =
      ClinicalUseDefinitionContraindicationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        diseaseSymptomProcedure = model.diseaseSymptomProcedure,
        diseaseStatus = model.diseaseStatus,
        comorbidity = model.comorbidity.ifEmpty { null },
        indication = model.indication.ifEmpty { null },
        otherTherapy = model.otherTherapy.ifEmpty { null },
      )
  }
}
