/*
 * Maps a PatientCharacteristics Characteristic to and from a serializable pair of nullable fields,
 * one CodeableConcept and one Quantity, each written with its own serializer. fromModel fills the
 * pair from the model's asCodeableConcept and asQuantity accessors, and toModel passes both back
 * to Characteristic.from to rebuild the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsCharacteristicSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  public var characteristicCodeableConcept: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class)
  public var characteristicQuantity: Quantity? = null,
) {
  public fun toModel():
      MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic
      {
    // Both fields go to from together, and a null result from it makes the !! throw
    // NullPointerException.
    return MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics
        .Characteristic.from(characteristicCodeableConcept, characteristicQuantity)!!
  }

  public companion object {
    public fun fromModel(
      model: MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic
    ):
        MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsCharacteristicSurrogate {
      val characteristicCodeableConcept = model.asCodeableConcept()
      val characteristicQuantity = model.asQuantity()
      // The arguments are positional, so they must follow the constructor order: the codeable
      // concept first, then the quantity.
      return MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsCharacteristicSurrogate(
        characteristicCodeableConcept?.value,
        characteristicQuantity?.value,
      )
    }
  }
}
