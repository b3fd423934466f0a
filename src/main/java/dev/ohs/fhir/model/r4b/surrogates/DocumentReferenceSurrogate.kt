/*
 * Converts a DocumentReference model to and from a flat serializable form, with nested types
 * handled by the serializers named in each field's annotation. A primitive model field is split
 * into a plain value field and an underscore-prefixed Element field taken from the primitive's
 * toElement(), and the two are joined again when reading back. fromModel goes from model to
 * surrogate and toModel goes the other way. Lists change form at this boundary: an empty model
 * list becomes null here, and a null list here becomes an empty model list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DocumentReference
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DocumentReferenceContentSerializer
import dev.ohs.fhir.model.r4b.serializers.DocumentReferenceContextSerializer
import dev.ohs.fhir.model.r4b.serializers.DocumentReferenceRelatesToSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.terminologies.DocumentReferenceStatus
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a payload that omits any key can still be
 * decoded into this class. Field checks happen only in toModel. For example, status and _status
 * hold the code string and the Element part of a single model value.
 */
@Serializable
data class DocumentReferenceSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = IdentifierSerializer::class) var masterIdentifier: Identifier? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var docStatus: String? = null,
  var _docStatus: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  var date: String? = null,
  var _date: Element? = null,
  var author: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) var authenticator: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var custodian: Reference? = null,
  var relatesTo:
    List<@Serializable(with = DocumentReferenceRelatesToSerializer::class) DocumentReference.RelatesTo>? =
    null,
  var description: String? = null,
  var _description: Element? = null,
  var securityLabel: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var content:
    List<@Serializable(with = DocumentReferenceContentSerializer::class) DocumentReference.Content>? =
    null,
  @Serializable(with = DocumentReferenceContextSerializer::class) var context: DocumentReference.Context? = null,
) {
  companion object {
    /**
     * Each list passes through takeIf { it.isNotEmpty() }, so a model with zero authors gives
     * author = null rather than an empty list. Status is read without a safe call on the model
     * field itself, so it always produces an Element. Only its code string may be null. The date
     * value is stored as its toString() text, and FhirDateTime.fromString parses it back in
     * toModel.
     */
    fun fromModel(model: DocumentReference) =
      DocumentReferenceSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        masterIdentifier = model.masterIdentifier,
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        docStatus = model.docStatus?.value?.code,
        _docStatus = model.docStatus?.toElement(),
        type = model.type,
        category = model.category.takeIf { it.isNotEmpty() },
        subject = model.subject,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        author = model.author.takeIf { it.isNotEmpty() },
        authenticator = model.authenticator,
        custodian = model.custodian,
        relatesTo = model.relatesTo.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        securityLabel = model.securityLabel.takeIf { it.isNotEmpty() },
        content = model.content.takeIf { it.isNotEmpty() },
        context = model.context,
      )
  }

  // status is unwrapped with !!, so a surrogate whose status string is null throws
  // NullPointerException here, even when _status is set. Every other field may be absent. Null
  // lists become emptyList(), so a model with no categories goes to null in fromModel and comes
  // back as an empty list. Each primitive is rebuilt by passing its value and its Element to the
  // matching of() factory (Uri, Code, Instant, String).
  fun toModel() =
    DocumentReference(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      masterIdentifier = masterIdentifier,
      identifier = identifier ?: emptyList(),
      status = Enumeration.of(DocumentReferenceStatus.fromCode(status!!), _status),
      docStatus =
        docStatus?.let {
          // The enumeration is built only when the docStatus code string is present. If docStatus
          // is null, the result is null and _docStatus is not read, even when it holds data.
          Enumeration.of(DocumentReference.CompositionStatus.fromCode(it), _docStatus)
        },
      type = type,
      category = category ?: emptyList(),
      subject = subject,
      date = Instant.of(FhirDateTime.fromString(date), _date),
      author = author ?: emptyList(),
      authenticator = authenticator,
      custodian = custodian,
      relatesTo = relatesTo ?: emptyList(),
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      securityLabel = securityLabel ?: emptyList(),
      content = content ?: emptyList(),
      context = context,
    )
}
