/*
 * Translates a SearchParameter between its model form and a flat serializable surrogate shaped
 * like FHIR JSON. Single primitives travel as a value field plus an underscore Element field.
 * Repeating primitives travel as two index-aligned lists, one of values and one of Elements.
 * toModel, run after decoding, rejoins these halves, resolves code strings through the
 * PublicationStatus, ResourceType, SearchParamType and nested SearchParameter enumerations, and
 * requires url, name, status, description, code and type. fromModel, run before encoding, splits
 * them apart again and turns empty lists into null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.SearchParameter
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.SearchParameterComponentSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import dev.ohs.fhir.model.r4.terminologies.ResourceType
import dev.ohs.fhir.model.r4.terminologies.SearchParamType
import kotlinx.serialization.Serializable

/**
 * For base, target, comparator and modifier, toModel walks the value list and takes the Element at
 * the same index with getOrNull. A shorter Element list therefore leaves later entries without
 * one, and extra Elements are ignored. For example, base = ["Patient", "Group"] with _base =
 * [null] yields two enumerations, both with a null Element, the second because getOrNull(1) finds
 * nothing. When the value list is absent but the Element list is present, a list of nulls of the
 * Element list's size is walked instead, and v!! throws on its first entry. When both are absent,
 * the result is an empty list.
 */
@Serializable
internal data class SearchParameterSurrogate(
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
  var url: String? = null,
  var _url: Element? = null,
  var version: String? = null,
  var _version: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var derivedFrom: String? = null,
  var _derivedFrom: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var code: String? = null,
  var _code: Element? = null,
  var base: List<String?>? = null,
  var _base: List<Element?>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var expression: String? = null,
  var _expression: Element? = null,
  var xpath: String? = null,
  var _xpath: Element? = null,
  var xpathUsage: String? = null,
  var _xpathUsage: Element? = null,
  var target: List<String?>? = null,
  var _target: List<Element?>? = null,
  var multipleOr: Boolean? = null,
  var _multipleOr: Element? = null,
  var multipleAnd: Boolean? = null,
  var _multipleAnd: Element? = null,
  var comparator: List<String?>? = null,
  var _comparator: List<Element?>? = null,
  var modifier: List<String?>? = null,
  var _modifier: List<Element?>? = null,
  var chain: List<String?>? = null,
  var _chain: List<Element?>? = null,
  var component: List<@Serializable(with = SearchParameterComponentSerializer::class) SearchParameter.Component>? = null,
) {
  // url, name, description and code are asserted with !! after their of factory, and status and
  // type are asserted before their fromCode lookup. Each of these throws NullPointerException when
  // the factory returns null or the code string is missing. xpathUsage is built only when its
  // value is present, so a lone _xpathUsage is dropped. chain pads whichever of its two lists is
  // null to the other's length and pairs them with zip. zip stops at the shorter list, and
  // mapNotNull discards pairs for which String.of returns null, so chain = ["a", "b", "c"] with
  // _chain = [e] keeps only String.of("a", e).
  fun toModel(): SearchParameter =
    SearchParameter(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(url, _url)!!,
      version = dev.ohs.fhir.model.r4.String.of(version, _version),
      name = dev.ohs.fhir.model.r4.String.of(name, _name)!!,
      derivedFrom = Canonical.of(derivedFrom, _derivedFrom),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r4.Boolean.of(experimental, _experimental),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r4.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description)!!,
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(purpose, _purpose),
      code = Code.of(code, _code)!!,
      base = (base ?: List(_base?.size ?: 0) { null }).mapIndexed { i, v -> Enumeration.of(ResourceType.fromCode(v!!), _base?.getOrNull(i)) },
      type = Enumeration.of(SearchParamType.fromCode(type!!), _type),
      expression = dev.ohs.fhir.model.r4.String.of(expression, _expression),
      xpath = dev.ohs.fhir.model.r4.String.of(xpath, _xpath),
      xpathUsage = xpathUsage?.let { Enumeration.of(SearchParameter.XPathUsageType.fromCode(it), _xpathUsage) },
      target = (target ?: List(_target?.size ?: 0) { null }).mapIndexed { i, v -> Enumeration.of(ResourceType.fromCode(v!!), _target?.getOrNull(i)) },
      multipleOr = dev.ohs.fhir.model.r4.Boolean.of(multipleOr, _multipleOr),
      multipleAnd = dev.ohs.fhir.model.r4.Boolean.of(multipleAnd, _multipleAnd),
      comparator = (comparator ?: List(_comparator?.size ?: 0) { null }).mapIndexed { i, v -> Enumeration.of(SearchParameter.SearchComparator.fromCode(v!!), _comparator?.getOrNull(i)) },
      modifier = (modifier ?: List(_modifier?.size ?: 0) { null }).mapIndexed { i, v -> Enumeration.of(SearchParameter.SearchModifierCode.fromCode(v!!), _modifier?.getOrNull(i)) },
      chain = if (chain == null && _chain == null) emptyList() else (chain ?: List(_chain!!.size) { null }).zip(_chain ?: List(chain!!.size) { null }).mapNotNull { (v, e) -> dev.ohs.fhir.model.r4.String.of(v, e) },
      component = component.orEmpty(),
    )

  // Encoding entry point. Each list it sets to null is restored as empty by toModel. Value and
  // Element lists stay index-aligned because both are mapped from the same model list in the same
  // order.
  companion object {
    // Model fields that are non-null, such as url, name, description, code, status and type, are
    // read without safe calls. Repeating enumerations emit their code list whenever the model list
    // is non-empty. They emit the Element list only when at least one toElement() is non-null, so
    // _base is null when every entry's toElement() returns null, while base keeps every position,
    // null codes included. chain differs: its value list is also kept only if some value is
    // non-null. A chain whose entries have only Elements therefore sends chain as null and _chain
    // alone, and toModel pads the missing side back with nulls.
    fun fromModel(model: SearchParameter): SearchParameterSurrogate =
      SearchParameterSurrogate(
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
        url = model.url.value,
        _url = model.url.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
        name = model.name.value,
        _name = model.name.toElement(),
        derivedFrom = model.derivedFrom?.value,
        _derivedFrom = model.derivedFrom?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.takeIf { it.isNotEmpty() },
        description = model.description.value,
        _description = model.description.toElement(),
        useContext = model.useContext.takeIf { it.isNotEmpty() },
        jurisdiction = model.jurisdiction.takeIf { it.isNotEmpty() },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        code = model.code.value,
        _code = model.code.toElement(),
        base = model.base.map { it.value?.code }.takeIf { it.isNotEmpty() },
        _base = model.base.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        expression = model.expression?.value,
        _expression = model.expression?.toElement(),
        xpath = model.xpath?.value,
        _xpath = model.xpath?.toElement(),
        xpathUsage = model.xpathUsage?.value?.code,
        _xpathUsage = model.xpathUsage?.toElement(),
        target = model.target.map { it.value?.code }.takeIf { it.isNotEmpty() },
        _target = model.target.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        multipleOr = model.multipleOr?.value,
        _multipleOr = model.multipleOr?.toElement(),
        multipleAnd = model.multipleAnd?.value,
        _multipleAnd = model.multipleAnd?.toElement(),
        comparator = model.comparator.map { it.value?.code }.takeIf { it.isNotEmpty() },
        _comparator = model.comparator.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        modifier = model.modifier.map { it.value?.code }.takeIf { it.isNotEmpty() },
        _modifier = model.modifier.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        chain = model.chain.map { it.value }.takeIf { it.any { v -> v != null } },
        _chain = model.chain.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        component = model.component.takeIf { it.isNotEmpty() },
      )
  }
}
