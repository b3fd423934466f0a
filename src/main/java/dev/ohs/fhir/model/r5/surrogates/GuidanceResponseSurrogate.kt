/*
 * Converts between the GuidanceResponse resource and a flat serializable form in the FHIR JSON
 * layout, where primitive values and their underscore elements sit side by side. toModel builds
 * the model after deserialization, and fromModel flattens it for serialization. The module choice
 * is handled by GuidanceResponseModuleSerializer and passed through as a model object. Lists are
 * null in the surrogate when empty and empty lists in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.GuidanceResponse
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.GuidanceResponseModuleSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * module has no default, so input without it fails to deserialize. status defaults to null but is
 * required by toModel. occurrenceDateTime is kept as text and parsed only when the model is built.
 */
@Serializable
internal data class GuidanceResponseSurrogate(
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
  @Serializable(with = IdentifierSerializer::class) var requestIdentifier: Identifier? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  @Serializable(with = GuidanceResponseModuleSerializer::class) var module: GuidanceResponse.Module,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var performer: Reference? = null,
  var reason: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  @Serializable(with = ReferenceSerializer::class) var evaluationMessage: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var outputParameters: Reference? = null,
  var result: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var dataRequirement: List<@Serializable(with = DataRequirementSerializer::class) DataRequirement>? = null,
) {
  // status!! throws NullPointerException when status is absent, before
  // GuidanceResponseStatus.fromCode runs. occurrenceDateTime text goes through
  // FhirDateTime.fromString and is then paired with its element. requestIdentifier, module,
  // subject, encounter, performer, evaluationMessage and outputParameters are copied as they are.
  // The list properties go through orEmpty.
  fun toModel(): GuidanceResponse =
    GuidanceResponse(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      requestIdentifier = requestIdentifier,
      identifier = identifier.orEmpty(),
      module = module,
      status = Enumeration.of(GuidanceResponse.GuidanceResponseStatus.fromCode(status!!), _status),
      subject = subject,
      encounter = encounter,
      occurrenceDateTime = DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
      performer = performer,
      reason = reason.orEmpty(),
      note = note.orEmpty(),
      evaluationMessage = evaluationMessage,
      outputParameters = outputParameters,
      result = result.orEmpty(),
      dataRequirement = dataRequirement.orEmpty(),
    )

  companion object {
    // occurrenceDateTime is written with toString on the FhirDateTime, and toModel reads it back
    // with FhirDateTime.fromString, so the two formats must agree. status is read through a safe
    // call, so an enumeration with no value gives a null status string. Empty lists, such as an
    // empty result list, become null and return as empty lists after toModel.
    fun fromModel(model: GuidanceResponse): GuidanceResponseSurrogate =
      GuidanceResponseSurrogate(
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
        requestIdentifier = model.requestIdentifier,
        identifier = model.identifier.ifEmpty { null },
        module = model.module,
        status = model.status.value?.code,
        _status = model.status.toElement(),
        subject = model.subject,
        encounter = model.encounter,
        occurrenceDateTime = model.occurrenceDateTime?.value?.toString(),
        _occurrenceDateTime = model.occurrenceDateTime?.toElement(),
        performer = model.performer,
        reason = model.reason.ifEmpty { null },
        note = model.note.ifEmpty { null },
        evaluationMessage = model.evaluationMessage,
        outputParameters = model.outputParameters,
        result = model.result.ifEmpty { null },
        dataRequirement = model.dataRequirement.ifEmpty { null },
      )
  }
}
