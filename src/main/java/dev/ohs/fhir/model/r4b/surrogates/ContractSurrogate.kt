/*
 * Converts a FHIR R4B Contract to and from a flat serializable shape that matches the JSON layout,
 * where each primitive is split into a plain value field and an underscore-prefixed Element field.
 * The toModel method rebuilds typed primitives by joining each value with its Element, parses the
 * status code and the issued timestamp, and turns null lists into empty ones. The fromModel method
 * reverses this, splitting each primitive into value and Element and turning empty lists into
 * null. Complex fields such as Period, Reference and the Contract backbone types pass through
 * unchanged in both directions.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Each primitive property is a pair, such as url and _url, which toModel joins into one Uri and
 * fromModel splits again, so the two fields of a pair must describe the same value. List fields
 * are nullable here, while the model holds non-null lists.
 */
@Serializable
public data class ContractSurrogate(
  public var id: String? = null,
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var identifier: List<Identifier>? = null,
  public var url: String? = null,
  public var _url: Element? = null,
  public var version: String? = null,
  public var _version: Element? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var legalState: CodeableConcept? = null,
  public var instantiatesCanonical: Reference? = null,
  public var instantiatesUri: String? = null,
  public var _instantiatesUri: Element? = null,
  public var contentDerivative: CodeableConcept? = null,
  public var issued: String? = null,
  public var _issued: Element? = null,
  public var applies: Period? = null,
  public var expirationType: CodeableConcept? = null,
  public var subject: List<Reference>? = null,
  public var authority: List<Reference>? = null,
  public var domain: List<Reference>? = null,
  public var site: List<Reference>? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var title: String? = null,
  public var _title: Element? = null,
  public var subtitle: String? = null,
  public var _subtitle: Element? = null,
  public var alias: List<String?>? = null,
  public var _alias: List<Element?>? = null,
  public var author: Reference? = null,
  public var scope: CodeableConcept? = null,
  public var topic: Contract.Topic? = null,
  public var type: CodeableConcept? = null,
  public var subType: List<CodeableConcept>? = null,
  public var contentDefinition: Contract.ContentDefinition? = null,
  public var term: List<Contract.Term>? = null,
  public var supportingInfo: List<Reference>? = null,
  public var relevantHistory: List<Reference>? = null,
  public var signer: List<Contract.Signer>? = null,
  public var friendly: List<Contract.Friendly>? = null,
  public var legal: List<Contract.Legal>? = null,
  public var rule: List<Contract.Rule>? = null,
  public var legallyBinding: Contract.LegallyBinding? = null,
) {
  // Each primitive is built with its type's of function from the value and its Element. Status
  // text is mapped to an enum through fromCode and then wrapped with _status. The issued text is
  // parsed with FhirDateTime.fromString before wrapping. For alias, the values and Elements are
  // paired by position. If only one side is present, the other side is padded with nulls to the
  // same size, so alias ["a","b"] with no _alias gives the pairs (a, null) and (b, null). If both
  // sides are present, zip stops at the shorter list. Each pair then becomes one String through
  // String.of.
  public fun toModel(): Contract = Contract(
    id = id,
    meta = meta,
    implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
    language = Code.of(value = language, element = _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    url = Uri.of(value = url, element = _url),
    version = dev.ohs.fhir.model.r4b.String.of(value = version, element = _version),
    status = status?.let { Enumeration.of(value =
        Contract.ContractResourceStatusCodes.fromCode(it),
      element = _status) },
    legalState = legalState,
    instantiatesCanonical = instantiatesCanonical,
    instantiatesUri = Uri.of(value = instantiatesUri, element = _instantiatesUri),
    contentDerivative = contentDerivative,
    issued = DateTime.of(value = FhirDateTime.fromString(issued),
        element = _issued),
    applies = applies,
    expirationType = expirationType,
    subject = subject.orEmpty(),
    authority = authority.orEmpty(),
    domain = domain.orEmpty(),
    site = site.orEmpty(),
    name = dev.ohs.fhir.model.r4b.String.of(value = name, element = _name),
    title = dev.ohs.fhir.model.r4b.String.of(value = title, element = _title),
    subtitle = dev.ohs.fhir.model.r4b.String.of(value = subtitle, element = _subtitle),
    // Pair each alias value with its element, padding the missing side with nulls
    alias = if (alias == null && _alias == null) emptyList() else (alias ?: List(_alias!!.size) { null
        }).zip(_alias ?: List(alias!!.size) { null }) { v, e ->
        dev.ohs.fhir.model.r4b.String.of(value = v, element = e)!! },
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

  // Holds the model-to-surrogate conversion, so it can be called without an existing surrogate
  // instance.
  public companion object {
    // Each primitive is split into its raw value and the result of toElement, and status is
    // written back as its code text so that fromCode in toModel can read it. Empty model lists
    // become null. The alias values are kept only if at least one value is non-null, and the alias
    // Elements are kept only if at least one Element is non-null. In that kept Elements list, each
    // null entry is replaced by an empty Element() so that positions stay aligned with alias. For
    // example, if the first alias has a value and no Element and the second has an Element and no
    // value, the result is alias [value, null] and _alias [Element(), that Element].
    public fun fromModel(model: Contract): ContractSurrogate = ContractSurrogate(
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
      alias = model.alias.map { it.value }.takeIf { it.any { it != null } },
      _alias = model.alias.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?:
          Element()
      },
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
