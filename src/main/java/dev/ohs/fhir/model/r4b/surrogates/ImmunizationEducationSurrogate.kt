/*
 * Converts an Immunization.Education model to and from a flat serializable form. Each primitive
 * field is split into a raw string value and an underscore-prefixed Element companion. toModel
 * pairs each value with its Element to rebuild the typed primitive, and fromModel splits the two
 * apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Immunization
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input simply decodes as absent.
 */
@Serializable
data class ImmunizationEducationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var documentType: String? = null,
  var _documentType: Element? = null,
  var reference: String? = null,
  var _reference: Element? = null,
  var publicationDate: String? = null,
  var _publicationDate: Element? = null,
  var presentationDate: String? = null,
  var _presentationDate: Element? = null,
) {
  /**
   * Null extension lists become empty lists. Date strings are parsed through
   * FhirDateTime.fromString before being wrapped with their Element.
   */
  fun toModel() =
    Immunization.Education(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      documentType = dev.ohs.fhir.model.r4b.String.of(documentType, _documentType),
      reference = Uri.of(reference, _reference),
      publicationDate = DateTime.of(FhirDateTime.fromString(publicationDate), _publicationDate),
      presentationDate = DateTime.of(FhirDateTime.fromString(presentationDate), _presentationDate),
    )

  companion object {
    // Empty extension lists map back to null, so a null list read by toModel returns as null
    // rather than as an empty list.
    fun fromModel(model: Immunization.Education) =
      ImmunizationEducationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        documentType = model.documentType?.value,
        _documentType = model.documentType?.toElement(),
        reference = model.reference?.value,
        _reference = model.reference?.toElement(),
        publicationDate = model.publicationDate?.value?.toString(),
        _publicationDate = model.publicationDate?.toElement(),
        presentationDate = model.presentationDate?.value?.toString(),
        _presentationDate = model.presentationDate?.toElement(),
      )
  }
}
