/*
 * Converts a patient-characteristics entry between its model class and a flat serializable shape.
 * Each string in the model's value list is split into two parallel lists: raw strings in value and
 * their Element metadata in _value. toModel zips the two lists back into String objects. Empty
 * lists become null when leaving the model, and null lists become empty lists when entering it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsCharacteristicSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsSurrogate(
  public var id: String? = null,
  public var extension: kotlin.collections.List<Extension>? = null,

  public var modifierExtension: kotlin.collections.List<Extension>? = null,

  @Serializable(with = MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsCharacteristicSerializer::class)
  public var characteristic: MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic,

  public var `value`: kotlin.collections.List<String?>? = null,
  public var _value: kotlin.collections.List<Element?>? = null
) {
  /**
   * If only one list is present, the other is padded with nulls of the same length. zip then pairs
   * the entries by position and stops at the shorter list. For example, value ["a", null] with
   * _value null gives the pairs ("a", null) and (null, null). Each pair is passed to String.of.
   */
  public fun toModel():
      dev.ohs.fhir.model.r4b.MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics =
      dev.ohs.fhir.model.r4b.MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      characteristic = this.characteristic,
      value = if (this.`value` == null && this._value == null) emptyList() else
          (this.`value` ?: this._value!!.map { null }).zip(this._value ?: this.`value`!!.map { null
              }).map { (p, e) ->
          dev.ohs.fhir.model.r4b.String.of(p, e)!!
      }
      )

  public companion object {
    public fun
        // Each list is dropped when all its entries are null. Null entries left in _value become
        // Element() so positions still match value. For example, toElement results [null, E] give
        // [Element(), E].
        fromModel(model: dev.ohs.fhir.model.r4b.MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics):
        MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsSurrogate =
        MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },

      modifierExtension = model.modifierExtension.ifEmpty { null },

      characteristic = model.characteristic,
      value = model.value.map { it.value }.takeUnless { it.all { e -> e == null } },
      _value = model.value.map { it.toElement() }.takeUnless { it.all { e -> e == null } }?.map { e ->
          e ?: Element()
      }
      )
  }
}
