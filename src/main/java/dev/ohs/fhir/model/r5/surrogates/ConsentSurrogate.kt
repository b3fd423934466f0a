/*
 * Maps a Consent resource to and from the serializable surrogate that defines its JSON shape.
 * fromModel flattens the model: it splits each primitive into a value and an underscore-prefixed
 * Element, writes enumerations as code strings and the date as text, and turns empty lists into
 * null. toModel reverses each step. Nested types such as Period, PolicyBasis, Verification and
 * Provision are left to their own serializers. Both methods must change together so that any field
 * one writes, the other reads.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Consent
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ConsentPolicyBasisSerializer
import dev.ohs.fhir.model.r5.serializers.ConsentProvisionSerializer
import dev.ohs.fhir.model.r5.serializers.ConsentVerificationSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * status is the only scalar that toModel requires. Every other property defaults to null, so input
 * may omit it, and list properties left out decode as empty lists in the model.
 */
@Serializable
internal data class ConsentSurrogate(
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
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
  var grantor: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var grantee: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var manager: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var controller: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var sourceAttachment: List<@Serializable(with = AttachmentSerializer::class) Attachment>? = null,
  var sourceReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var regulatoryBasis: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ConsentPolicyBasisSerializer::class) var policyBasis: Consent.PolicyBasis? = null,
  var policyText: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var verification: List<@Serializable(with = ConsentVerificationSerializer::class) Consent.Verification>? = null,
  var decision: String? = null,
  var _decision: Element? = null,
  var provision: List<@Serializable(with = ConsentProvisionSerializer::class) Consent.Provision>? = null,
) {
  // Rebuilds the Consent. status!! throws a NullPointerException when the decoded input lacks a
  // status; otherwise fromCode turns the code string into a ConsentState, which is joined with
  // _status. The date text is parsed by FhirDate.fromString, so it holds a calendar date rather
  // than a date-time. decision is optional: it is built as a ConsentProvisionType only when its
  // code was decoded, and _decision is used only in that case. Lists left out of the input come
  // back empty through orEmpty.
  fun toModel(): Consent =
    Consent(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(Consent.ConsentState.fromCode(status!!), _status),
      category = category.orEmpty(),
      subject = subject,
      date = Date.of(FhirDate.fromString(date), _date),
      period = period,
      grantor = grantor.orEmpty(),
      grantee = grantee.orEmpty(),
      manager = manager.orEmpty(),
      controller = controller.orEmpty(),
      sourceAttachment = sourceAttachment.orEmpty(),
      sourceReference = sourceReference.orEmpty(),
      regulatoryBasis = regulatoryBasis.orEmpty(),
      policyBasis = policyBasis,
      policyText = policyText.orEmpty(),
      verification = verification.orEmpty(),
      decision = decision?.let { Enumeration.of(Consent.ConsentProvisionType.fromCode(it), _decision) },
      provision = provision.orEmpty(),
    )

  // Holds the inverse of toModel, so it can be called on the surrogate type without an instance.
  companion object {
    // Flattens a Consent for encoding. The status code is read from the status value, which may be
    // null. date is written with toString, which must produce text that FhirDate.fromString
    // accepts. decision's code and element are written only when the model has a decision. Each
    // empty list becomes null so it is omitted from the output; for example, a consent with no
    // grantor gets grantor = null here and an empty grantor list again after toModel.
    fun fromModel(model: Consent): ConsentSurrogate =
      ConsentSurrogate(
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
        category = model.category.ifEmpty { null },
        subject = model.subject,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        period = model.period,
        grantor = model.grantor.ifEmpty { null },
        grantee = model.grantee.ifEmpty { null },
        manager = model.manager.ifEmpty { null },
        controller = model.controller.ifEmpty { null },
        sourceAttachment = model.sourceAttachment.ifEmpty { null },
        sourceReference = model.sourceReference.ifEmpty { null },
        regulatoryBasis = model.regulatoryBasis.ifEmpty { null },
        policyBasis = model.policyBasis,
        policyText = model.policyText.ifEmpty { null },
        verification = model.verification.ifEmpty { null },
        decision = model.decision?.value?.code,
        _decision = model.decision?.toElement(),
        provision = model.provision.ifEmpty { null },
      )
  }
}
