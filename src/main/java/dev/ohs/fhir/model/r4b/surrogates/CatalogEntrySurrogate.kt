/*
 * Converts between the CatalogEntry resource and its FHIR JSON form, with this flat surrogate as
 * the decoded and encoded shape. Primitives such as orderable, status, validTo and lastUpdated are
 * held as a value plus an underscore-prefixed Element and joined again by of() factories. Related
 * entries pass through as typed CatalogEntry.RelatedEntry objects.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CatalogEntry
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * orderable and referencedItem default to null like every other field, but toModel requires both.
 */
@Serializable
data class CatalogEntrySurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var type: CodeableConcept? = null,
  var orderable: Boolean? = null,
  var _orderable: Element? = null,
  var referencedItem: Reference? = null,
  var additionalIdentifier: List<Identifier>? = null,
  var classification: List<CodeableConcept>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var validityPeriod: Period? = null,
  var validTo: String? = null,
  var _validTo: Element? = null,
  var lastUpdated: String? = null,
  var _lastUpdated: Element? = null,
  var additionalCharacteristic: List<CodeableConcept>? = null,
  var additionalClassification: List<CodeableConcept>? = null,
  var relatedEntry: List<CatalogEntry.RelatedEntry>? = null,
) {
  /**
   * Builds the CatalogEntry. A null from Boolean.of or a missing referencedItem makes the `!!`
   * throw a NullPointerException. status is optional and uses the shared PublicationStatus code
   * list; it is converted only when a code is present, so `_status` alone yields a null status.
   * validTo and lastUpdated are parsed from text with FhirDateTime.fromString and wrapped as
   * DateTime.
   */
  fun toModel(): CatalogEntry = CatalogEntry(
    id = this@CatalogEntrySurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    type = type,
    orderable = dev.ohs.fhir.model.r4b.Boolean.of(orderable, _orderable)!!,
    referencedItem = referencedItem!!,
    additionalIdentifier = additionalIdentifier.orEmpty(),
    classification = classification.orEmpty(),
    status = status?.let { Enumeration.of(dev.ohs.fhir.model.r4b.terminologies.PublicationStatus.fromCode(it), _status) },
    validityPeriod = validityPeriod,
    validTo = DateTime.of(FhirDateTime.fromString(validTo), _validTo),
    lastUpdated = DateTime.of(FhirDateTime.fromString(lastUpdated), _lastUpdated),
    additionalCharacteristic = additionalCharacteristic.orEmpty(),
    additionalClassification = additionalClassification.orEmpty(),
    relatedEntry = relatedEntry.orEmpty(),
  )

  companion object {
    // Flattens a CatalogEntry. orderable is non-null and read directly, while status and the dates
    // go through `?.`, so an absent status leaves both status fields null. ifEmpty turns empty
    // lists into null, and orEmpty() in toModel turns them back into empty lists. Dates are
    // written with toString().
    fun fromModel(model: CatalogEntry): CatalogEntrySurrogate = CatalogEntrySurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = model.contained.ifEmpty { null },
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      identifier = model.identifier.ifEmpty { null },
      type = model.type,
      orderable = model.orderable.value,
      _orderable = model.orderable.toElement(),
      referencedItem = model.referencedItem,
      additionalIdentifier = model.additionalIdentifier.ifEmpty { null },
      classification = model.classification.ifEmpty { null },
      status = model.status?.value?.code,
      _status = model.status?.toElement(),
      validityPeriod = model.validityPeriod,
      validTo = model.validTo?.value?.toString(),
      _validTo = model.validTo?.toElement(),
      lastUpdated = model.lastUpdated?.value?.toString(),
      _lastUpdated = model.lastUpdated?.toElement(),
      additionalCharacteristic = model.additionalCharacteristic.ifEmpty { null },
      additionalClassification = model.additionalClassification.ifEmpty { null },
      relatedEntry = model.relatedEntry.ifEmpty { null },
    )
  }
}
