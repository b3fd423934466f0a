/*
 * Maps a consent resource to a flat serializable surrogate and back. Primitive fields are carried
 * as a raw value plus an underscore-prefixed Element and recombined by the of() factories in
 * toModel. Empty lists are stored as null and restored as empty. Nested types such as source,
 * policy, verification and provision pass through unchanged.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Consent
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * All fields are nullable with null defaults, yet toModel requires status and scope. source,
 * policy, verification and provision hold model types directly.
 */
@Serializable
data class ConsentSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  var scope: CodeableConcept? = null,
  var category: List<CodeableConcept>? = null,
  var patient: Reference? = null,
  var dateTime: String? = null,
  var _dateTime: Element? = null,
  var performer: List<Reference>? = null,
  var organization: List<Reference>? = null,
  var source: Consent.Source? = null,
  var policy: List<Consent.Policy>? = null,
  var policyRule: CodeableConcept? = null,
  var verification: List<Consent.Verification>? = null,
  var provision: Consent.Provision? = null,
) {
  /**
   * status!! and scope!! throw NullPointerException when either was not decoded. fromCode maps the
   * status text to ConsentState and pairs it with _status. dateTime is parsed with
   * FhirDateTime.fromString, and each null list becomes empty.
   */
  fun toModel(): Consent = Consent(
    id = this@ConsentSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    status = Enumeration.of(Consent.ConsentState.fromCode(status!!), _status),
    scope = scope!!,
    category = category.orEmpty(),
    patient = patient,
    dateTime = DateTime.of(FhirDateTime.fromString(dateTime), _dateTime),
    performer = performer.orEmpty(),
    organization = organization.orEmpty(),
    source = source,
    policy = policy.orEmpty(),
    policyRule = policyRule,
    verification = verification.orEmpty(),
    provision = provision,
  )

  companion object {
    // Inverse of toModel: wrapped primitives split into value and toElement(), read through ?.
    // when optional, and empty lists become null. The model status is non-null, but its value may
    // be null, leaving only _status set. scope is copied as is, which toModel's !! relies on.
    fun fromModel(model: Consent): ConsentSurrogate = ConsentSurrogate(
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
      scope = model.scope,
      category = model.category.ifEmpty { null },
      patient = model.patient,
      dateTime = model.dateTime?.value?.toString(),
      _dateTime = model.dateTime?.toElement(),
      performer = model.performer.ifEmpty { null },
      organization = model.organization.ifEmpty { null },
      source = model.source,
      policy = model.policy.ifEmpty { null },
      policyRule = model.policyRule,
      verification = model.verification.ifEmpty { null },
      provision = model.provision,
    )
  }
}
