/*
 * Converts a MedicationAdministration dosage between its model form and a flat shape that
 * kotlinx.serialization can encode. fromModel splits the text into a plain value and a separate
 * Element and stores empty extension lists as null. toModel reverses both steps, and the other
 * fields pass through unchanged, each with its own serializer.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationAdministration
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationAdministrationDosageRateSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the input still decode.
 */
@Serializable
internal data class MedicationAdministrationDosageSurrogate (
    var id: String? = null,
    var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var text: String? = null,
    var _text: Element? = null,
    @Serializable(CodeableConceptSerializer::class) var site: CodeableConcept? = null,
    @Serializable(CodeableConceptSerializer::class) var route: CodeableConcept? = null,
    @Serializable(CodeableConceptSerializer::class) var method: CodeableConcept? = null,
    @Serializable(QuantitySerializer::class) var dose: Quantity? = null,
    @Serializable(MedicationAdministrationDosageRateSerializer::class) var rate: MedicationAdministration.Dosage.Rate? = null,
) {
  fun toModel(): MedicationAdministration.Dosage {
    // Null extension lists become empty lists, and String.of rebuilds the text from the text and
    // _text pair.
    return MedicationAdministration.Dosage(
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        text = dev.ohs.fhir.model.r4b.String.of(text, _text),
        site = site,
        route = route,
        method = method,
        dose = dose,
        rate = rate
    )
  }

  companion object {
    fun fromModel(model: MedicationAdministration.Dosage): MedicationAdministrationDosageSurrogate {
      val from = model
      return MedicationAdministrationDosageSurrogate(
          id = from.id,
          extension = from.extension.takeIf { it.isNotEmpty() },
          modifierExtension = from.modifierExtension.takeIf { it.isNotEmpty() },
          text = from.text?.value,
          _text = from.text?.toElement(),
          site = from.site,
          route = from.route,
          method = from.method,
          dose = from.dose,
          rate = from.rate
      )
    }
  }
}
