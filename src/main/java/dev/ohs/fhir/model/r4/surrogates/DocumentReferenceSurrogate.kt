/*
 * Converts between the DocumentReference model and a flat, serializable form that mirrors its JSON
 * layout, where each primitive is split into a raw value and a separate underscore-prefixed
 * Element. The toModel method rebuilds the model by recombining each value with its Element and
 * turning absent lists into empty ones. The companion fromModel does the reverse, pulling each
 * value and its Element apart and turning empty lists into null. Together the two keep a
 * DocumentReference intact across a round trip.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DocumentReference
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.terminologies.DocumentReferenceStatus
import kotlinx.serialization.Serializable

/**
 * Each primitive field such as implicitRules or date has a matching underscore field with its
 * Element, while complex parts like Meta or Reference are kept as model types.
 */
@Serializable
internal data class DocumentReferenceSurrogate(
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
  var masterIdentifier: Identifier? = null,
  var identifier: List<Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var docStatus: String? = null,
  var _docStatus: Element? = null,
  var type: CodeableConcept? = null,
  var category: List<CodeableConcept>? = null,
  var subject: Reference? = null,
  var date: String? = null,
  var _date: Element? = null,
  var author: List<Reference>? = null,
  var authenticator: Reference? = null,
  var custodian: Reference? = null,
  var relatesTo: List<DocumentReference.RelatesTo>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var securityLabel: List<CodeableConcept>? = null,
  var content: List<DocumentReference.Content>? = null,
  var context: DocumentReference.Context? = null,
) {
  /**
   * Null lists become empty lists through orEmpty, and each value is passed to an of factory
   * together with its underscore Element.
   */
  fun toModel() =
    DocumentReference(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      masterIdentifier = masterIdentifier,
      identifier = identifier.orEmpty(),
      status =
        status!!.run {
          // Status is required here: if it is null, the !! throws a NullPointerException before
          // any code lookup runs.
          Enumeration.of(DocumentReferenceStatus.fromCode(this), _status)
        },
      docStatus =
        docStatus?.run {
          // Unlike status, docStatus is optional, so when it is null run is skipped and the model
          // gets a null docStatus.
          Enumeration.of(
            DocumentReference.CompositionStatus.fromCode(this),
            _docStatus,
          )
        },
      type = type,
      category = category.orEmpty(),
      subject = subject,
      date = Instant.of(FhirDateTime.fromString(date), _date),
      author = author.orEmpty(),
      authenticator = authenticator,
      custodian = custodian,
      relatesTo = relatesTo.orEmpty(),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      securityLabel = securityLabel.orEmpty(),
      content = content.orEmpty(),
      context = context,
    )

  companion object {
    // Empty lists become null, so contained = emptyList() is stored as null and comes back as an
    // empty list from toModel's orEmpty.
    fun fromModel(model: DocumentReference) =
      DocumentReferenceSurrogate(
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
        masterIdentifier = model.masterIdentifier,
        identifier = model.identifier.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        docStatus = model.docStatus?.value?.code,
        _docStatus = model.docStatus?.toElement(),
        type = model.type,
        category = model.category.ifEmpty { null },
        subject = model.subject,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        author = model.author.ifEmpty { null },
        authenticator = model.authenticator,
        custodian = model.custodian,
        relatesTo = model.relatesTo.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        securityLabel = model.securityLabel.ifEmpty { null },
        content = model.content.ifEmpty { null },
        context = model.context,
      )
  }
}
