/*
 * Converts a patient-characteristics entry between its serializable form and its model class,
 * carrying id, extensions, the characteristic and a list of string values. Each string value is
 * split across two parallel lists matched by index: `value` holds the primitive strings and
 * `_value` holds each item's Element data. toModel merges the pair into model String objects, and
 * fromModel splits them apart again, leaving out a list that carries no data. Absent extension
 * lists become empty lists in the model, and empty ones become null in this form.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.MedicationKnowledge

@kotlinx.serialization.Serializable
public data class MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsSurrogate(
  public var id: kotlin.String? = null,
  public var extension: kotlin.collections.List<dev.ohs.fhir.model.r4.Extension>? = null,
  public var modifierExtension: kotlin.collections.List<dev.ohs.fhir.model.r4.Extension>? = null,
  @kotlinx.serialization.Serializable(with =
      dev.ohs.fhir.model.r4.serializers.MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsCharacteristicSerializer::class)
  public var characteristic: dev.ohs.fhir.model.r4.MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic,
  public var `value`: kotlin.collections.List<kotlin.String?>? = null,
  public var `_value`: kotlin.collections.List<dev.ohs.fhir.model.r4.Element?>? = null,
) {
  public fun toModel():
      dev.ohs.fhir.model.r4.MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics {
    val vId: kotlin.String? = id
    val vExtension: kotlin.collections.List<dev.ohs.fhir.model.r4.Extension> = extension ?:
        kotlin.collections.emptyList<dev.ohs.fhir.model.r4.Extension>()
    val vModifierExtension: kotlin.collections.List<dev.ohs.fhir.model.r4.Extension> =
        modifierExtension ?: kotlin.collections.emptyList<dev.ohs.fhir.model.r4.Extension>()
    val vCharacteristic: dev.ohs.fhir.model.r4.MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic = characteristic
    // When only one of the two lists is present, the missing one is replaced by a list of nulls of
    // the same length so that zip pairs every item. For example, value ["a","b"] with no _value
    // gives the pairs (a,null) and (b,null). If both lists are present with different lengths, zip
    // stops at the shorter one.
    val vValue: kotlin.collections.List<dev.ohs.fhir.model.r4.String> = when {
        this.`value` == null && this.`_value` == null ->
            kotlin.collections.emptyList<dev.ohs.fhir.model.r4.String>()
        else -> {
            val valueList: kotlin.collections.List<kotlin.String?> = this.`value` ?:
                kotlin.collections.List(this.`_value`!!.size) { null }
            val element__valueList: kotlin.collections.List<dev.ohs.fhir.model.r4.Element?> =
                this.`_value` ?: kotlin.collections.List(this.`value`!!.size) { null }
            valueList.zip(element__valueList).map { (valueItem, element__valueItem) ->
                dev.ohs.fhir.model.r4.String.of(
                    value = valueItem,
                    element = element__valueItem,
                )!!
            }
        }
    }
    return MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics(
        id = vId,
        extension = vExtension,
        modifierExtension = vModifierExtension,
        characteristic = vCharacteristic,
        `value` = vValue,
    )
  }

  public companion object {
    public fun fromModel(model:
        dev.ohs.fhir.model.r4.MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics):
        MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsSurrogate = MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsSurrogate(
        id = model.id,
        extension = model.extension.takeIf {
          it.isNotEmpty()
        },
        modifierExtension = model.modifierExtension.takeIf {
          it.isNotEmpty()
        },
        characteristic = model.characteristic,
        `value` = model.`value`.map {
          it.value
        }.takeIf {
          it.any { it != null }
        },
        `_value` = model.`value`.map {
          it.toElement()
        }.takeIf {
          it.any { it != null }
        }?.map {
          it ?: dev.ohs.fhir.model.r4.Element()
        },
    )
  }
}
