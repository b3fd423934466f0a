/*
 * Converts the ImagingSelection resource to and from its serializable JSON form. Primitive fields
 * (implicitRules, language, status, issued and the UID and series fields) travel as a value plus
 * an underscore-prefixed Element. Complex fields and nested parts such as performer and instance
 * are stored as model objects, each with its own serializer. Decoding builds a surrogate and calls
 * toModel; encoding calls fromModel and writes the surrogate. Every list is null in the surrogate
 * and empty in the model when it has no entries, so absent and empty lists decode to the same
 * model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.ImagingSelection
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.ImagingSelectionInstanceSerializer
import dev.ohs.fhir.model.r5.serializers.ImagingSelectionPerformerSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * code is the only property with no default. kotlinx.serialization therefore treats it as required
 * and fails decoding when it is missing. Every other property may be absent. contained is a list
 * of the polymorphic Resource type, with no per-element serializer given here.
 */
@Serializable
internal data class ImagingSelectionSurrogate(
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
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  var issued: String? = null,
  var _issued: Element? = null,
  var performer: List<@Serializable(with = ImagingSelectionPerformerSerializer::class) ImagingSelection.Performer>? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept,
  var studyUid: String? = null,
  var _studyUid: Element? = null,
  var derivedFrom: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var endpoint: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var seriesUid: String? = null,
  var _seriesUid: Element? = null,
  var seriesNumber: Int? = null,
  var _seriesNumber: Element? = null,
  var frameOfReferenceUid: String? = null,
  var _frameOfReferenceUid: Element? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var bodySite: CodeableReference? = null,
  var focus: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var instance: List<@Serializable(with = ImagingSelectionInstanceSerializer::class) ImagingSelection.Instance>? = null,
) {
  // status must be present: status!! throws before fromCode runs. issued is a string parsed by
  // FhirDateTime.fromString and wrapped as an Instant together with its Element. studyUid,
  // seriesUid and frameOfReferenceUid each become an Id. seriesNumber becomes an UnsignedInt, and
  // implicitRules and language become Uri and Code. Each of these pairs is built from the value
  // and its underscore Element.
  fun toModel(): ImagingSelection =
    ImagingSelection(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(ImagingSelection.ImagingSelectionStatus.fromCode(status!!), _status),
      subject = subject,
      issued = Instant.of(FhirDateTime.fromString(issued), _issued),
      performer = performer.orEmpty(),
      basedOn = basedOn.orEmpty(),
      category = category.orEmpty(),
      code = code,
      studyUid = Id.of(studyUid, _studyUid),
      derivedFrom = derivedFrom.orEmpty(),
      endpoint = endpoint.orEmpty(),
      seriesUid = Id.of(seriesUid, _seriesUid),
      seriesNumber = UnsignedInt.of(seriesNumber, _seriesNumber),
      frameOfReferenceUid = Id.of(frameOfReferenceUid, _frameOfReferenceUid),
      bodySite = bodySite,
      focus = focus.orEmpty(),
      instance = instance.orEmpty(),
    )

  companion object {
    // issued is written as the string form of its date-time value, which toModel parses again with
    // FhirDateTime.fromString. status and code are read without null checks, because the model
    // always holds them. Every list goes through ifEmpty { null }, so an empty list in the model
    // gives a null property here.
    fun fromModel(model: ImagingSelection): ImagingSelectionSurrogate =
      ImagingSelectionSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        subject = model.subject,
        issued = model.issued?.value?.toString(),
        _issued = model.issued?.toElement(),
        performer = model.performer.ifEmpty { null },
        basedOn = model.basedOn.ifEmpty { null },
        category = model.category.ifEmpty { null },
        code = model.code,
        studyUid = model.studyUid?.value,
        _studyUid = model.studyUid?.toElement(),
        derivedFrom = model.derivedFrom.ifEmpty { null },
        endpoint = model.endpoint.ifEmpty { null },
        seriesUid = model.seriesUid?.value,
        _seriesUid = model.seriesUid?.toElement(),
        seriesNumber = model.seriesNumber?.value,
        _seriesNumber = model.seriesNumber?.toElement(),
        frameOfReferenceUid = model.frameOfReferenceUid?.value,
        _frameOfReferenceUid = model.frameOfReferenceUid?.toElement(),
        bodySite = model.bodySite,
        focus = model.focus.ifEmpty { null },
        instance = model.instance.ifEmpty { null },
      )
  }
}
