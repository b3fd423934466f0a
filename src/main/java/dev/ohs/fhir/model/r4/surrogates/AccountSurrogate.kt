/*
 * Converts between the Account model and a flat serializable shape in which each primitive field
 * is split into a raw value and an underscore-prefixed Element sibling. toModel rebuilds the typed
 * wrappers (Uri, Code, String, Enumeration) from each value and element pair and turns absent
 * lists into empty ones. fromModel splits the wrappers back apart and stores empty lists as null.
 * A list that is null or empty in the surrogate comes back as an empty list in the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Account
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so the generated serializer can decode input that lacks any of
 * these keys; status is only checked later, in toModel.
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
  var partOf: Reference? = null,
) {

  /**
   * Each value and its underscore sibling are passed together to the wrapper's of factory, so name
   * "A" with _name E becomes String.of("A", E). Null lists become emptyList().
   */
  fun toModel(): Account {
    // status!! throws NullPointerException when the surrogate has no status, so decoded input must
    // carry one before toModel is called.
    return Account(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      status = Enumeration.of(Account.AccountStatus.fromCode(status!!), _status),
      type = type,
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      subject = subject ?: emptyList(),
      servicePeriod = servicePeriod,
      coverage = coverage ?: emptyList(),
      owner = owner,
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      guarantor = guarantor ?: emptyList(),
      partOf = partOf,
    )
  }

  companion object {
    /**
     * model.status is read without a safe call, so the model always has one, but status.value may
     * be null, which leaves status null and makes toModel fail.
     */
    fun fromModel(model: Account): AccountSurrogate {
      return AccountSurrogate(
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
        type = model.type,
        name = model.name?.value,
        _name = model.name?.toElement(),
        subject = model.subject.ifEmpty { null },
        servicePeriod = model.servicePeriod,
        coverage = model.coverage.ifEmpty { null },
        owner = model.owner,
        description = model.description?.value,
        _description = model.description?.toElement(),
        guarantor = model.guarantor.ifEmpty { null },
        partOf = model.partOf,
      )
    }
  }
}
