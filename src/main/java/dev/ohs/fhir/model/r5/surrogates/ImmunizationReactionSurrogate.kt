/*
 * Converts an Immunization.Reaction to and from its serializable form. date and reported are split
 * into a value and an Element, and manifestation is kept as a CodeableReference. toModel runs
 * after decoding, and fromModel runs before encoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Immunization
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ImmunizationReactionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var manifestation: CodeableReference? = null,
  var reported: Boolean? = null,
  var _reported: Element? = null,
) {
  /**
   * Every field is optional. date is parsed from its string by FhirDateTime.fromString into a
   * DateTime, and reported is wrapped as an r5 Boolean with its Element.
   */
  fun toModel(): Immunization.Reaction =
    Immunization.Reaction(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      manifestation = manifestation,
      reported = dev.ohs.fhir.model.r5.Boolean.of(reported, _reported),
    )

  companion object {
    // date is written as the string form of the model's date-time value. Empty extension lists
    // become null here, and orEmpty restores them as empty lists in toModel.
    fun fromModel(model: Immunization.Reaction): ImmunizationReactionSurrogate =
      ImmunizationReactionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        manifestation = model.manifestation,
        reported = model.reported?.value,
        _reported = model.reported?.toElement(),
      )
  }
}
