/*
 * Converts between ClinicalUseDefinition.Indication and a kotlinx-serializable form of it, field
 * by field, with each nested type encoded through the serializer named on its field. Decoding
 * fills this class, then toModel builds the model. Encoding calls fromModel first. The only
 * reshaping is on the five list fields: the model holds non-null lists, while this class holds
 * nullable ones.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClinicalUseDefinition
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ClinicalUseDefinitionContraindicationOtherTherapySerializer
import dev.ohs.fhir.model.r5.serializers.ClinicalUseDefinitionIndicationDurationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding works when any property is missing from the input. The
 * otherTherapy entries use the Contraindication.OtherTherapy type and serializer, exactly as
 * declared here.
 */
@Serializable
data class ClinicalUseDefinitionIndicationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableReferenceSerializer::class)
  var diseaseSymptomProcedure: CodeableReference? = null,
  @Serializable(with = CodeableReferenceSerializer::class)
  var diseaseStatus: CodeableReference? = null,
  var comorbidity: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  @Serializable(with = CodeableReferenceSerializer::class)
  var intendedEffect: CodeableReference? = null,
  @Serializable(with = ClinicalUseDefinitionIndicationDurationSerializer::class)
  var duration: ClinicalUseDefinition.Indication.Duration? = null,
  var undesirableEffect: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ExpressionSerializer::class)
  var applicability: Expression? = null,
  var otherTherapy:
    List<
      @Serializable(with = ClinicalUseDefinitionContraindicationOtherTherapySerializer::class)
      ClinicalUseDefinition.Contraindication.OtherTherapy
    >? =
    null,
) {
  /**
   * Replaces each null list with an empty list and passes the scalar fields through unchanged. For
   * example, a decoded comorbidity of null becomes an empty list on the model.
   */
  fun toModel(): ClinicalUseDefinition.Indication {
    return ClinicalUseDefinition.Indication(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      diseaseSymptomProcedure = diseaseSymptomProcedure,
      diseaseStatus = diseaseStatus,
      comorbidity = comorbidity ?: emptyList(),
      intendedEffect = intendedEffect,
      duration = duration,
      undesirableEffect = undesirableEffect ?: emptyList(),
      applicability = applicability,
      otherTherapy = otherTherapy ?: emptyList(),
    )
  }

  companion object {
    /**
     * Does the reverse of toModel by turning each empty list into null. A model with an empty
     * undesirableEffect therefore yields null here, and toModel turns that back into an empty
     * list, so the round trip keeps the same value.
     */
    fun fromModel(model: ClinicalUseDefinition.Indication): ClinicalUseDefinitionIndicationSurrogate {
      return ClinicalUseDefinitionIndicationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        diseaseSymptomProcedure = model.diseaseSymptomProcedure,
        diseaseStatus = model.diseaseStatus,
        comorbidity = model.comorbidity.ifEmpty { null },
        intendedEffect = model.intendedEffect,
        duration = model.duration,
        undesirableEffect = model.undesirableEffect.ifEmpty { null },
        applicability = model.applicability,
        otherTherapy = model.otherTherapy.ifEmpty { null },
      )
    }
  }
}
