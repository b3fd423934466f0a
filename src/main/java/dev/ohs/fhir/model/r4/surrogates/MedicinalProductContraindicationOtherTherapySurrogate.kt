/*
 * Serializable mirror of MedicinalProductContraindication.OtherTherapy for kotlinx.serialization.
 * Each property is encoded with the serializer named on it. fromModel prepares a model for
 * encoding, and toModel turns decoded data back into the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProductContraindication
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductContraindicationOtherTherapyMedicationSerializer
import kotlinx.serialization.Serializable

/**
 * therapyRelationshipType and medication have no defaults, so decoding input that lacks either one
 * fails instead of producing a surrogate.
 */
@Serializable
public data class MedicinalProductContraindicationOtherTherapySurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  
  public
  @Serializable(with = CodeableConceptSerializer::class)
  var therapyRelationshipType: CodeableConcept,
  
  public
  @Serializable(with = MedicinalProductContraindicationOtherTherapyMedicationSerializer::class)
  var medication: MedicinalProductContraindication.OtherTherapy.Medication,
){
  /**
   * Null extension lists become empty lists, so the model never holds null for them. The other
   * fields are passed through unchanged.
   */
  public fun toModel(): MedicinalProductContraindication.OtherTherapy=MedicinalProductContraindication.OtherTherapy(
    id=id,
    extension=extension ?: emptyList(),
    modifierExtension=modifierExtension ?: emptyList(),
    therapyRelationshipType=therapyRelationshipType,
    medication=medication,
  )

  public companion object {
    // ifEmpty{null} stores a model with zero extensions as null rather than an empty list. toModel
    // then maps that null back to an empty list, so the round trip keeps the lists equal.
    public fun fromModel(model: MedicinalProductContraindication.OtherTherapy): MedicinalProductContraindicationOtherTherapySurrogate =MedicinalProductContraindicationOtherTherapySurrogate(
      id=model.id,
      extension=model.extension.ifEmpty{null},
      modifierExtension=model.modifierExtension.ifEmpty{null},
      therapyRelationshipType=model.therapyRelationshipType,
      medication=model.medication,
    )
  }
}
