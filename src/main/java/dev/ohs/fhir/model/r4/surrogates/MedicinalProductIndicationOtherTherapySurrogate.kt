/*
 * Holds the same fields as MedicinalProductIndication.OtherTherapy in a kotlinx-serializable form,
 * so that a model can be converted to this class, encoded, and decoded back through toModel.
 * Optional extension lists are stored as null when empty and turn back into empty lists on the way
 * back. The two required fields pass through unchanged and are encoded by their own serializers.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProductIndication
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductIndicationOtherTherapyMedicationSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicinalProductIndicationOtherTherapySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var therapyRelationshipType: CodeableConcept,
  @Serializable(with = MedicinalProductIndicationOtherTherapyMedicationSerializer::class)
  var medication: MedicinalProductIndication.OtherTherapy.Medication,
) {

  /**
   * A null extension or modifierExtension becomes an empty list, so the model never holds null for
   * either one.
   */
  fun toModel(): MedicinalProductIndication.OtherTherapy =
    MedicinalProductIndication.OtherTherapy(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      therapyRelationshipType = therapyRelationshipType,
      medication = medication,
    )

  companion object {

    // Empty lists become null, so an empty list and an absent one give the same surrogate; toModel
    // turns that null back into an empty list.
    fun fromModel(model: MedicinalProductIndication.OtherTherapy):
      MedicinalProductIndicationOtherTherapySurrogate =
      MedicinalProductIndicationOtherTherapySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        therapyRelationshipType = model.therapyRelationshipType,
        medication = model.medication,
      )
  }
}
