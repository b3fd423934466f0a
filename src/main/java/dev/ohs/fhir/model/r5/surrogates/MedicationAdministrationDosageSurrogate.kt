/*
 * Holds a medication administration dosage in the flat shape used for serialization and converts
 * it to and from the model type. fromModel stores empty extension lists as null and splits the
 * text into a raw value and its element. toModel reverses this by restoring empty lists and
 * joining the two text parts. The other fields pass through unchanged, each with its own
 * serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationAdministration
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationAdministrationDosageRateSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationAdministrationDosageSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var text: String? = null,
  var _text: Element? = null,
  @Serializable(CodeableConceptSerializer::class) var site: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class) var route: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class) var method: CodeableConcept? = null,
  @Serializable(QuantitySerializer::class) var dose: Quantity? = null,
  @Serializable(MedicationAdministrationDosageRateSerializer::class)
  var rate: MedicationAdministration.Dosage.Rate? = null,
) {
  /**
   * Null extension lists become empty lists here, so an empty list sent through fromModel and back
   * comes out empty again rather than null.
   */
  fun toModel() =
    MedicationAdministration.Dosage(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      text = dev.ohs.fhir.model.r5.String.of(value = text, element = _text),
      site = site,
      route = route,
      method = method,
      dose = dose,
      rate = rate,
    )

  companion object {
    // When the model has no text, the safe calls leave both text and _text null.
    fun fromModel(model: MedicationAdministration.Dosage) =
      model.run {
        MedicationAdministrationDosageSurrogate(
          id = id,
          // Empty lists are stored as null
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          text = text?.value,
          _text = text?.toElement(),
          site = site,
          route = route,
          method = method,
          dose = dose,
          rate = rate,
        )
      }
  }
}
