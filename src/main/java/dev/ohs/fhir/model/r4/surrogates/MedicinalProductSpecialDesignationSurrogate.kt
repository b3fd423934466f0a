/*
 * Converts the SpecialDesignation backbone element of MedicinalProduct to and from a surrogate
 * that kotlinx.serialization can encode. date is held as a string plus an Element: it is rebuilt
 * through FhirDateTime.fromString and DateTime.of when reading, and written with toString and
 * toElement. Lists swap between empty and null in both directions. The indication choice is
 * written by its own serializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.MedicinalProduct
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductSpecialDesignationIndicationSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a null default, so any subset of fields deserializes. date and _date carry
 * the value and its Element separately.
 */
@Serializable
internal data class MedicinalProductSpecialDesignationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var intendedUse: CodeableConcept? = null,
  @Serializable(with = MedicinalProductSpecialDesignationIndicationSerializer::class)
  var indication: MedicinalProduct.SpecialDesignation.Indication? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var status: CodeableConcept? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var species: CodeableConcept? = null,
) {
  /**
   * Parses date through FhirDateTime.fromString before wrapping it with its Element, and replaces
   * null lists with empty ones. All other fields are copied unchanged.
   */
  fun toModel(): MedicinalProduct.SpecialDesignation =
    MedicinalProduct.SpecialDesignation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      type = type,
      intendedUse = intendedUse,
      indication = indication,
      status = status,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      species = species,
    )

  companion object {
    // Writes date as the string form of the stored date-time next to its Element, and uses takeIf
    // to map empty lists to null.
    fun fromModel(model: MedicinalProduct.SpecialDesignation): MedicinalProductSpecialDesignationSurrogate =
      MedicinalProductSpecialDesignationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        type = model.type,
        intendedUse = model.intendedUse,
        indication = model.indication,
        status = model.status,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        species = model.species,
      )
  }
}
