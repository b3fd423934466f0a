/*
 * Converts a SubstanceDefinition.Name.Official to and from a flat serializable form in which the
 * date is split into a string value and a companion Element, `_date`. fromModel builds the
 * surrogate for encoding, and toModel rebuilds the model after decoding. Empty extension lists
 * become null on the way out, and null lists become empty on the way in.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the input still decode.
 */
@Serializable
internal data class SubstanceDefinitionNameOfficialSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) var authority: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class) var status: CodeableConcept? = null,
  var date: String? = null,
  var _date: Element? = null,
) {
  /**
   * DateTime.of joins the parsed date string with `_date` to rebuild one date value.
   */
  fun toModel(): SubstanceDefinition.Name.Official =
    SubstanceDefinition.Name.Official(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      authority = authority,
      status = status,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
    )

  companion object {
    // Both date fields are read from model.date, so a null date leaves both null.
    fun fromModel(model: SubstanceDefinition.Name.Official): SubstanceDefinitionNameOfficialSurrogate =
      SubstanceDefinitionNameOfficialSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        authority = model.authority,
        status = model.status,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
      )
  }
}
