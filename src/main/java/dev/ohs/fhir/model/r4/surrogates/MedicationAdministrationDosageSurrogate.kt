/*
 * Converts a medication administration dosage between its model form and a flat, serializable
 * shape used for JSON. Serializing goes through fromModel, which copies the model's fields into
 * this class. Deserializing fills this class and then calls toModel to rebuild the model. Nested
 * fields are handled by their own serializers, named in the annotations on each property. The text
 * value and its element data travel as two fields, text and _text.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationAdministration
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationAdministrationDosageRateSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Json serialization/deserialization helper data class for [MedicationAdministration.Dosage].
 */
@Serializable
internal data class MedicationAdministrationDosageSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var text: String? = null,
  var _text: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var site: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var route: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var method: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class) var dose: Quantity? = null,
  @Serializable(with = MedicationAdministrationDosageRateSerializer::class)
  var rate: MedicationAdministration.Dosage.Rate? = null,
) {
  /**
   * Rebuilds the model. An absent extension or modifierExtension list becomes an empty list.
   * String.of joins text with _text, so a value and its element data come back as one field. All
   * other fields pass through unchanged.
   */
  fun toModel(): MedicationAdministration.Dosage =
    MedicationAdministration.Dosage(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      text = dev.ohs.fhir.model.r4.String.of(text, _text),
      site = site,
      route = route,
      method = method,
      dose = dose,
      rate = rate,
    )

  companion object {
    // Reverses toModel. An empty extension list becomes null, so a dosage with no extensions gets
    // extension = null, and toModel later turns that back into an empty list. When model.text is
    // null, the safe calls leave both text and _text null.
    fun fromModel(model: MedicationAdministration.Dosage): MedicationAdministrationDosageSurrogate =
      MedicationAdministrationDosageSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        text = model.text?.value,
        _text = model.text?.toElement(),
        site = model.site,
        route = model.route,
        method = model.method,
        dose = model.dose,
        rate = model.rate,
      )
  }
}
