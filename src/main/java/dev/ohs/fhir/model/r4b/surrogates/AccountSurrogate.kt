/*
 * Bridges the Account model and its JSON form through kotlinx.serialization: fromModel flattens an
 * Account into this surrogate for encoding, and toModel rebuilds an Account after decoding. Each
 * primitive field travels as a raw value plus an underscore-prefixed Element holding its id and
 * extensions, following the FHIR JSON convention. Lists are empty in the model but null here, so
 * absent arrays are left out on output and become empty lists on input.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Account
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AccountCoverageSerializer
import dev.ohs.fhir.model.r4b.serializers.AccountGuarantorSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null so any field may be missing from the input; complex fields name
 * their own serializers, including inside lists.
 */
@Serializable
internal data class AccountSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  var name: String? = null,
  var _name: Element? = null,
  var subject: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = PeriodSerializer::class)
  var servicePeriod: Period? = null,
  var coverage: List<@Serializable(with = AccountCoverageSerializer::class) Account.Coverage>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var owner: Reference? = null,
  var description: String? = null,
  var _description: Element? = null,
  var guarantor: List<@Serializable(with = AccountGuarantorSerializer::class) Account.Guarantor>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var partOf: Reference? = null,
) {
  // Joins each raw value with its underscore Element through that type's of factory and turns null
  // lists into empty ones. Status is required: a surrogate decoded without status throws
  // NullPointerException at status!! before fromCode runs, while a present code is mapped to an
  // AccountStatus constant.
  fun toModel(): Account {
    // The name and description fields use the fully qualified model String, because a plain String
    // in this file is kotlin.String, as in the property types above.
    return Account(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(Account.AccountStatus.fromCode(status!!), _status),
      type = type,
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
      subject = subject.orEmpty(),
      servicePeriod = servicePeriod,
      coverage = coverage.orEmpty(),
      owner = owner,
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      guarantor = guarantor.orEmpty(),
      partOf = partOf,
    )
  }

  companion object {
    /**
     * Splits each primitive into value and toElement, leaving both null when the model field is
     * null. Status is non-null in the model, so its Element is always filled in, though its code
     * can still be null. ifEmpty turns an empty list, such as an account with no identifiers, into
     * null, so no empty array is written.
     */
    fun fromModel(model: Account) =
      AccountSurrogate(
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
