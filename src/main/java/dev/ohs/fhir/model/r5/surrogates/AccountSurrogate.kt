/*
 * Converts an Account model to and from a flat serializable form that stores each primitive field
 * twice: once as a raw value, and once as an underscore-prefixed Element holding the rest of that
 * field. toModel joins each pair back together through the `of` factories and turns absent lists
 * into empty ones. fromModel splits each pair apart again and stores empty lists as null. As a
 * result, an empty list and a missing list both come back as an empty list after a round trip.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Account
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so input that lacks any key still builds an
 * instance. Only toModel requires status to be present.
 */
@Serializable
internal data class AccountSurrogate(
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
  var billingStatus: CodeableConcept? = null,
  var type: CodeableConcept? = null,
  var name: String? = null,
  var _name: Element? = null,
  var subject: List<Reference>? = null,
  var servicePeriod: Period? = null,
  var coverage: List<Account.Coverage>? = null,
  var owner: Reference? = null,
  var description: String? = null,
  var _description: Element? = null,
  var guarantor: List<Account.Guarantor>? = null,
  var diagnosis: List<Account.Diagnosis>? = null,
  var procedure: List<Account.Procedure>? = null,
  var relatedAccount: List<Account.RelatedAccount>? = null,
  var currency: CodeableConcept? = null,
  var balance: List<Account.Balance>? = null,
  var calculatedAt: String? = null,
  var _calculatedAt: Element? = null,
) {
  /**
   * Wrapped values such as the Uri for implicitRules or the Markdown for description are built
   * from both halves of their pair. For example, a non-null `name` with a null `_name` is passed
   * to `String.of` as (name, null). A missing `status` throws a NullPointerException at the `!!`,
   * before `fromCode` runs. `calculatedAt` is parsed by `FhirDateTime.fromString` before it is
   * wrapped as an Instant.
   */
  fun toModel(): Account = Account(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    status = Account.AccountStatus.fromCode(status!!).let { Enumeration.of(it, _status) },
    billingStatus = billingStatus,
    type = type,
    name = dev.ohs.fhir.model.r5.String.of(name, _name),
    subject = subject.orEmpty(),
    servicePeriod = servicePeriod,
    coverage = coverage.orEmpty(),
    owner = owner,
    description = Markdown.of(description, _description),
    guarantor = guarantor.orEmpty(),
    diagnosis = diagnosis.orEmpty(),
    procedure = procedure.orEmpty(),
    relatedAccount = relatedAccount.orEmpty(),
    currency = currency,
    balance = balance.orEmpty(),
    calculatedAt = Instant.of(FhirDateTime.fromString(calculatedAt), _calculatedAt),
  )

  companion object {
    // `status` is read without a safe call, but its inner `value` may be null, which leaves the
    // `status` string null while `_status` is still filled in. `calculatedAt` is stored as the
    // `toString` text of its value, which is the form that toModel hands to
    // `FhirDateTime.fromString`. Each `takeIf` turns an empty list into null.
    fun fromModel(model: Account): AccountSurrogate = AccountSurrogate(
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
      identifier = model.identifier.takeIf { it.isNotEmpty() },
      status = model.status.value?.code,
      _status = model.status.toElement(),
      billingStatus = model.billingStatus,
      type = model.type,
      name = model.name?.value,
      _name = model.name?.toElement(),
      subject = model.subject.takeIf { it.isNotEmpty() },
      servicePeriod = model.servicePeriod,
      coverage = model.coverage.takeIf { it.isNotEmpty() },
      owner = model.owner,
      description = model.description?.value,
      _description = model.description?.toElement(),
      guarantor = model.guarantor.takeIf { it.isNotEmpty() },
      diagnosis = model.diagnosis.takeIf { it.isNotEmpty() },
      procedure = model.procedure.takeIf { it.isNotEmpty() },
      relatedAccount = model.relatedAccount.takeIf { it.isNotEmpty() },
      currency = model.currency,
      balance = model.balance.takeIf { it.isNotEmpty() },
      calculatedAt = model.calculatedAt?.value?.toString(),
      _calculatedAt = model.calculatedAt?.toElement(),
    )
  }
}
