/*
 * Converts the Contract resource between its domain model and a flat surrogate that
 * kotlinx.serialization encodes. Nested types pass through unchanged with their own serializers
 * attached, while each primitive is split into a raw value and an underscore-named Element.
 * toModel rebuilds typed primitives (Uri, Code, DateTime, the model String, an enumeration) from
 * those pairs, and the companion's fromModel takes them apart again. Absent lists on the surrogate
 * side stand for empty lists in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContractContentDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.ContractFriendlySerializer
import dev.ohs.fhir.model.r5.serializers.ContractLegalSerializer
import dev.ohs.fhir.model.r5.serializers.ContractLegallyBindingSerializer
import dev.ohs.fhir.model.r5.serializers.ContractRuleSerializer
import dev.ohs.fhir.model.r5.serializers.ContractSignerSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTopicSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every member is optional with a null default, so any subset of fields decodes. A repeated
 * primitive such as alias arrives as two parallel lists, alias for the values and _alias for their
 * Elements; either list may be missing and any entry may be null, hence the List<...?>? types. The
 * nested types in topic, contentDefinition, term, signer, friendly, legal, rule and legallyBinding
 * each name their own serializer, so this class handles only the top level.
 */
@Serializable
internal data class ContractSurrogate(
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
  var url: String? = null,
  var _url: Element? = null,
  var version: String? = null,
  var _version: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var legalState: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var instantiatesCanonical: Reference? = null,
  var instantiatesUri: String? = null,
  var _instantiatesUri: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var contentDerivative: CodeableConcept? = null,
  var issued: String? = null,
  var _issued: Element? = null,
  @Serializable(with = PeriodSerializer::class) var applies: Period? = null,
  @Serializable(with = CodeableConceptSerializer::class) var expirationType: CodeableConcept? = null,
  var subject: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var authority: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var domain: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var site: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var subtitle: String? = null,
  var _subtitle: Element? = null,
  var alias: List<String?>? = null,
  var _alias: List<Element?>? = null,
  @Serializable(with = ReferenceSerializer::class) var author: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var scope: CodeableConcept? = null,
  @Serializable(with = ContractTopicSerializer::class) var topic: Contract.Topic? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  var subType: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ContractContentDefinitionSerializer::class) var contentDefinition: Contract.ContentDefinition? = null,
  var term: List<@Serializable(with = ContractTermSerializer::class) Contract.Term>? = null,
  var supportingInfo: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var relevantHistory: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var signer: List<@Serializable(with = ContractSignerSerializer::class) Contract.Signer>? = null,
  var friendly: List<@Serializable(with = ContractFriendlySerializer::class) Contract.Friendly>? = null,
  var legal: List<@Serializable(with = ContractLegalSerializer::class) Contract.Legal>? = null,
  var rule: List<@Serializable(with = ContractRuleSerializer::class) Contract.Rule>? = null,
  @Serializable(with = ContractLegallyBindingSerializer::class) var legallyBinding: Contract.LegallyBinding? = null,
) {
  // Scalar primitives are rebuilt with each type's of(value, element) factory; version, name,
  // title and subtitle use the model String written out in full, because plain String here means
  // kotlin.String. status is looked up by code only when present, so a missing status gives null.
  // For alias, two nulls give an empty list; otherwise a missing side is padded with nulls to the
  // other's size and the two are zipped. Example: alias = [a, b] with _alias = null pairs (a,
  // null) and (b, null). zip stops at the shorter list, and !! throws if String.of returns null
  // for a pair.
  fun toModel(): Contract =
    Contract(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      url = Uri.of(url, _url),
      version = dev.ohs.fhir.model.r5.String.of(version, _version),
      status = status?.let { Enumeration.of(Contract.ContractStatus.fromCode(it), _status) },
      legalState = legalState,
      instantiatesCanonical = instantiatesCanonical,
      instantiatesUri = Uri.of(instantiatesUri, _instantiatesUri),
      contentDerivative = contentDerivative,
      issued = DateTime.of(FhirDateTime.fromString(issued), _issued),
      applies = applies,
      expirationType = expirationType,
      subject = subject.orEmpty(),
      authority = authority.orEmpty(),
      domain = domain.orEmpty(),
      site = site.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      subtitle = dev.ohs.fhir.model.r5.String.of(subtitle, _subtitle),
      alias = if (alias == null && _alias == null) { emptyList() } else { (alias ?: List(_alias!!.size) { null }).zip(_alias ?: List(alias!!.size) { null }).map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! } },
      author = author,
      scope = scope,
      topic = topic,
      type = type,
      subType = subType.orEmpty(),
      contentDefinition = contentDefinition,
      term = term.orEmpty(),
      supportingInfo = supportingInfo.orEmpty(),
      relevantHistory = relevantHistory.orEmpty(),
      signer = signer.orEmpty(),
      friendly = friendly.orEmpty(),
      legal = legal.orEmpty(),
      rule = rule.orEmpty(),
      legallyBinding = legallyBinding,
    )

  // fromModel sits in the companion because it creates a surrogate rather than reading one.
  companion object {
    // Empty model lists become null through ifEmpty, the mirror of orEmpty in toModel. Each
    // primitive is split into its value and toElement(), and issued is written through its value's
    // toString. For alias, the values and the Elements are listed separately, and each list is
    // dropped to null when all its entries are null; all is true on an empty list, so an empty
    // alias yields null for both. If toElement() returns null for both of two aliases, alias keeps
    // both strings and _alias becomes null, which toModel pads back to two nulls.
    fun fromModel(model: Contract): ContractSurrogate =
      ContractSurrogate(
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
        url = model.url?.value,
        _url = model.url?.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        legalState = model.legalState,
        instantiatesCanonical = model.instantiatesCanonical,
        instantiatesUri = model.instantiatesUri?.value,
        _instantiatesUri = model.instantiatesUri?.toElement(),
        contentDerivative = model.contentDerivative,
        issued = model.issued?.value?.toString(),
        _issued = model.issued?.toElement(),
        applies = model.applies,
        expirationType = model.expirationType,
        subject = model.subject.ifEmpty { null },
        authority = model.authority.ifEmpty { null },
        domain = model.domain.ifEmpty { null },
        site = model.site.ifEmpty { null },
        name = model.name?.value,
        _name = model.name?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        subtitle = model.subtitle?.value,
        _subtitle = model.subtitle?.toElement(),
        alias = model.alias.map { it.value }.takeUnless { it.all { v -> v == null } },
        _alias = model.alias.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        author = model.author,
        scope = model.scope,
        topic = model.topic,
        type = model.type,
        subType = model.subType.ifEmpty { null },
        contentDefinition = model.contentDefinition,
        term = model.term.ifEmpty { null },
        supportingInfo = model.supportingInfo.ifEmpty { null },
        relevantHistory = model.relevantHistory.ifEmpty { null },
        signer = model.signer.ifEmpty { null },
        friendly = model.friendly.ifEmpty { null },
        legal = model.legal.ifEmpty { null },
        rule = model.rule.ifEmpty { null },
        legallyBinding = model.legallyBinding,
      )
  }
}
